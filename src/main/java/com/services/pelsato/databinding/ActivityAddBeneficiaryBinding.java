/*
 * Gives typed access to the views of the add-beneficiary layout, so callers use fields instead of
 * id lookups. inflate builds the tree from R.layout.activity_add_beneficiary and passes its root
 * to bind. bind finds twelve child views by id in a fixed order, then either returns a binding
 * holding all of them or throws, naming the first one it could not find. Every field is final and
 * set once in the private constructor, so any instance comes from bind with all views present.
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

public final class ActivityAddBeneficiaryBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. bind casts it to RelativeLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountNumber;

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

  private ActivityAddBeneficiaryBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so the root itself, not the
    // parent, is returned and bound. The parent is still passed so the root's layout params suit
    // it. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest. Each result must be of its declared class, or the assignment throws
      // ClassCastException.
      id = R.id.account_number;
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

      // Example: if bank_name is absent, the three lookups above succeed and id becomes
      // R.id.bank_name. The break then skips every later lookup and the constructor, and the
      // exception reports bank_name's resource name.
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

      // Reached only when all twelve lookups returned views.
      return new ActivityAddBeneficiaryBinding((RelativeLayout) rootView, accountNumber, amount,
          amount1, bankName, holderName, ifscDetails, ifscText, mobileNumbe, operator, rechargeButton,
          toolbar, validateAccount);
    }
    // Runs only after a break; it turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
