/*
 * Inflates the distributor dashboard layout and binds its six required child views by id, with a
 * LinearLayout as root. The inflate methods only turn the layout into views and hand the root to
 * bind, which looks each child up in a fixed order and builds the binding only if every one is
 * found. A missing id or a root of another type fails at once, so callers never hold a half-filled
 * binding.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * Binding for distributor_dashboardmain, the distributor home's dashboard (the OnlineOffline include
 * of activity_distributor_main): the welcome line, the main wallet, the registered users card and
 * the charges and account menus.
 */
public final class DistributorDashboardmainBinding implements ViewBinding {
  /**
   * The inflated or bound root itself, returned by getRoot; the public fields below are all
   * descendants found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRecycler;

  @NonNull
  public final ProgressBar balanceProgress;

  @NonNull
  public final RecyclerView chargesRecycler;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final CardView registeredUsers;

  @NonNull
  public final TextView walletAmount;

  private DistributorDashboardmainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountRecycler, @NonNull ProgressBar balanceProgress,
      @NonNull RecyclerView chargesRecycler, @NonNull TextView marqueeText,
      @NonNull CardView registeredUsers, @NonNull TextView walletAmount) {
    this.rootView = rootView;
    this.accountRecycler = accountRecycler;
    this.balanceProgress = balanceProgress;
    this.chargesRecycler = chargesRecycler;
    this.marqueeText = marqueeText;
    this.registeredUsers = registeredUsers;
    this.walletAmount = walletAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributorDashboardmainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributorDashboardmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's LayoutParams be built for the root without
    // adding it yet. Adding is done by hand below, so that bind always runs on the root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.distributor_dashboardmain, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributorDashboardmainBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // The labelled block runs straight through to the return when all six lookups succeed. Any
    // break skips to the error path with id still holding the failing lookup.
    missingId: {
      id = R.id.account_recycler;
      RecyclerView accountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycler == null) {
        break missingId;
      }

      id = R.id.balance_progress;
      ProgressBar balanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgress == null) {
        break missingId;
      }

      id = R.id.charges_recycler;
      RecyclerView chargesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chargesRecycler == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.registered_users;
      CardView registeredUsers = ViewBindings.findChildViewById(rootView, id);
      if (registeredUsers == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new DistributorDashboardmainBinding((LinearLayout) rootView, accountRecycler,
          balanceProgress, chargesRecycler, marqueeText, registeredUsers, walletAmount);
    }
    // Only the first missing id in this order is named, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without wallet_amount but with the other five views reaches here with
    // id set to R.id.wallet_amount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
