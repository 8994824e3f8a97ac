/*
 * Gives typed references to the eighteen views of the activity_finish_electricity_bill layout.
 * inflate creates the view tree and passes it to bind, which looks up each id among the root's
 * children in a fixed order. The private constructor runs only after every lookup has returned a
 * view. If any id is missing, bind throws with that id's resource name, and a root that is not a
 * RelativeLayout fails at the cast. Here the fields are mostly MaterialTextView and Button, and
 * operator is a MaterialTextView, unlike the TextInputLayout of the same name in the payment-form
 * bindings.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

/**
 * Only bind creates instances, because the constructor is private; all eighteen view fields and
 * the root are final.
 */
public final class ActivityFinishElectricityBillBinding implements ViewBinding {
  /**
   * The root given to bind, held as a RelativeLayout for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView accountNumber1;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final MaterialTextView customerId;

  @NonNull
  public final LinearLayout customerIdLayout;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final MaterialTextView customerNumber;

  @NonNull
  public final Button home;

  /**
   * Bound as a MaterialTextView here, so it displays text and has no input-layout methods.
   */
  @NonNull
  public final MaterialTextView operator;

  @NonNull
  public final ImageView operatorImages;

  @NonNull
  public final MaterialTextView oprMsg;

  @NonNull
  public final MaterialTextView oprTid;

  /**
   * A RelativeLayout found below the root, not the root itself, because findChildViewById searches
   * only the root's children and their descendants.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button share;

  @NonNull
  public final MaterialTextView statusFinish;

  @NonNull
  public final MaterialTextView statusQoute;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView voucherText;

  /**
   * Stores each view as given; the non-null guarantee on each field comes from bind's checks
   * before this call.
   */
  private ActivityFinishElectricityBillBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView accountNumber1, @NonNull MaterialTextView amountText,
      @NonNull CardView cardShare, @NonNull MaterialTextView customerId,
      @NonNull LinearLayout customerIdLayout, @NonNull MaterialTextView customerName,
      @NonNull MaterialTextView customerNumber, @NonNull Button home,
      @NonNull MaterialTextView operator, @NonNull ImageView operatorImages,
      @NonNull MaterialTextView oprMsg, @NonNull MaterialTextView oprTid,
      @NonNull RelativeLayout relativeLayout, @NonNull Button share,
      @NonNull MaterialTextView statusFinish, @NonNull MaterialTextView statusQoute,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView voucherText) {
    this.rootView = rootView;
    this.accountNumber1 = accountNumber1;
    this.amountText = amountText;
    this.cardShare = cardShare;
    this.customerId = customerId;
    this.customerIdLayout = customerIdLayout;
    this.customerName = customerName;
    this.customerNumber = customerNumber;
    this.home = home;
    this.operator = operator;
    this.operatorImages = operatorImages;
    this.oprMsg = oprMsg;
    this.oprTid = oprTid;
    this.relativeLayout = relativeLayout;
    this.share = share;
    this.statusFinish = statusFinish;
    this.statusQoute = statusQoute;
    this.toolbar = toolbar;
    this.voucherText = voucherText;
  }

  /**
   * Returns the exact RelativeLayout passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached, so the caller must place it.
   */
  @NonNull
  public static ActivityFinishElectricityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishElectricityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root, and a parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_finish_electricity_bill, parent, false);
    // True requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only reads the tree: it looks up views and changes none of them.
   */
  @NonNull
  public static ActivityFinishElectricityBillBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups stop at the first absence, so the error names the earliest missing id in this
      // order; for example, with both share and toolbar absent it reports share.
      id = R.id.account_number1;
      // Returns null when no child of rootView carries the id, and a view of another class fails
      // at this assignment with ClassCastException.
      MaterialTextView accountNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber1 == null) {
        break missingId;
      }

      id = R.id.amount_text;
      MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.card_share;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.customer_id;
      MaterialTextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.customer_id_layout;
      LinearLayout customerIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerIdLayout == null) {
        break missingId;
      }

      id = R.id.customerName;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerNumber;
      MaterialTextView customerNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.home;
      Button home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operator_images;
      ImageView operatorImages = ViewBindings.findChildViewById(rootView, id);
      if (operatorImages == null) {
        break missingId;
      }

      id = R.id.opr_msg;
      MaterialTextView oprMsg = ViewBindings.findChildViewById(rootView, id);
      if (oprMsg == null) {
        break missingId;
      }

      id = R.id.opr_tid;
      MaterialTextView oprTid = ViewBindings.findChildViewById(rootView, id);
      if (oprTid == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status_finish;
      MaterialTextView statusFinish = ViewBindings.findChildViewById(rootView, id);
      if (statusFinish == null) {
        break missingId;
      }

      id = R.id.status_qoute;
      MaterialTextView statusQoute = ViewBindings.findChildViewById(rootView, id);
      if (statusQoute == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucher_text;
      MaterialTextView voucherText = ViewBindings.findChildViewById(rootView, id);
      if (voucherText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have succeeded; casting rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityFinishElectricityBillBinding((RelativeLayout) rootView, accountNumber1,
          amountText, cardShare, customerId, customerIdLayout, customerName, customerNumber, home,
          operator, operatorImages, oprMsg, oprTid, relativeLayout, share, statusFinish,
          statusQoute, toolbar, voucherText);
    }
    // getResourceName gives the package:id/name form of the id kept from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
