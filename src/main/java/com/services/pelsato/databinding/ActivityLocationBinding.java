/*
 * Binds R.layout.activity_location, whose root must be a ConstraintLayout, to an object holding
 * its single TextView, latLong; inflate creates the tree and bind finds the view or throws.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView latLong;

  /**
   * Private, so only bind creates an instance, and only after latLong has been found.
   */
  private ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView latLong) {
    this.rootView = rootView;
    this.latLong = latLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, in which case the root is added to it.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.latLong;
      // Returns null when no view below the root has this id; that case breaks out of the block to
      // the throw.
      TextView latLong = ViewBindings.findChildViewById(rootView, id);
      if (latLong == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // class.
      return new ActivityLocationBinding((ConstraintLayout) rootView, latLong);
    }
    // id still holds R.id.latLong here, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
