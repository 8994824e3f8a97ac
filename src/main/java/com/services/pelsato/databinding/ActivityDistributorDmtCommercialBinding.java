/*
 * Binds twelve required children of the activity_distributor_dmt_commercial layout to final
 * fields: nine TextViews, a ProgressBar, a RecyclerView and a Toolbar. inflate builds the layout
 * and passes its root to bind. bind looks up each child in field order and constructs an instance
 * only when every lookup succeeds. A missing child ends binding with a NullPointerException naming
 * the first absent id.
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

public final class ActivityDistributorDmtCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button31;

  @NonNull
  public final TextView chargesWallet;

  @NonNull
  public final TextView marginWallet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  /**
   * slabWallet, slabWallt and slbWallt come from three distinct ids, each bound to its own
   * TextView; swapping one spelling for another binds a different view.
   */
  @NonNull
  public final TextView slabWallet;

  @NonNull
  public final TextView slabWallt;

  @NonNull
  public final TextView slbWallt;

  @NonNull
  public final Toolbar toolbar5;

  /**
   * Private so bind is the only caller, and bind calls it only once all twelve views are found.
   */
  private ActivityDistributorDmtCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView b1, @NonNull TextView button11, @NonNull TextView button2,
      @NonNull TextView button31, @NonNull TextView chargesWallet, @NonNull TextView marginWallet,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull TextView slabWallet, @NonNull TextView slabWallt, @NonNull TextView slbWallt,
      @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.button11 = button11;
    this.button2 = button2;
    this.button31 = button31;
    this.chargesWallet = chargesWallet;
    this.marginWallet = marginWallet;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.slabWallet = slabWallet;
    this.slabWallt = slabWallt;
    this.slbWallt = slbWallt;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorDmtCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params are not applied; pass a parent through
    // the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorDmtCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent instead of
    // this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.activity_distributor_dmt_commercial, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorDmtCommercialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if b1 and toolbar5 are both absent the message names
      // b1.
      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.button11;
      TextView button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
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

      // progress and recyclervieww are ids that other layouts also use; the search covers only the
      // views below rootView, so they resolve to this layout's views.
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

      // Reached only after all twelve lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityDistributorDmtCommercialBinding((RelativeLayout) rootView, b1, button11,
          button2, button31, chargesWallet, marginWallet, progress, recyclervieww, slabWallet,
          slabWallt, slbWallt, toolbar5);
    }
    // Example: if slab_wallt is missing, the eight earlier lookups pass, id holds R.id.slab_wallt,
    // and the message ends with id/slab_wallt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
