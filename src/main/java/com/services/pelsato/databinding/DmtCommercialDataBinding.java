/*
 * Wraps the dmt_commercial_data layout in a typed holder. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds the four TextView children by id and throws a
 * NullPointerException naming the first one it cannot find. The resulting object exposes those
 * views as final fields and the root through getRoot, so callers reach children without doing
 * their own lookups.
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

/**
 * Instances come only from bind through the private constructor, so every field is set once all
 * lookups have succeeded.
 */
public final class DmtCommercialDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charges;

  @NonNull
  public final TextView marginType;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final TextView slab;

  private DmtCommercialDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView charges,
      @NonNull TextView marginType, @NonNull TextView marginValue, @NonNull TextView slab) {
    this.rootView = rootView;
    this.charges = charges;
    this.marginType = marginType;
    this.marginValue = marginValue;
    this.slab = slab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtCommercialDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtCommercialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own top view rather
    // than the parent, which bind needs; parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dmt_commercial_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtCommercialDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.charges;
      TextView charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }

      id = R.id.margin_type;
      TextView marginType = ViewBindings.findChildViewById(rootView, id);
      if (marginType == null) {
        break missingId;
      }

      id = R.id.margin_value;
      TextView marginValue = ViewBindings.findChildViewById(rootView, id);
      if (marginValue == null) {
        break missingId;
      }

      id = R.id.slab;
      TextView slab = ViewBindings.findChildViewById(rootView, id);
      if (slab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new DmtCommercialDataBinding((RelativeLayout) rootView, charges, marginType,
          marginValue, slab);
    }
    // Reached only through a break, so id holds the lookup that failed, e.g.
    // "com.services.pelsato:id/slab" when only slab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
