/*
 * Binds the activity_day_book layout, whose root is a SwipeRefreshLayout, to typed references for
 * its progress bar, list, toolbar and image. inflate builds the layout and passes its root to
 * bind. bind finds the four child views by id, reuses the root as refreshLayout, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityDayBookBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  /**
   * Points at the same object as rootView, since bind reuses the root rather than searching for
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView transactions;

  private ActivityDayBookBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ActivityDayBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the no-parent overload, a given parent supplies layout parameters for the root even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_day_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the exception below names the first absent view, for
      // example com.services.pelsato:id/progress.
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

      // The root is cast, not looked up, and no null check follows; a root of another class throws
      // ClassCastException here, before the toolbar and transactions lookups run.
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

      return new ActivityDayBookBinding((SwipeRefreshLayout) rootView, progress, recyclervieww,
          refreshLayout, toolbar, transactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id left at the lookup that returned null; the exception
    // is thrown at once, so no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
