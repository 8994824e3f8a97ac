/*
 * Wraps the inflated R.layout.activity_dmt_finish_page tree and holds typed references to
 * seventeen of its child views plus its CoordinatorLayout root. Callers either use an inflate
 * overload, which inflates the layout and passes the new tree to bind, or call bind on a tree they
 * already have. bind looks up each child by id in a fixed order and builds the object only when
 * every lookup succeeds, so every public field is non-null once an instance exists. Instances
 * share no state, and each bind call does a fresh lookup.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.services.pelsato.R;

public final class ActivityDmtFinishPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CollapsingToolbarLayout backgroundLayout;

  @NonNull
  public final TextView bank;

  @NonNull
  public final MaterialCardView bene;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final TextView ifscAbc;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout realtive;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusQuote;

  @NonNull
  public final TextView tid;

  /**
   * Private, so bind is the only way to get an instance; it receives views that have each passed a
   * null check and only stores them.
   */
  private ActivityDmtFinishPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView amount,
      @NonNull CollapsingToolbarLayout backgroundLayout, @NonNull TextView bank,
      @NonNull MaterialCardView bene, @NonNull MaterialCardView home, @NonNull TextView ifscAbc,
      @NonNull ImageView imageStatus, @NonNull LinearLayout linearLayout,
      @NonNull TextView mobileNumber, @NonNull TextView name, @NonNull LinearLayout realtive,
      @NonNull TextView remarks, @NonNull ImageView share, @NonNull TextView status,
      @NonNull TextView statusQuote, @NonNull TextView tid) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.backgroundLayout = backgroundLayout;
    this.bank = bank;
    this.bene = bene;
    this.home = home;
    this.ifscAbc = ifscAbc;
    this.imageStatus = imageStatus;
    this.linearLayout = linearLayout;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.realtive = realtive;
    this.remarks = remarks;
    this.share = share;
    this.status = status;
    this.statusQuote = statusQuote;
    this.tid = tid;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is not attached and its own layout params
   * from the XML are ignored; the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDmtFinishPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtFinishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: with true, LayoutInflater.inflate would
    // return parent instead of the new root, and bind would then search the wrong view. Passing
    // parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.activity_dmt_finish_page, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtFinishPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written. If both R.id.bank and R.id.tid are absent, the block is
    // left at bank with id holding R.id.bank, and tid is never checked or reported.
    missingId: {
      id = R.id.account_number;
      // findChildViewById is generic, so the declared type TextView decides the cast. A view with
      // this id but of another class would throw ClassCastException here rather than take the
      // missing-view path.
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.background_layout;
      CollapsingToolbarLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bene;
      MaterialCardView bene = ViewBindings.findChildViewById(rootView, id);
      if (bene == null) {
        break missingId;
      }

      id = R.id.home;
      MaterialCardView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.ifsc_abc;
      TextView ifscAbc = ViewBindings.findChildViewById(rootView, id);
      if (ifscAbc == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realtive;
      LinearLayout realtive = ViewBindings.findChildViewById(rootView, id);
      if (realtive == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_quote;
      TextView statusQuote = ViewBindings.findChildViewById(rootView, id);
      if (statusQuote == null) {
        break missingId;
      }

      id = R.id.tid;
      TextView tid = ViewBindings.findChildViewById(rootView, id);
      if (tid == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen child lookups pass, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, not the missing-view exception.
      return new ActivityDmtFinishPageBinding((CoordinatorLayout) rootView, accountNumber, amount,
          backgroundLayout, bank, bene, home, ifscAbc, imageStatus, linearLayout, mobileNumber,
          name, realtive, remarks, share, status, statusQuote, tid);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/home, so an absent R.id.home gives "Missing required view with ID: " followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
