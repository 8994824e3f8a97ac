/*
 * Binds the finish_product_buy_layout view tree to eight typed child fields plus its
 * RelativeLayout root. Callers get an instance from inflate, which inflates the layout resource
 * and delegates to bind, or from bind directly on a tree they already hold. bind checks the ids in
 * declaration order and throws a NullPointerException naming the first absent one. No instance
 * exists with any field unset, and the fields never change after construction.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class FinishProductBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activationTid;

  @NonNull
  public final TextView amountActivation;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialTextView product;

  /**
   * r1 and realtive are looked up as children of the root, so neither can be the root view itself;
   * both must be RelativeLayouts in the layout.
   */
  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout realtive;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView statusActivation;

  /**
   * Argument order is positional and must match the call at the end of bind; two RelativeLayout
   * and four TextView parameters sit side by side, so a swap would still compile.
   */
  private FinishProductBuyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activationTid, @NonNull TextView amountActivation, @NonNull Button btnCancel,
      @NonNull MaterialTextView product, @NonNull RelativeLayout r1, @NonNull RelativeLayout realtive,
      @NonNull TextView service, @NonNull TextView statusActivation) {
    this.rootView = rootView;
    this.activationTid = activationTid;
    this.amountActivation = amountActivation;
    this.btnCancel = btnCancel;
    this.product = product;
    this.r1 = r1;
    this.realtive = realtive;
    this.service = service;
    this.statusActivation = statusActivation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishProductBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishProductBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams only; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.finish_product_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishProductBuyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in order and the first null wins. If only status_activation is missing,
    // the seven before it are found and the exception names status_activation.
    missingId: {
      // Each local takes the generic result of findChildViewById. A view of the wrong class under
      // the id is not caught by the null check and throws ClassCastException on assignment.
      id = R.id.activation_tid;
      TextView activationTid = ViewBindings.findChildViewById(rootView, id);
      if (activationTid == null) {
        break missingId;
      }

      id = R.id.amount_activation;
      TextView amountActivation = ViewBindings.findChildViewById(rootView, id);
      if (amountActivation == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.product;
      MaterialTextView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.realtive;
      RelativeLayout realtive = ViewBindings.findChildViewById(rootView, id);
      if (realtive == null) {
        break missingId;
      }

      // Same app-wide R.id.service constant as in the electricity layout, but here a plain
      // TextView is enough; a MaterialTextView would also satisfy it as a subclass.
      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.status_activation;
      TextView statusActivation = ViewBindings.findChildViewById(rootView, id);
      if (statusActivation == null) {
        break missingId;
      }

      // The root cast runs only after every child was found.
      return new FinishProductBuyLayoutBinding((RelativeLayout) rootView, activationTid,
          amountActivation, btnCancel, product, r1, realtive, service, statusActivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
