/*
 * Gives typed access to the two MaterialTextView children of the network_connection_dialog_layout
 * layout, whose root is a RelativeLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required id and throws if one is absent, so a binding only
 * exists once both views have been found.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class NetworkConnectionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView operator;

  @NonNull
  public final MaterialTextView operatr;

  private NetworkConnectionDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView operator, @NonNull MaterialTextView operatr) {
    this.rootView = rootView;
    this.operator = operator;
    this.operatr = operatr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkConnectionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkConnectionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; parent still supplies layout params. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.network_connection_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkConnectionDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // operator is checked before operatr. If operator is found but operatr is not, id still holds
    // R.id.operatr when the break leaves the block, so that id is the one named in the exception.
    missingId: {
      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operatr;
      MaterialTextView operatr = ViewBindings.findChildViewById(rootView, id);
      if (operatr == null) {
        break missingId;
      }

      return new NetworkConnectionDialogLayoutBinding((RelativeLayout) rootView, operator,
          operatr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
