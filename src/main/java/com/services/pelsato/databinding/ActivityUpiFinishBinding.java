/*
 * Typed references to fifteen views of the activity_upi_finish layout, held under a RelativeLayout
 * root: nine TextViews, two Buttons, a toolbar and three container views. Each inflate overload
 * builds the layout and passes its root to bind, which looks up each id in turn. It returns a
 * binding only when all are present, and otherwise throws a NullPointerException naming the first
 * id it could not find.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityUpiFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount1;

  /**
   * A RelativeLayout distinct from rootView; findChildViewById does not match the root, so this id
   * must belong to a descendant.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final Button home;

  @NonNull
  public final LinearLayout linerLayout;

  /**
   * The lookup casts to CardView, so the layout must use that class, or a subclass, for the
   * realtive id.
   */
  @NonNull
  public final CardView realtive;

  @NonNull
  public final TextView receiverMobile1;

  @NonNull
  public final TextView remarks1;

  @NonNull
  public final TextView senderMobile1;

  /**
   * home and share are both Buttons, so their constructor arguments can be swapped without a
   * compile error; keep their positions matched.
   */
  @NonNull
  public final Button share;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView statusQuote;

  @NonNull
  public final TextView tid123;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transferType;

  @NonNull
  public final TextView upi123;

  /**
   * Only stores the references; bind has already excluded nulls before this runs.
   */
  private ActivityUpiFinishBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount1,
      @NonNull RelativeLayout backgroundLayout, @NonNull Button home,
      @NonNull LinearLayout linerLayout, @NonNull CardView realtive,
      @NonNull TextView receiverMobile1, @NonNull TextView remarks1,
      @NonNull TextView senderMobile1, @NonNull Button share, @NonNull TextView status1,
      @NonNull TextView statusQuote, @NonNull TextView tid123, @NonNull Toolbar toolbar,
      @NonNull TextView transferType, @NonNull TextView upi123) {
    this.rootView = rootView;
    this.amount1 = amount1;
    this.backgroundLayout = backgroundLayout;
    this.home = home;
    this.linerLayout = linerLayout;
    this.realtive = realtive;
    this.receiverMobile1 = receiverMobile1;
    this.remarks1 = remarks1;
    this.senderMobile1 = senderMobile1;
    this.share = share;
    this.status1 = status1;
    this.statusQuote = statusQuote;
    this.tid123 = tid123;
    this.toolbar = toolbar;
    this.transferType = transferType;
    this.upi123 = upi123;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing getRoot() in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not parent, so bind searches the
    // right view tree.
    View root = inflater.inflate(R.layout.activity_upi_finish, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves the missing id behind. Example: if home and
    // share are both absent, home is checked first and is the one named in the message.
    missingId: {
      id = R.id.amount1;
      TextView amount1 = ViewBindings.findChildViewById(rootView, id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.background_layout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.home;
      Button home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.liner_layout;
      LinearLayout linerLayout = ViewBindings.findChildViewById(rootView, id);
      if (linerLayout == null) {
        break missingId;
      }

      id = R.id.realtive;
      CardView realtive = ViewBindings.findChildViewById(rootView, id);
      if (realtive == null) {
        break missingId;
      }

      id = R.id.receiver_mobile1;
      TextView receiverMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (receiverMobile1 == null) {
        break missingId;
      }

      id = R.id.remarks1;
      TextView remarks1 = ViewBindings.findChildViewById(rootView, id);
      if (remarks1 == null) {
        break missingId;
      }

      id = R.id.sender_mobile1;
      TextView senderMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (senderMobile1 == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status1;
      TextView status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_quote;
      TextView statusQuote = ViewBindings.findChildViewById(rootView, id);
      if (statusQuote == null) {
        break missingId;
      }

      id = R.id.tid123;
      TextView tid123 = ViewBindings.findChildViewById(rootView, id);
      if (tid123 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfer_type;
      TextView transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      id = R.id.upi123;
      TextView upi123 = ViewBindings.findChildViewById(rootView, id);
      if (upi123 == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The argument order must match the
      // constructor, since many neighbours are TextViews and a swap would still compile.
      return new ActivityUpiFinishBinding((RelativeLayout) rootView, amount1, backgroundLayout,
          home, linerLayout, realtive, receiverMobile1, remarks1, senderMobile1, share, status1,
          statusQuote, tid123, toolbar, transferType, upi123);
    }
    // Resolves the int id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout missing any of these ids fails immediately and not on first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
