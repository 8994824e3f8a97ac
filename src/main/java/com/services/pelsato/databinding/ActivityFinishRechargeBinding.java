/*
 * Wraps the activity_finish_recharge layout so callers get typed, non-null references to its
 * twelve named views plus the root RelativeLayout. Callers start at either inflate overload, which
 * inflates the layout and hands the resulting view to bind. bind can also be called directly on a
 * view that was inflated elsewhere. bind looks up each required id in a fixed order and throws at
 * the first one that is absent, so a binding object exists only when every field has been found.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class ActivityFinishRechargeBinding implements ViewBinding {
  /**
   * The layout's top view; it stays private and is handed out through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final ImageView images;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView mobile;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView oprTidText;

  @NonNull
  public final TextView oprid;

  @NonNull
  public final TextView oprmsg;

  @NonNull
  public final MaterialCardView share;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * public final fields are then fixed for the life of the object.
   */
  private ActivityFinishRechargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull MaterialCardView home, @NonNull ImageView images,
      @NonNull LinearLayout linearLayout, @NonNull MaterialTextView mobile,
      @NonNull TextView operator, @NonNull TextView oprTidText, @NonNull TextView oprid,
      @NonNull TextView oprmsg, @NonNull MaterialCardView share, @NonNull MaterialTextView status,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.home = home;
    this.images = images;
    this.linearLayout = linearLayout;
    this.mobile = mobile;
    this.operator = operator;
    this.oprTidText = oprTidText;
    this.oprid = oprid;
    this.oprmsg = oprmsg;
    this.share = share;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout parameters, so any
    // layout_ attributes on the layout's root element are not turned into LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the call return the layout's own root rather than
    // parent, and that root is the view bind must receive; parent is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_finish_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return below, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches beneath rootView, so the root itself is never matched against
      // these ids.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.home;
      MaterialCardView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.images;
      ImageView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      MaterialTextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.opr_tid_text;
      TextView oprTidText = ViewBindings.findChildViewById(rootView, id);
      if (oprTidText == null) {
        break missingId;
      }

      id = R.id.oprid;
      TextView oprid = ViewBindings.findChildViewById(rootView, id);
      if (oprid == null) {
        break missingId;
      }

      id = R.id.oprmsg;
      TextView oprmsg = ViewBindings.findChildViewById(rootView, id);
      if (oprmsg == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialCardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the view given to bind
      // to be a RelativeLayout; any other type throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityFinishRechargeBinding((RelativeLayout) rootView, amount, home, images,
          linearLayout, mobile, operator, oprTidText, oprid, oprmsg, share, status, toolbar);
    }
    // id still holds the first lookup that failed, in the order above. The message then reads, for
    // example, "Missing required view with ID: com.services.pelsato:id/amount".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks both home and share, home is checked first and is the one
    // named, and share is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
