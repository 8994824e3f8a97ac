/*
 * Binds six required children of the activity_distributor_get_package_details layout to final
 * fields: three TextViews, a ProgressBar, a RecyclerView and a Toolbar. inflate creates the layout
 * and hands its root to bind. bind finds each child by id in field order and builds an instance
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class ActivityDistributorGetPackageDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * button11, button111 and button31 are typed as TextView, so only TextView methods are available
   * on them without a cast.
   */
  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button111;

  @NonNull
  public final TextView button31;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDistributorGetPackageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView button11, @NonNull TextView button111, @NonNull TextView button31,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button11 = button11;
    this.button111 = button111;
    this.button31 = button31;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorGetPackageDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorGetPackageDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, not the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_distributor_get_package_details, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorGetPackageDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first failure in this order, so if button11 and toolbar are both
      // absent the message names button11.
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

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs a RelativeLayout root.
      return new ActivityDistributorGetPackageDetailsBinding((RelativeLayout) rootView, button11,
          button111, button31, progress, recyclervieww, toolbar);
    }
    // Example: if recyclervieww is missing, id holds R.id.recyclervieww and the message ends with
    // id/recyclervieww.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
