/*
 * Binds a RelativeLayout-rooted layout holding two TextViews, margin and operatorName, so callers
 * reach them through fields. Both inflate overloads build the tree and call bind. bind resolves
 * both IDs in a fixed order and builds the binding only when both exist; otherwise it throws,
 * naming the missing ID.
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

public final class BbpsCommercialRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView operatorName;

  private BbpsCommercialRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView margin, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.margin = margin;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbpsCommercialRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbpsCommercialRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent, and the optional
    // attach follows below.
    View root = inflater.inflate(R.layout.bbps_commercial_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbpsCommercialRecyclerViewBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run margin first, then operator_name. If both are missing, the exception names
    // margin, because the first miss leaves the block.
    missingId: {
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

      // The root cast runs only after both children are found. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-ID message.
      return new BbpsCommercialRecyclerViewBinding((RelativeLayout) rootView, margin, operatorName);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like :id/operator_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
