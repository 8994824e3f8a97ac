/*
 * Binds the activity_ledger layout, whose root is a SwipeRefreshLayout, to a progress bar, a
 * RecyclerView, a toolbar and an image view. inflate hands the inflated root to bind, which checks
 * the four child ids in order and throws a NullPointerException naming the first absent one. The
 * root itself is never looked up, so the refreshLayout field and getRoot return the same object.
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

public final class ActivityLedgerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  /**
   * Same reference as rootView. There is no separate refresh view to find, so this field can never
   * cause a missing-id error.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView transactions;

  private ActivityLedgerBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView transactions) {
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
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SwipeRefreshLayout itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedgerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      // Taken from the root by a cast instead of findChildViewById, which searches only below
      // rootView. A root that is not a SwipeRefreshLayout throws ClassCastException here, before
      // the toolbar and transactions lookups run.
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

      // The repeated cast cannot fail, because the earlier cast of the same view already
      // succeeded.
      return new ActivityLedgerBinding((SwipeRefreshLayout) rootView, progress, recyclervieww,
          refreshLayout, toolbar, transactions);
    }
    // Converts the failing id to its resource name, so the message ends in, for example,
    // id/recyclervieww rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
