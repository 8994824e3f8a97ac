/*
 * Binds the select_state_item_layout layout, whose only required child is one TextView under a
 * RelativeLayout root. bind looks that view up once and either builds the instance or throws,
 * naming the missing id; both inflate overloads end in bind.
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

public final class SelectStateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView operatorName;

  private SelectStateItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attaching is asked for, it happens through
    // addView, so the item root is what gets bound.
    View root = inflater.inflate(R.layout.select_state_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStateItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout root; otherwise ClassCastException is
      // thrown before any instance exists.
      return new SelectStateItemLayoutBinding((RelativeLayout) rootView, operatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
