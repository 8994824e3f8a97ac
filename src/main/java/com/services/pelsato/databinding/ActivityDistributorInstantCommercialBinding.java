/*
 * Binds the views of the activity_distributor_instant_commercial layout to typed fields so callers
 * can reach them without their own findViewById calls. Callers get an instance only through one of
 * the inflate overloads or through bind. inflate turns the layout resource into a view tree and
 * hands its root to bind, which looks up twelve child views by id and passes them, with the root,
 * to the private constructor. bind either returns a binding whose fields are all set or throws, so
 * a binding never holds a null view. The root must be a RelativeLayout, since bind casts it.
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

public final class ActivityDistributorInstantCommercialBinding implements ViewBinding {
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

  @NonNull
  public final TextView slabWallet;

  /**
   * slabWallet, slabWallt and slbWallt are three separate fields bound to three distinct ids
   * (slab_wallet, slab_wallt, slb_wallt), so swapping one name for another points at a different
   * view.
   */
  @NonNull
  public final TextView slabWallt;

  @NonNull
  public final TextView slbWallt;

  @NonNull
  public final Toolbar toolbar5;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the fields are final and never reassigned after this.
   */
  private ActivityDistributorInstantCommercialBinding(@NonNull RelativeLayout rootView,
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
    // Returns the same RelativeLayout that was passed to bind, typed so that callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDistributorInstantCommercialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorInstantCommercialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutInflater can build layout params for the root from it.
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent, and so that the addView step below is the only attach.
    View root = inflater.inflate(R.layout.activity_distributor_instant_commercial, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorInstantCommercialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one, so at the break id
      // still holds the id of the view that was missing. If b1 and button2 were both absent, the
      // break happens at b1 and only b1 is reported.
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityDistributorInstantCommercialBinding((RelativeLayout) rootView, b1,
          button11, button2, button31, chargesWallet, marginWallet, progress, recyclervieww,
          slabWallet, slabWallt, slbWallt, toolbar5);
    }
    // getResourceName returns the full package:type/entry name, so a missing progress view yields
    // a message ending in id/progress rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
