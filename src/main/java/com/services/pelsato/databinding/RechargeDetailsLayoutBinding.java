/*
 * Exposes the nine child views of the recharge_details_layout resource, under a RelativeLayout
 * root, as final typed fields. The inflate overloads inflate that layout and delegate to bind,
 * which also accepts a root inflated elsewhere. bind resolves every child by id in a fixed order
 * and returns an instance only when all are present, throwing with the first missing id otherwise.
 * The operatorImage123 field uses CircleImageView from the de.hdodenhof library rather than a
 * platform view.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RechargeDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView abcdef;

  /**
   * Bound to R.id.amount11; like every public field, it is final and non-null for any instance
   * bind returns.
   */
  @NonNull
  public final MaterialTextView amount11;

  @NonNull
  public final MaterialTextView mobileNumberDetails11;

  @NonNull
  public final MaterialTextView operator;

  /**
   * The lookup casts to CircleImageView, so the layout must declare this id with that class; a
   * plain ImageView there throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView operatorImage123;

  @NonNull
  public final MaterialTextView operatorName1;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final Button rechargeDetailsButton;

  @NonNull
  public final ImageView walletImage;

  /**
   * Private, so bind is the sole constructor caller; arguments are positional, and swapping two
   * views of the same type here would go unnoticed.
   */
  private RechargeDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView abcdef,
      @NonNull MaterialTextView amount11, @NonNull MaterialTextView mobileNumberDetails11,
      @NonNull MaterialTextView operator, @NonNull CircleImageView operatorImage123,
      @NonNull MaterialTextView operatorName1, @NonNull RelativeLayout r1,
      @NonNull Button rechargeDetailsButton, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.abcdef = abcdef;
    this.amount11 = amount11;
    this.mobileNumberDetails11 = mobileNumberDetails11;
    this.operator = operator;
    this.operatorImage123 = operatorImage123;
    this.operatorName1 = operatorName1;
    this.r1 = r1;
    this.rechargeDetailsButton = rechargeDetailsButton;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attaching, so the root comes back without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root view itself is returned, then attaches it only
    // when asked; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recharge_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDetailsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run abcdef, amount11, mobile_number_details11, operator, operator_image123,
    // operator_name1, r1, recharge_details_button, wallet_image. If operator_name1 and
    // wallet_image are both absent, id holds operator_name1 when the block is left.
    missingId: {
      id = R.id.abcdef;
      ImageView abcdef = ViewBindings.findChildViewById(rootView, id);
      if (abcdef == null) {
        break missingId;
      }

      id = R.id.amount11;
      MaterialTextView amount11 = ViewBindings.findChildViewById(rootView, id);
      if (amount11 == null) {
        break missingId;
      }

      id = R.id.mobile_number_details11;
      MaterialTextView mobileNumberDetails11 = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetails11 == null) {
        break missingId;
      }

      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operator_image123;
      // Searches the subtree below rootView; findChildViewById returns null when nothing there has
      // this id, which triggers the break.
      CircleImageView operatorImage123 = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage123 == null) {
        break missingId;
      }

      id = R.id.operator_name1;
      MaterialTextView operatorName1 = ViewBindings.findChildViewById(rootView, id);
      if (operatorName1 == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.recharge_details_button;
      Button rechargeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailsButton == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast to RelativeLayout here and
      // throws ClassCastException if the layout's root is another type.
      return new RechargeDetailsLayoutBinding((RelativeLayout) rootView, abcdef, amount11,
          mobileNumberDetails11, operator, operatorImage123, operatorName1, r1, rechargeDetailsButton,
          walletImage);
    }
    // Turns the last id set into its package:id/entry name, so a missing recharge_details_button
    // gives a message ending in id/recharge_details_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
