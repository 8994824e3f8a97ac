/*
 * Gives typed access to the three child views of the financial_item layout under its
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind looks up
 * card_label, image and text in that order, then either returns an instance holding all three or
 * throws, naming the first id that was not found.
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

public final class FinancialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private FinancialItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardLabel,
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

  @NonNull
  public static FinancialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams, and attaching is
    // left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.financial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancialItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if the layout lacks text, card_label and image are found first, id still holds
    // R.id.text at the break, and the message names that id.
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

      // The cast to RelativeLayout runs only after all three lookups succeed. A change to the
      // layout's root element class would fail here with ClassCastException.
      return new FinancialItemBinding((RelativeLayout) rootView, cardLabel, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
