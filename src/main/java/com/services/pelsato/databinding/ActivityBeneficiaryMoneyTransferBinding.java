/*
 * Binds the activity_beneficiary_money_transfer layout to typed fields. Either inflate overload
 * builds the tree and passes it to bind, which looks up fourteen required descendants by ID and
 * hands them, with the RelativeLayout root, to the private constructor. The fields cover five
 * EditTexts, six TextInputLayouts, a confirm Button, a toolbar and an AutoCompleteTextView.
 * Lookups run in a fixed order, and the first missing ID ends binding with an exception naming it,
 * so a returned binding holds only non-null views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class ActivityBeneficiaryMoneyTransferBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot; bind casts the root to RelativeLayout, so the
   * layout must start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five EditText fields are found by their own IDs, independently of the TextInputLayout
   * fields, and the binding records no link between a wrapper and any text field. Text can be read
   * from these fields directly, or through a TextInputLayout's getEditText.
   */
  @NonNull
  public final EditText accountHolderNameBene;

  @NonNull
  public final EditText accountNoBene;

  /**
   * amoun, amount, amount1, amountTextInputLayout, mobileNumbe and operator all share the
   * TextInputLayout type, so code that picks one of them by name gets no type check if the wrong
   * one is used.
   */
  @NonNull
  public final TextInputLayout amoun;

  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputLayout amount1;

  @NonNull
  public final EditText amountBene;

  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final EditText bankNameBene;

  /**
   * Typed as Button, so a view of another type under this ID fails the cast in bind with
   * ClassCastException rather than being reported missing.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText ifscBene;

  @NonNull
  public final TextInputLayout mobileNumbe;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Kept as AutoCompleteTextView so callers can reach its adapter and dropdown methods without a
   * cast.
   */
  @NonNull
  public final AutoCompleteTextView transactionType;

  /**
   * Parameters follow field order, and bind passes arguments in that same order. Because six
   * parameters share the TextInputLayout type and five share EditText, swapping two of them in the
   * call would still compile and bind the wrong views.
   */
  private ActivityBeneficiaryMoneyTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountHolderNameBene, @NonNull EditText accountNoBene,
      @NonNull TextInputLayout amoun, @NonNull TextInputLayout amount,
      @NonNull TextInputLayout amount1, @NonNull EditText amountBene,
      @NonNull TextInputLayout amountTextInputLayout, @NonNull EditText bankNameBene,
      @NonNull Button btnConfirm, @NonNull EditText ifscBene, @NonNull TextInputLayout mobileNumbe,
      @NonNull TextInputLayout operator, @NonNull Toolbar toolbar,
      @NonNull AutoCompleteTextView transactionType) {
    this.rootView = rootView;
    this.accountHolderNameBene = accountHolderNameBene;
    this.accountNoBene = accountNoBene;
    this.amoun = amoun;
    this.amount = amount;
    this.amount1 = amount1;
    this.amountBene = amountBene;
    this.amountTextInputLayout = amountTextInputLayout;
    this.bankNameBene = bankNameBene;
    this.btnConfirm = btnConfirm;
    this.ifscBene = ifscBene;
    this.mobileNumbe = mobileNumbe;
    this.operator = operator;
    this.toolbar = toolbar;
    this.transactionType = transactionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneficiaryMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneficiaryMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater's attach flag is false in every case,
    // and attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.activity_beneficiary_money_transfer, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneficiaryMoneyTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null, break leaves the block with id
    // naming that view. With several views missing, the first in field order is reported; for
    // example, accountNoBene would be named ahead of ifscBene.
    missingId: {
      id = R.id.account_holder_name_bene;
      // findChildViewById searches rootView's descendants and returns null when none has the ID.
      // That null is what sends control to the break.
      EditText accountHolderNameBene = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderNameBene == null) {
        break missingId;
      }

      id = R.id.account_no_bene;
      EditText accountNoBene = ViewBindings.findChildViewById(rootView, id);
      if (accountNoBene == null) {
        break missingId;
      }

      id = R.id.amoun;
      // The result is cast to TextInputLayout on assignment. A plain EditText carrying this ID
      // would throw ClassCastException here.
      TextInputLayout amoun = ViewBindings.findChildViewById(rootView, id);
      if (amoun == null) {
        break missingId;
      }

      id = R.id.amount;
      TextInputLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount1;
      TextInputLayout amount1 = ViewBindings.findChildViewById(rootView, id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.amount_bene;
      EditText amountBene = ViewBindings.findChildViewById(rootView, id);
      if (amountBene == null) {
        break missingId;
      }

      id = R.id.amount_text_input_layout;
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_bene;
      EditText bankNameBene = ViewBindings.findChildViewById(rootView, id);
      if (bankNameBene == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ifsc_bene;
      EditText ifscBene = ViewBindings.findChildViewById(rootView, id);
      if (ifscBene == null) {
        break missingId;
      }

      id = R.id.mobile_numbe;
      TextInputLayout mobileNumbe = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumbe == null) {
        break missingId;
      }

      id = R.id.operator;
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      AutoCompleteTextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The root cast fails if the layout's
      // top element is not a RelativeLayout.
      return new ActivityBeneficiaryMoneyTransferBinding((RelativeLayout) rootView,
          accountHolderNameBene, accountNoBene, amoun, amount, amount1, amountBene,
          amountTextInputLayout, bankNameBene, btnConfirm, ifscBene, mobileNumbe, operator, toolbar,
          transactionType);
    }
    // Reached only through a break. The numeric ID is resolved to its package:type/name form to
    // build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
