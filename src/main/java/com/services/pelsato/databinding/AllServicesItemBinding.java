/*
 * Binds the all_services_item layout: a CardView, an ImageView and a TextView inside a
 * RelativeLayout root. Both inflate methods end in bind, which resolves card_label, image and text
 * in that order. It returns a binding holding all three, or throws naming the first id it could
 * not find.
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

public final class AllServicesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private AllServicesItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardLabel,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling inflate with a null parent and false: the root gets no parent layout
   * parameters and no attachment.
   */
  @NonNull
  public static AllServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllServicesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_label;
      CardView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new AllServicesItemBinding((RelativeLayout) rootView, cardLabel, image, text);
    }
    // The message carries the resource name rather than the raw integer, so a missing text view is
    // reported by its entry name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
