/*
 * Wraps the activity_dmt_commercial layout, whose root must be a RelativeLayout, in a holder for
 * seventeen required child views. These are eleven TextViews plus a BottomAppBar,
 * BottomNavigationView, FloatingActionButton, ProgressBar, RecyclerView and Toolbar. Both inflate
 * overloads end in bind. bind looks each view up in a fixed order and builds the holder only when
 * every lookup has succeeded. Any instance therefore has all fields non-null, and a layout missing
 * one of these ids throws at bind time, naming the first absent view.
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

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.services.pelsato.R;

public final class ActivityDmtCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button111;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button21;

  @NonNull
  public final TextView button31;

  @NonNull
  public final TextView chargesWallet;

  @NonNull
  public final FloatingActionButton fab;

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

  @NonNull
  public final TextView slbWallt;

  @NonNull
  public final Toolbar toolbar5;

  /**
   * Parameters take the same order as the lookups in bind; because eleven of them are TextViews,
   * an argument placed in the wrong position would still compile and silently bind a field to
   * another view.
   */
  private ActivityDmtCommercialBinding(@NonNull RelativeLayout rootView, @NonNull TextView b1,
      @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull TextView button11,
      @NonNull TextView button111, @NonNull TextView button2, @NonNull TextView button21,
      @NonNull TextView button31, @NonNull TextView chargesWallet,
      @NonNull FloatingActionButton fab, @NonNull TextView marginWallet,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull TextView slabWallet, @NonNull TextView slabWallt, @NonNull TextView slbWallt,
      @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.button11 = button11;
    this.button111 = button111;
    this.button2 = button2;
    this.button21 = button21;
    this.button31 = button31;
    this.chargesWallet = chargesWallet;
    this.fab = fab;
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
  public static ActivityDmtCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the inflated root; attachToRoot false returns that
    // root, and the optional attach below throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_dmt_commercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtCommercialBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id lives outside the labeled block so that a break leaves it holding the failed id. If b1
    // and bottomAppBar resolve but bottomNavigationView does not, id is R.id.bottomNavigationView
    // on exit, and the fourteen later lookups never run.
    missingId: {
      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      // The lookup is generic, so the cast to BottomAppBar happens at this assignment; a view with
      // this id of another type throws ClassCastException rather than breaking out.
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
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

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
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

      id = R.id.charges_wallet;
      TextView chargesWallet = ViewBindings.findChildViewById(rootView, id);
      if (chargesWallet == null) {
        break missingId;
      }

      id = R.id.fab;
      // A view with the fab id that is not a FloatingActionButton fails here with
      // ClassCastException, not with the missing-view message.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      // The cast to RelativeLayout runs only after all seventeen lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityDmtCommercialBinding((RelativeLayout) rootView, b1, bottomAppBar,
          bottomNavigationView, button11, button111, button2, button21, button31,
          chargesWallet, fab, marginWallet, progress, recyclervieww, slabWallet, slabWallt,
          slbWallt, toolbar5);
    }
    // getResourceName returns a package:type/entry string, so the message ends in the entry name
    // of the first view not found, for example id/bottomNavigationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
