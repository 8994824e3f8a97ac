/*
 * Binds the activity_bbps_transactions layout, whose top element is a SwipeRefreshLayout, to typed
 * fields. Either inflate overload builds the tree and passes it to bind, which looks up four
 * required descendants by ID and hands them, with the root, to the private constructor. The root
 * is exposed twice, through getRoot and through the refreshLayout field, and both return the same
 * object. If an ID is absent, binding ends with an exception that names it.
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

public final class ActivityBbpsTransactionsBinding implements ViewBinding {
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

  private ActivityBbpsTransactionsBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ActivityBbpsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bbps_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpsTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // Views are checked in field order.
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

      // The refresh layout is the root itself rather than a child, so it takes no lookup and
      // cannot be reported missing. Only the cast can fail, if the layout's top element is another
      // type.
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

      return new ActivityBbpsTransactionsBinding((SwipeRefreshLayout) rootView, progress,
          recyclervieww, refreshLayout, toolbar, transactions);
    }
    // Reached only after a break. The numeric ID is resolved to its resource name to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
