/*
 * Binds R.layout.activity_dmt_transactions, whose root is itself a SwipeRefreshLayout, and keeps
 * typed references to a ProgressBar, a RecyclerView, a Toolbar and an ImageView found beneath it.
 * Both inflate overloads inflate the layout and hand the tree to bind. bind checks each required
 * child before building the object, and throws otherwise.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityDmtTransactionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView transactions;

  private ActivityDmtTransactionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView transactions) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.transactions = transactions;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the new root rather than
    // parent; parent still shapes the root's layout params. The code then adds the root itself,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dmt_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // refreshLayout is not looked up: it is the root cast to SwipeRefreshLayout, so it and
      // getRoot() return the same object. The cast runs before toolbar and transactions are
      // checked, so a root of another type throws ClassCastException even when those children are
      // missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactions;
      ImageView transactions = ViewBindings.findChildViewById(rootView, id);
      if (transactions == null) {
        break missingId;
      }

      // The root is cast a second time here. This cast cannot fail, since the same cast already
      // succeeded for refreshLayout.
      return new ActivityDmtTransactionsBinding((SwipeRefreshLayout) rootView, progress,
          recyclervieww, refreshLayout, toolbar, transactions);
    }
    // With four lookups in the order progress, recyclervieww, toolbar, transactions, the message
    // names only the first of these that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
