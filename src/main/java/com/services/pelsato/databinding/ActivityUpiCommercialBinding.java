/*
 * Typed references to the eight views of the activity_upi_commercial layout: a toolbar, a
 * ProgressBar, a RecyclerView and five TextViews, under a RelativeLayout root. Instances come from
 * bind, either directly or through inflate, and bind throws naming the first of these ids it
 * cannot find.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityUpiCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id, including a Button,
   * since Button extends TextView.
   */
  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView chargesWallet;

  @NonNull
  public final TextView marginWallet;

  @NonNull
  public final ProgressBar progress;

  /**
   * The binding only holds the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final TextView slabWallet;

  /**
   * Looked up by R.id.toolbar5, so renaming that id in the layout without changing the lookup
   * makes bind throw.
   */
  @NonNull
  public final Toolbar toolbar5;

  private ActivityUpiCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView b1, @NonNull TextView button2, @NonNull TextView chargesWallet,
      @NonNull TextView marginWallet, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull TextView slabWallet,
      @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.button2 = button2;
    this.chargesWallet = chargesWallet;
    this.marginWallet = marginWallet;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.slabWallet = slabWallet;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root itself comes back for bind; attaching, when
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_upi_commercial, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiCommercialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first, so a break leaves the failing id in id. Example: with both
    // progress and slab_wallet absent, progress is checked first and is the one named.
    missingId: {
      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.charges_wallet;
      TextView chargesWallet = ViewBindings.findChildViewById(rootView, id);
      if (chargesWallet == null) {
        break missingId;
      }

      id = R.id.margin_wallet;
      TextView marginWallet = ViewBindings.findChildViewById(rootView, id);
      if (marginWallet == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclervieww;
      RecyclerView recyclervieww = ViewBindings.findChildViewById(rootView, id);
      if (recyclervieww == null) {
        break missingId;
      }

      id = R.id.slab_wallet;
      TextView slabWallet = ViewBindings.findChildViewById(rootView, id);
      if (slabWallet == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order, because five of them are TextViews and
      // a swap would still compile.
      return new ActivityUpiCommercialBinding((RelativeLayout) rootView, b1, button2,
          chargesWallet, marginWallet, progress, recyclervieww, slabWallet, toolbar5);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate and bind unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
