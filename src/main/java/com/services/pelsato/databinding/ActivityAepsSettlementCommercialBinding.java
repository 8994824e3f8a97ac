/*
 * Gives typed access to the views of the AEPS settlement commercial layout: five text views, a
 * progress bar, a RecyclerView and a toolbar. inflate builds the tree from
 * R.layout.activity_aeps_settlement_commercial and hands its root to bind. bind finds eight child
 * views by id, one after another. It returns a binding holding all of them, or throws with the
 * resource name of the first one not found. Each field is final and set once by the private
 * constructor.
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

public final class ActivityAepsSettlementCommercialBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the root to be a RelativeLayout and casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  @NonNull
  public final TextView button11;

  /**
   * Declared as a TextView, so the view with id button111 must be a TextView or a subclass, or the
   * assignment in bind throws.
   */
  @NonNull
  public final TextView button111;

  @NonNull
  public final TextView button21;

  @NonNull
  public final TextView button31;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final Toolbar toolbar5;

  private ActivityAepsSettlementCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView b1, @NonNull TextView button11, @NonNull TextView button111,
      @NonNull TextView button21, @NonNull TextView button31, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.button11 = button11;
    this.button111 = button111;
    this.button21 = button21;
    this.button31 = button31;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsSettlementCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching; the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsSettlementCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned and bound. The optional addView afterward
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aeps_settlement_commercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsSettlementCommercialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in field order; the first one to return null decides the reported id.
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

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Example: with only recyclervieww missing, seven of the eight lookups run, id becomes
      // R.id.recyclervieww, and toolbar5 is never searched for.
      id = R.id.recyclervieww;
      RecyclerView recyclervieww = ViewBindings.findChildViewById(rootView, id);
      if (recyclervieww == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityAepsSettlementCommercialBinding((RelativeLayout) rootView, b1, button11,
          button111, button21, button31, progress, recyclervieww, toolbar5);
    }
    // Runs only after a break; the id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
