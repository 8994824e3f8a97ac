/*
 * Binds the activity_all_services layout to typed fields. Either inflate overload builds the view
 * tree from the layout resource and hands it to bind, which looks up nine required descendants by
 * ID and passes them, with the root, to the private constructor. Callers use getRoot as the screen
 * content and reach the toolbar, bottom app bar, navigation view, floating button and five
 * RecyclerViews through the public final fields. If any ID is absent, binding stops with an
 * exception naming that ID, so every field of a returned binding is non-null.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public final class ActivityAllServicesBinding implements ViewBinding {
  /**
   * Top element of the inflated layout, returned by getRoot; bind casts it to RelativeLayout, so
   * the layout must have one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerBill;

  @NonNull
  public final RecyclerView recyclerInsurance;

  @NonNull
  public final RecyclerView recyclerRecharge;

  @NonNull
  public final RecyclerView recyclerTravels;

  @NonNull
  public final Toolbar toolbar5;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAllServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerBill, @NonNull RecyclerView recyclerInsurance,
      @NonNull RecyclerView recyclerRecharge, @NonNull RecyclerView recyclerTravels,
      @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.fab = fab;
    this.recycler = recycler;
    this.recyclerBill = recyclerBill;
    this.recyclerInsurance = recyclerInsurance;
    this.recyclerRecharge = recyclerRecharge;
    this.recyclerTravels = recyclerTravels;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the attach
    // flag given to the inflater is false in every case; attaching, when asked for, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_all_services, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and break leaves
    // the block, id still holds the ID that failed. Lookups run in field order, so with several
    // views missing only the first one checked is reported.
    missingId: {
      id = R.id.bottomAppBar;
      // findChildViewById searches below rootView, among its children and their descendants, and
      // returns null when nothing there has the ID.
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_bill;
      RecyclerView recyclerBill = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBill == null) {
        break missingId;
      }

      id = R.id.recycler_insurance;
      RecyclerView recyclerInsurance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInsurance == null) {
        break missingId;
      }

      id = R.id.recycler_recharge;
      RecyclerView recyclerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecharge == null) {
        break missingId;
      }

      id = R.id.recycler_travels;
      RecyclerView recyclerTravels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTravels == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout,
      // for example the root of another layout.
      return new ActivityAllServicesBinding((RelativeLayout) rootView, bottomAppBar,
          bottomNavigationView, fab, recycler, recyclerBill, recyclerInsurance, recyclerRecharge,
          recyclerTravels, toolbar5);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
