/*
 * Binds the select_bank_list_item layout, exposing its CardView, ImageView and TextView as typed
 * final fields over a RelativeLayout root. Inflation funnels into bind, and bind is the sole path
 * to the private constructor, so a returned instance always holds all three views non-null.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class SelectBankListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final TextView operatorName;

  private SelectBankListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView operatorImage, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.card = card;
    this.operatorImage = operatorImage;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is built without a container's layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBankListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card;
      // Views are checked in the order card, operator_image, operator_name. Because id is updated
      // first, a break reports the earliest view absent even if others are missing too.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.operator_image;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      return new SelectBankListItemBinding((RelativeLayout) rootView, card, operatorImage,
          operatorName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
