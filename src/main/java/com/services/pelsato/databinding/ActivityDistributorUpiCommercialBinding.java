/*
 * Wraps the activity_distributor_upi_commercial layout, whose root must be a RelativeLayout, in a
 * holder exposing eleven required child views: eight TextViews, a ProgressBar, a RecyclerView and
 * a Toolbar. Both inflate overloads funnel into bind. bind resolves the views one at a time in a
 * fixed order and builds the holder only after all of them are found. So any instance has every
 * field non-null, and a layout lacking one of these ids fails at bind time rather than when a
 * field is first used.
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

public final class ActivityDistributorUpiCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button31;

  @NonNull
  public final TextView marginWallet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final TextView slabWallet;

  @NonNull
  public final TextView slabWallt;

  /**
   * Differs from slabWallt only in letter case, yet it is bound to the separate id slabwallt,
   * while slabWallt comes from slab_wallt; mixing the two up compiles but reads the wrong view.
   */
  @NonNull
  public final TextView slabwallt;

  @NonNull
  public final TextView slbWallt;

  @NonNull
  public final Toolbar toolbar5;

  private ActivityDistributorUpiCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView b1, @NonNull TextView button11, @NonNull TextView button31,
      @NonNull TextView marginWallet, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull TextView slabWallet,
      @NonNull TextView slabWallt, @NonNull TextView slabwallt, @NonNull TextView slbWallt,
      @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.button11 = button11;
    this.button31 = button31;
    this.marginWallet = marginWallet;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.slabWallet = slabWallet;
    this.slabWallt = slabWallt;
    this.slabwallt = slabwallt;
    this.slbWallt = slbWallt;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorUpiCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorUpiCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it; attachToRoot stays
    // false and attaching happens below. attachToParent true with a null parent therefore throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_distributor_upi_commercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorUpiCommercialBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.b1;
      // The generic lookup result is cast to TextView at this assignment, so a view with this id
      // but an unrelated type throws ClassCastException rather than breaking out to the
      // missing-view error.
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.button11;
      TextView button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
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

      id = R.id.slab_wallt;
      TextView slabWallt = ViewBindings.findChildViewById(rootView, id);
      if (slabWallt == null) {
        break missingId;
      }

      id = R.id.slabwallt;
      TextView slabwallt = ViewBindings.findChildViewById(rootView, id);
      if (slabwallt == null) {
        break missingId;
      }

      id = R.id.slb_wallt;
      TextView slbWallt = ViewBindings.findChildViewById(rootView, id);
      if (slbWallt == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; eight of them are
      // TextViews, so swapping two still compiles but attaches fields to the wrong views.
      return new ActivityDistributorUpiCommercialBinding((RelativeLayout) rootView, b1, button11,
          button31, marginWallet, progress, recyclervieww, slabWallet, slabWallt, slabwallt,
          slbWallt, toolbar5);
    }
    // getResourceName gives the full package:type/entry name, so the failure message ends in the
    // entry name of the first id that was not found, for example id/margin_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
