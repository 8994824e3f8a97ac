/*
 * Binds the seven required children of the activity_distributor_bbps_commercial layout to final
 * fields. inflate creates the layout and passes its root to bind. bind finds each child by id in
 * declaration order and builds an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityDistributorBbpsCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout abcs;

  /**
   * Typed as plain View, so bind accepts any view class carrying the line id, and callers needing
   * a subtype must cast it themselves.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final Toolbar toolbar5;

  private ActivityDistributorBbpsCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abcs, @NonNull View line, @NonNull TextView margin,
      @NonNull TextView operatorName, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.abcs = abcs;
    this.line = line;
    this.margin = margin;
    this.operatorName = operatorName;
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
  public static ActivityDistributorBbpsCommercialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorBbpsCommercialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; with true it would
    // return the parent, which is not the view bind must receive.
    View root = inflater.inflate(R.layout.activity_distributor_bbps_commercial, parent, false);
    if (attachToParent) {
      // Precondition: a null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorBbpsCommercialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // abcs is a RelativeLayout nested under the root and is found like any other child; the root
      // itself is not matched by this search.
      id = R.id.abcs;
      RelativeLayout abcs = ViewBindings.findChildViewById(rootView, id);
      if (abcs == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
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

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here, so the constructor receives only non-null views;
      // the cast requires a RelativeLayout root.
      return new ActivityDistributorBbpsCommercialBinding((RelativeLayout) rootView, abcs, line,
          margin, operatorName, progress, recyclervieww, toolbar5);
    }
    // Example: if only progress is absent, abcs through operator_name pass, id holds
    // R.id.progress, and the message ends with id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
