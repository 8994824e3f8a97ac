/*
 * Binds the product_confirmation layout to eleven required child views held in public final fields
 * under a RelativeLayout root. The inflate overloads build the tree and hand its root to bind.
 * bind looks up every id in a fixed order and calls the private constructor only when all have
 * been found. On the first missing id it throws a NullPointerException carrying that id's resource
 * name, so no partly populated binding is ever returned.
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

public final class ProductConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView gst;

  @NonNull
  public final TextView netPayable;

  @NonNull
  public final TextView netPrice;

  /**
   * The view at id product must be a MaterialTextView or a subclass; a plain TextView there makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialTextView product;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout realtive;

  private ProductConfirmationBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
      @NonNull TextView actualPrice, @NonNull Button btn, @NonNull Button btnCancel,
      @NonNull TextView discount, @NonNull TextView gst, @NonNull TextView netPayable,
      @NonNull TextView netPrice, @NonNull MaterialTextView product, @NonNull RelativeLayout r1,
      @NonNull RelativeLayout realtive) {
    this.rootView = rootView;
    this.a = a;
    this.actualPrice = actualPrice;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.discount = discount;
    this.gst = gst;
    this.netPayable = netPayable;
    this.netPrice = netPrice;
    this.product = product;
    this.r1 = r1;
    this.realtive = realtive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no container layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root only when it is not asked to attach; bind needs that
    // root, so attaching is done separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductConfirmationBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // The ids are tried as a, actual_price, btn, btn_cancel, discount, gst, net_payable,
    // net_price, product, r1, realtive. For example, if the first six succeed and net_payable is
    // absent, id holds R.id.net_payable at the break, the remaining four lookups are skipped, and
    // the message names net_payable.
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.actual_price;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.gst;
      TextView gst = ViewBindings.findChildViewById(rootView, id);
      if (gst == null) {
        break missingId;
      }

      id = R.id.net_payable;
      TextView netPayable = ViewBindings.findChildViewById(rootView, id);
      if (netPayable == null) {
        break missingId;
      }

      id = R.id.net_price;
      TextView netPrice = ViewBindings.findChildViewById(rootView, id);
      if (netPrice == null) {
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

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after all eleven lookups succeed.
      return new ProductConfirmationBinding((RelativeLayout) rootView, a, actualPrice, btn,
          btnCancel, discount, gst, netPayable, netPrice, product, r1, realtive);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. It throws
    // Resources.NotFoundException if the id is not defined in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
