/*
 * Gives calling code typed references to the payment request form in
 * R.layout.activity_distributor_request_payment. The form has four EditText and two
 * AutoCompleteTextView fields, each paired with a TextInputLayout, plus a Button and a Toolbar.
 * The inflate overloads pass the new root to bind, which resolves fourteen ids in a fixed order
 * and only then builds the binding; the first missing id ends in an exception. Each input and its
 * TextInputLayout are separate required fields, so the layout must give both of them their ids.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class ActivityDistributorRequestPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  /**
   * Held apart from amount; each of the two views is looked up by its own id and both must be
   * present.
   */
  @NonNull
  public final TextInputLayout amountLayout;

  /**
   * Typed as AutoCompleteTextView, so the view with id bank_account must be one or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView bankAccount;

  @NonNull
  public final TextInputLayout bankAccountLayout;

  @NonNull
  public final EditText branchName;

  @NonNull
  public final TextInputLayout branchNameLayout;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final AutoCompleteTextView paymentMode;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final EditText tidUtr;

  @NonNull
  public final TextInputLayout tidUtrLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Several runs of same-typed parameters, such as the TextInputLayout ones, mean the argument
   * order in bind must match this list; a swap would compile and cross the fields.
   */
  private ActivityDistributorRequestPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull AutoCompleteTextView bankAccount, @NonNull TextInputLayout bankAccountLayout,
      @NonNull EditText branchName, @NonNull TextInputLayout branchNameLayout,
      @NonNull EditText date, @NonNull TextInputLayout dateLayout,
      @NonNull AutoCompleteTextView paymentMode, @NonNull TextInputLayout paymentModeLayout,
      @NonNull Button requestButton, @NonNull EditText tidUtr,
      @NonNull TextInputLayout tidUtrLayout,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.bankAccount = bankAccount;
    this.bankAccountLayout = bankAccountLayout;
    this.branchName = branchName;
    this.branchNameLayout = branchNameLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.paymentMode = paymentMode;
    this.paymentModeLayout = paymentModeLayout;
    this.requestButton = requestButton;
    this.tidUtr = tidUtr;
    this.tidUtrLayout = tidUtrLayout;
    this.toolbar = toolbar;
  }

  /**
   * The RelativeLayout given to bind, returned unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorRequestPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorRequestPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the inflated root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_distributor_request_payment, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an already inflated tree; every one of the fourteen ids must be
   * present beneath rootView.
   */
  @NonNull
  public static ActivityDistributorRequestPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the block so that after a break it still holds the id that failed.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      // Each TextInputLayout lookup comes right after its field, so with amount present and
      // amount_layout absent the message names amount_layout.
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.bank_account;
      AutoCompleteTextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      TextInputLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.branch_name;
      EditText branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branch_name_layout;
      TextInputLayout branchNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameLayout == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      AutoCompleteTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      TextInputLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.request_button;
      // A view with id request_button must be a Button or a subclass; any other class makes this
      // assignment throw ClassCastException.
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.tid_utr;
      EditText tidUtr = ViewBindings.findChildViewById(rootView, id);
      if (tidUtr == null) {
        break missingId;
      }

      id = R.id.tid_utr_layout;
      TextInputLayout tidUtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (tidUtrLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast of the root to RelativeLayout can
      // still throw ClassCastException.
      return new ActivityDistributorRequestPaymentBinding((RelativeLayout) rootView, amount,
          amountLayout, bankAccount, bankAccountLayout, branchName, branchNameLayout, date,
          dateLayout, paymentMode, paymentModeLayout, requestButton, tidUtr, tidUtrLayout, toolbar);
    }
    // For example, yields "com.services.pelsato:id/tid_utr_layout" when that wrapper is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view as NullPointerException, so bind never hands back a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
