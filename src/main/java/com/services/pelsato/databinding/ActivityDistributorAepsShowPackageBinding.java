/*
 * Holds typed references to the eleven looked-up views of the
 * activity_distributor_aeps_show_package layout: eight TextViews, a ProgressBar, a RecyclerView
 * and a toolbar. The inflate overloads inflate that layout and pass its root to bind, which is
 * also usable on an already inflated tree. bind finds each id in a fixed order and throws with the
 * resource name of the first one it cannot find, so every returned binding has all eleven fields
 * set. No text, adapter or visibility is set here; callers fill the TextViews and drive the
 * RecyclerView and ProgressBar through these fields.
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

public final class ActivityDistributorAepsShowPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All eight TextView fields accept any TextView subclass at their ids, including a Button, since
   * the lookup result only has to be assignable to TextView.
   */
  @NonNull
  public final TextView ab;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button111;

  @NonNull
  public final TextView button21;

  @NonNull
  public final TextView chargesTypeWallet;

  @NonNull
  public final TextView chargesWallet;

  /**
   * R.id.progress and R.id.recyclervieww are also looked up by the commercial screen's binding;
   * each binding searches only the tree passed to bind, so sharing an id name across layouts does
   * not mix their views.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final TextView slotWallet;

  /**
   * Must be the androidx.appcompat Toolbar class at R.id.toolbar, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, after checking every view non-null, is the only way to create an
   * instance.
   */
  private ActivityDistributorAepsShowPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ab, @NonNull TextView b, @NonNull TextView button11,
      @NonNull TextView button111, @NonNull TextView button21,
      @NonNull TextView chargesTypeWallet, @NonNull TextView chargesWallet,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull TextView slotWallet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ab = ab;
    this.b = b;
    this.button11 = button11;
    this.button111 = button111;
    this.button21 = button21;
    this.chargesTypeWallet = chargesTypeWallet;
    this.chargesWallet = chargesWallet;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.slotWallet = slotWallet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorAepsShowPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then has no parent layout params until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorAepsShowPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than the parent; when attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_distributor_aeps_show_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the eleven lookups from ab to toolbar; if both charges_wallet and slot_wallet are
   * missing, for example, the exception names charges_wallet because it is checked first.
   */
  @NonNull
  public static ActivityDistributorAepsShowPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before the lookup so a break leaves it pointing at the view that was not
      // found.
      id = R.id.ab;
      TextView ab = ViewBindings.findChildViewById(rootView, id);
      if (ab == null) {
        break missingId;
      }

      id = R.id.b;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.button11;
      TextView button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button111;
      TextView button111 = ViewBindings.findChildViewById(rootView, id);
      if (button111 == null) {
        break missingId;
      }

      id = R.id.button21;
      TextView button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.charges_type_wallet;
      TextView chargesTypeWallet = ViewBindings.findChildViewById(rootView, id);
      if (chargesTypeWallet == null) {
        break missingId;
      }

      id = R.id.charges_wallet;
      TextView chargesWallet = ViewBindings.findChildViewById(rootView, id);
      if (chargesWallet == null) {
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

      id = R.id.slot_wallet;
      TextView slotWallet = ViewBindings.findChildViewById(rootView, id);
      if (slotWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast then requires the root view itself to
      // be a RelativeLayout.
      return new ActivityDistributorAepsShowPackageBinding((RelativeLayout) rootView, ab, b,
          button11, button111, button21, chargesTypeWallet, chargesWallet, progress, recyclervieww,
          slotWallet, toolbar);
    }
    // Maps the failing integer id to a readable resource name of the form package:id/entry so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
