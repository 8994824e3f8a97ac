/*
 * Binds the select_operator_item layout, giving typed access to a CircleImageView and a TextView
 * under a RelativeLayout root. Both inflate overloads pass the new root to bind, which checks each
 * view and then builds the instance through the private constructor.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SelectOperatorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView operatorImage;

  @NonNull
  public final TextView operatorName;

  private SelectOperatorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView operatorImage, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.operatorImage = operatorImage;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOperatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOperatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // item root. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.select_operator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOperatorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.operator_image;
      // The local is typed CircleImageView, so if a view with this id has another class, the typed
      // assignment throws ClassCastException at this line rather than returning null.
      CircleImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      return new SelectOperatorItemBinding((RelativeLayout) rootView, operatorImage, operatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
