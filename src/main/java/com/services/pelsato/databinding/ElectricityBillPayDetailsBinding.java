/*
 * Wraps the views of the electricity_bill_pay_details layout in one object, so callers reach each
 * child through a typed final field instead of looking it up by id. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind resolves every required
 * child in a fixed order. It then either returns a fully populated instance or throws, naming the
 * first id it could not find. The private constructor is reached only from bind, so every instance
 * holds non-null references to the root and all nineteen child views, fixed for its lifetime.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class ElectricityBillPayDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView accountNumber;

  @NonNull
  public final EditText amountPay;

  @NonNull
  public final TextInputLayout amountPayLayout;

  @NonNull
  public final MaterialTextView billAmount;

  @NonNull
  public final LinearLayout billAmountLayout;

  @NonNull
  public final MaterialTextView billDate;

  @NonNull
  public final MaterialTextView billFetchStatus;

  @NonNull
  public final MaterialTextView billRef;

  @NonNull
  public final LinearLayout billStatusLayout;

  @NonNull
  public final MaterialTextView cnsrNumber;

  @NonNull
  public final MaterialTextView customerMobileNo;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final MaterialTextView dueDate;

  @NonNull
  public final MaterialTextView operator;

  @NonNull
  public final ImageView operatorImageview;

  @NonNull
  public final MaterialTextView reason;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final Button rechargeDetailsButton;

  @NonNull
  public final MaterialTextView service;

  /**
   * Parameter order must match the argument list in bind. Adding a view to the layout means adding
   * a field, a parameter, an assignment and a lookup together.
   */
  private ElectricityBillPayDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView accountNumber, @NonNull EditText amountPay,
      @NonNull TextInputLayout amountPayLayout, @NonNull MaterialTextView billAmount,
      @NonNull LinearLayout billAmountLayout, @NonNull MaterialTextView billDate,
      @NonNull MaterialTextView billFetchStatus, @NonNull MaterialTextView billRef,
      @NonNull LinearLayout billStatusLayout, @NonNull MaterialTextView cnsrNumber,
      @NonNull MaterialTextView customerMobileNo, @NonNull MaterialTextView customerName,
      @NonNull MaterialTextView dueDate, @NonNull MaterialTextView operator,
      @NonNull ImageView operatorImageview, @NonNull MaterialTextView reason,
      @NonNull LinearLayout reasonLayout, @NonNull Button rechargeDetailsButton,
      @NonNull MaterialTextView service) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amountPay = amountPay;
    this.amountPayLayout = amountPayLayout;
    this.billAmount = billAmount;
    this.billAmountLayout = billAmountLayout;
    this.billDate = billDate;
    this.billFetchStatus = billFetchStatus;
    this.billRef = billRef;
    this.billStatusLayout = billStatusLayout;
    this.cnsrNumber = cnsrNumber;
    this.customerMobileNo = customerMobileNo;
    this.customerName = customerName;
    this.dueDate = dueDate;
    this.operator = operator;
    this.operatorImageview = operatorImageview;
    this.reason = reason;
    this.reasonLayout = reasonLayout;
    this.rechargeDetailsButton = rechargeDetailsButton;
    this.service = service;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's own layout_
   * attributes are not turned into params until something adds it to a container.
   */
  @NonNull
  public static ElectricityBillPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so the inflater uses it only to create the
   * root's LayoutParams; attaching is done separately by addView. Passing attachToParent true
   * requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ElectricityBillPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.electricity_bill_pay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means any id missing from the layout surfaces here as the
    // exception from bind.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a RelativeLayout with these ids beneath it. A
   * root of another class fails with ClassCastException at the constructor call, and only after
   * all nineteen lookups have succeeded.
   */
  @NonNull
  public static ElectricityBillPayDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label and the later String share the name missingId, which Java allows because labels
    // and variables live in separate namespaces. Every break jumps past the return straight to the
    // throw.
    missingId: {
      id = R.id.account_number;
      // findChildViewById returns null when the id is not found, so the order of these blocks
      // decides which id gets reported. For example, if bill_date is absent, the five lookups
      // before it succeed, id is left holding R.id.bill_date when the break runs, and the views
      // after it are never searched.
      MaterialTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount_pay;
      EditText amountPay = ViewBindings.findChildViewById(rootView, id);
      if (amountPay == null) {
        break missingId;
      }

      id = R.id.amount_pay_layout;
      TextInputLayout amountPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountPayLayout == null) {
        break missingId;
      }

      id = R.id.bill_amount;
      MaterialTextView billAmount = ViewBindings.findChildViewById(rootView, id);
      if (billAmount == null) {
        break missingId;
      }

      id = R.id.bill_amount_layout;
      LinearLayout billAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (billAmountLayout == null) {
        break missingId;
      }

      id = R.id.bill_date;
      MaterialTextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.bill_fetch_status;
      MaterialTextView billFetchStatus = ViewBindings.findChildViewById(rootView, id);
      if (billFetchStatus == null) {
        break missingId;
      }

      id = R.id.bill_ref;
      MaterialTextView billRef = ViewBindings.findChildViewById(rootView, id);
      if (billRef == null) {
        break missingId;
      }

      id = R.id.bill_status_layout;
      LinearLayout billStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (billStatusLayout == null) {
        break missingId;
      }

      id = R.id.cnsr_number;
      MaterialTextView cnsrNumber = ViewBindings.findChildViewById(rootView, id);
      if (cnsrNumber == null) {
        break missingId;
      }

      id = R.id.customer_mobile_no;
      MaterialTextView customerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (customerMobileNo == null) {
        break missingId;
      }

      id = R.id.customer_name;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.due_date;
      MaterialTextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      // The lookup is generic, so a view of another class under this id passes the null check and
      // instead fails with ClassCastException on the assignment.
      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operator_imageview;
      ImageView operatorImageview = ViewBindings.findChildViewById(rootView, id);
      if (operatorImageview == null) {
        break missingId;
      }

      id = R.id.reason;
      MaterialTextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.recharge_details_button;
      Button rechargeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailsButton == null) {
        break missingId;
      }

      // R.id.service is an app-wide constant also used by other layouts; here the view must be a
      // MaterialTextView.
      id = R.id.service;
      MaterialTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, which is what lets every field
      // be final and @NonNull.
      return new ElectricityBillPayDetailsBinding((RelativeLayout) rootView, accountNumber,
          amountPay, amountPayLayout, billAmount, billAmountLayout, billDate, billFetchStatus,
          billRef, billStatusLayout, cnsrNumber, customerMobileNo, customerName, dueDate, operator,
          operatorImageview, reason, reasonLayout, rechargeDetailsButton, service);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g.
    // "com.services.pelsato:id/bill_ref", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps any partially found set of views from ever being
    // exposed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
