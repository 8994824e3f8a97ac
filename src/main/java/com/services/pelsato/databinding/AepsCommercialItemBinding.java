/*
 * Binds the aeps_commercial_item layout, whose two TextViews, margin and slab, sit under a
 * RelativeLayout root. inflate creates the view and passes it to bind. bind finds both TextViews
 * by id and throws with the missing id's name if either is absent, so a returned binding always
 * holds non-null views.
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

public final class AepsCommercialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView slab;

  private AepsCommercialItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView margin,
      @NonNull TextView slab) {
    this.rootView = rootView;
    this.margin = margin;
    this.slab = slab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsCommercialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout parameters but attaches only when asked, and then only
   * through addView. A true flag with a null parent fails at that call.
   */
  @NonNull
  public static AepsCommercialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aeps_commercial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsCommercialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.margin;
      TextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.slab;
      TextView slab = ViewBindings.findChildViewById(rootView, id);
      if (slab == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new AepsCommercialItemBinding((RelativeLayout) rootView, margin, slab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
