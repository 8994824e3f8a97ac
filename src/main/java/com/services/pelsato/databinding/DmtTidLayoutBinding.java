/*
 * Binds the dmt_tid_layout view tree: a Button, a RecyclerView and a TextView under a
 * RelativeLayout root. Each inflate overload creates the tree and passes its root to bind. bind
 * resolves the three children by id in that order and either returns the holder or throws a
 * NullPointerException naming the first one missing.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * The constructor is private and called only from bind, so all three child fields are set once
 * every lookup has succeeded.
 */
public final class DmtTidLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final RecyclerView recyclerTid;

  @NonNull
  public final TextView tid;

  private DmtTidLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull RecyclerView recyclerTid, @NonNull TextView tid) {
    this.rootView = rootView;
    this.btn = btn;
    this.recyclerTid = recyclerTid;
    this.tid = tid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtTidLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtTidLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of parent; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.dmt_tid_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtTidLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order decides the message: with btn and tid both missing, btn is reported because it is
      // checked first.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.recycler_tid;
      RecyclerView recyclerTid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTid == null) {
        break missingId;
      }

      id = R.id.tid;
      TextView tid = ViewBindings.findChildViewById(rootView, id);
      if (tid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DmtTidLayoutBinding((RelativeLayout) rootView, btn, recyclerTid, tid);
    }
    // id is the lookup that failed, e.g. "com.services.pelsato:id/recycler_tid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
