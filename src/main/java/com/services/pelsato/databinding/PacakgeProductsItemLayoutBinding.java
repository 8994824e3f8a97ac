/*
 * Maps the pacakge_products_item_layout layout onto six typed fields: two Buttons, three TextViews
 * and an ImageView under a RelativeLayout root. Either inflate overload produces the tree and
 * calls bind. bind checks the ids in declaration order and throws on the first missing one, so
 * every field of a returned binding refers to a real view.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class PacakgeProductsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activate;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final ImageView imageProducts;

  @NonNull
  public final Button info;

  @NonNull
  public final TextView product;

  @NonNull
  public final TextView sellPrice;

  private PacakgeProductsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activate, @NonNull TextView actualPrice, @NonNull ImageView imageProducts,
      @NonNull Button info, @NonNull TextView product, @NonNull TextView sellPrice) {
    this.rootView = rootView;
    this.activate = activate;
    this.actualPrice = actualPrice;
    this.imageProducts = imageProducts;
    this.info = info;
    this.product = product;
    this.sellPrice = sellPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacakgeProductsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PacakgeProductsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout's own root, because inflate returns
    // parent instead when it attaches. Any attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pacakge_products_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacakgeProductsItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // Each step records the id before searching, so the label break always leaves the failing id
    // behind. Say activate, actual_price and image_products are found but info is absent: id
    // equals R.id.info when control exits, and product and sell_price are skipped.
    missingId: {
      id = R.id.activate;
      Button activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.actual_price;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.image_products;
      // The view under image_products must be an ImageView or a subclass, because the generic
      // result is cast to this type on assignment.
      ImageView imageProducts = ViewBindings.findChildViewById(rootView, id);
      if (imageProducts == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.product;
      TextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.sell_price;
      TextView sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new PacakgeProductsItemLayoutBinding((RelativeLayout) rootView, activate, actualPrice,
          imageProducts, info, product, sellPrice);
    }
    // The resource name, of the form package:type/entry, makes the exception point at the layout
    // entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
