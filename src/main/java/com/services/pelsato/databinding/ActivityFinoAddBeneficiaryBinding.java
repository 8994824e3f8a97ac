/*
 * Binds the activity_fino_add_beneficiary layout into twelve typed, non-null view references plus
 * its RelativeLayout root. Either inflate overload builds the view tree and passes it to bind,
 * which is the one place that constructs the object. bind walks a fixed list of ids and either
 * returns a fully populated binding or throws, naming the first id it could not find. Four of the
 * fields (amount, amount1, mobileNumbe, operator) hold TextInputLayout containers rather than
 * editable text fields.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class ActivityFinoAddBeneficiaryBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountNumber;

  /**
   * A TextInputLayout container, not an editable field; its text is reached through getEditText(),
   * which returns the EditText inside it.
   */
  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputLayout amount1;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText holderName;

  @NonNull
  public final TextView ifscDetails;

  @NonNull
  public final EditText ifscText;

  @NonNull
  public final TextInputLayout mobileNumbe;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validateAccount;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityFinoAddBeneficiaryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountNumber, @NonNull TextInputLayout amount,
      @NonNull TextInputLayout amount1, @NonNull EditText bankName, @NonNull EditText holderName,
      @NonNull TextView ifscDetails, @NonNull EditText ifscText,
      @NonNull TextInputLayout mobileNumbe, @NonNull TextInputLayout operator,
      @NonNull Button rechargeButton, @NonNull Toolbar toolbar, @NonNull TextView validateAccount) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.amount1 = amount1;
    this.bankName = bankName;
    this.holderName = holderName;
    this.ifscDetails = ifscDetails;
    this.ifscText = ifscText;
    this.mobileNumbe = mobileNumbe;
    this.operator = operator;
    this.rechargeButton = rechargeButton;
    this.toolbar = toolbar;
    this.validateAccount = validateAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinoAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinoAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not parent; attaching
    // is then done separately below.
    View root = inflater.inflate(R.layout.activity_fino_add_beneficiary, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinoAddBeneficiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block early, skipping the constructor call and falling through
    // to the exception.
    missingId: {
      id = R.id.account_number;
      // The search covers rootView's descendants, not rootView itself.
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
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

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.holder_name;
      EditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.ifsc_details;
      TextView ifscDetails = ViewBindings.findChildViewById(rootView, id);
      if (ifscDetails == null) {
        break missingId;
      }

      id = R.id.ifsc_text;
      EditText ifscText = ViewBindings.findChildViewById(rootView, id);
      if (ifscText == null) {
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

      id = R.id.recharge_button;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validate_account;
      TextView validateAccount = ViewBindings.findChildViewById(rootView, id);
      if (validateAccount == null) {
        break missingId;
      }

      // Reached only if all twelve views were found; the cast then requires rootView to be a
      // RelativeLayout.
      return new ActivityFinoAddBeneficiaryBinding((RelativeLayout) rootView, accountNumber, amount,
          amount1, bankName, holderName, ifscDetails, ifscText, mobileNumbe, operator,
          rechargeButton, toolbar, validateAccount);
    }
    // Reports the first missing id in lookup order, in the "package:type/entry" form, e.g.
    // com.services.pelsato:id/account_number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces from whichever inflate or bind call the caller made. A layout edit that
    // drops or renames one of these ids therefore fails when the screen is built, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
