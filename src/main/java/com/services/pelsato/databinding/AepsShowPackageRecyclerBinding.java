/*
 * Maps the aeps_show_package_recycler layout onto three TextView fields, margin, marginType and
 * slot, plus the RelativeLayout root. The inflate overloads create the view tree and delegate to
 * bind. bind checks the ids in that order and returns a binding only when every one resolves.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class AepsShowPackageRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id, margin, as the aeps_commercial_item binding; each binding looks it up only
   * within its own root view.
   */
  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView marginType;

  @NonNull
  public final TextView slot;

  private AepsShowPackageRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView margin,
      @NonNull TextView marginType, @NonNull TextView slot) {
    this.rootView = rootView;
    this.margin = margin;
    this.marginType = marginType;
    this.slot = slot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's XML layout parameters are not applied and the
   * view is left detached.
   */
  @NonNull
  public static AepsShowPackageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsShowPackageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aeps_show_package_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsShowPackageRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.margin;
      TextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin_type;
      TextView marginType = ViewBindings.findChildViewById(rootView, id);
      if (marginType == null) {
        break missingId;
      }

      id = R.id.slot;
      TextView slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      return new AepsShowPackageRecyclerBinding((RelativeLayout) rootView, margin, marginType,
          slot);
    }
    // Example: if marginType is missing, margin has already been found and slot is never looked
    // up, so the message names the margin_type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
