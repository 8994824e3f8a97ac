/*
 * Gives typed access to the views of the rd_device_layout_main resource: four CardViews, five
 * ImageViews, four TextViews, one MaterialTextView and a nested RelativeLayout under a
 * RelativeLayout root. The inflate overloads inflate this layout and pass the root to bind. bind
 * finds all sixteen children by id, one after another, and either returns a fully populated
 * binding or throws naming the first id it could not find. Every field is final and non-null once
 * an instance exists.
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

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class RdDeviceLayoutMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.card; card1, card2 and card3 are looked up by their own ids, so the numbered
   * fields follow the ids in the layout, not the order of the views on screen.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  /**
   * Bound to R.id.image; the numbered ImageView and TextView fields below follow the same rule as
   * the cards, one id per field.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView mn;

  /**
   * A MaterialTextView; the lookup in bind casts to that class, so a plain TextView under
   * R.id.operator would fail with ClassCastException.
   */
  @NonNull
  public final MaterialTextView operator;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Bound to R.id.wallet_image, the last id bind checks, so it is reported only if every earlier
   * view was present.
   */
  @NonNull
  public final ImageView walletImage;

  /**
   * Private; bind is the only caller, and it passes the sixteen views positionally, so the
   * parameter order must match the field order exactly.
   */
  private RdDeviceLayoutMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView mn, @NonNull MaterialTextView operator,
      @NonNull RelativeLayout r1, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.card = card;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.mn = mn;
    this.operator = operator;
    this.r1 = r1;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdDeviceLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root receives no parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdDeviceLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root is still available to bind below; when
    // attachToParent is true, addView attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rd_device_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdDeviceLayoutMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // The sixteen lookups run in field order. If card2 is absent, card and card1 have already been
    // found, id holds R.id.card2, and the break skips the remaining lookups and the construction.
    missingId: {
      id = R.id.card;
      // ViewBindings.findChildViewById searches the subtree below rootView, so views nested at any
      // depth under the root are found, but rootView itself is never matched.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.mn;
      ImageView mn = ViewBindings.findChildViewById(rootView, id);
      if (mn == null) {
        break missingId;
      }

      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.text;
      // The result is cast to TextView on assignment; any view class that extends TextView, such
      // as the MaterialTextView used for operator, would also pass.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the root is cast to RelativeLayout here, so a layout
      // with another root type throws ClassCastException only after all sixteen children were
      // found.
      return new RdDeviceLayoutMainBinding((RelativeLayout) rootView, card, card1, card2, card3,
          image, image1, image2, image3, mn, operator, r1, text, text1, text2, text3, walletImage);
    }
    // Converts the remembered id into its package:id/entry name; a missing text3, for example,
    // produces a message ending in id/text3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
