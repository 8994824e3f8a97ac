/*
 * Binds the activity_net_banking_list layout, whose required children are a RecyclerView, a
 * ProgressBar and a Toolbar, to final fields of one object. inflate builds the tree and hands its
 * root to bind, which looks up the three ids in turn and throws naming the first one absent.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityNetBankingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView operatorRecycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNetBankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView operatorRecycler, @NonNull ProgressBar progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.operatorRecycler = operatorRecycler;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetBankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetBankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; a non-null parent is
    // needed when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_net_banking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetBankingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view found under this id but of another class fails with a ClassCastException at the
      // assignment, because findChildViewById returns a generic type.
      id = R.id.operator_recycler;
      RecyclerView operatorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (operatorRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws a
      // ClassCastException even when all three children exist.
      return new ActivityNetBankingListBinding((RelativeLayout) rootView, operatorRecycler,
          progress, toolbar);
    }
    // Example: if operator_recycler and progress are found but toolbar is not, id is R.id.toolbar
    // at the break and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
