/*
 * Binds the delete_bene_otp_layout layout to typed public fields. Its RelativeLayout root holds
 * five EditTexts, five TextInputLayouts, two Buttons and a TextView. Both inflate overloads pass
 * the inflated layout root to bind. bind finds all thirteen children by id in a fixed order and
 * constructs the binding only when each is present. The first missing child aborts the build with
 * a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class DeleteBeneOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountHolderNameBene;

  @NonNull
  public final EditText accountNoBene;

  /**
   * amoun, amount and amount1 are three separate TextInputLayouts, each bound from the id of the
   * same name. Likewise, operato and operator below are two distinct views.
   */
  @NonNull
  public final TextInputLayout amoun;

  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputLayout amount1;

  /**
   * A plain TextView bound from R.id.bank_name, distinct from the bankNameBene EditText bound from
   * R.id.bank_name_bene.
   */
  @NonNull
  public final TextView bankName;

  @NonNull
  public final EditText bankNameBene;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText ifscBene;

  @NonNull
  public final TextInputLayout operato;

  @NonNull
  public final TextInputLayout operator;

  /**
   * Bound from R.id.otp_delete, the last id that bind looks up.
   */
  @NonNull
  public final EditText otpDelete;

  private DeleteBeneOtpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountHolderNameBene, @NonNull EditText accountNoBene,
      @NonNull TextInputLayout amoun, @NonNull TextInputLayout amount,
      @NonNull TextInputLayout amount1, @NonNull TextView bankName, @NonNull EditText bankNameBene,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull EditText ifscBene,
      @NonNull TextInputLayout operato, @NonNull TextInputLayout operator,
      @NonNull EditText otpDelete) {
    this.rootView = rootView;
    this.accountHolderNameBene = accountHolderNameBene;
    this.accountNoBene = accountNoBene;
    this.amoun = amoun;
    this.amount = amount;
    this.amount1 = amount1;
    this.bankName = bankName;
    this.bankNameBene = bankNameBene;
    this.cancel = cancel;
    this.confirm = confirm;
    this.ifscBene = ifscBene;
    this.operato = operato;
    this.operator = operator;
    this.otpDelete = otpDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBeneOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached, and its root layout_ attributes get no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBeneOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind expects. Attaching is then
    // done with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_bene_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBeneOtpLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // The thirteen lookups run in field order, and the first null breaks out with id still naming
    // that view. For example, a layout lacking both ifsc_bene and otp_delete reports only
    // ifsc_bene.
    missingId: {
      id = R.id.account_holder_name_bene;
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

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_bene;
      EditText bankNameBene = ViewBindings.findChildViewById(rootView, id);
      if (bankNameBene == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ifsc_bene;
      EditText ifscBene = ViewBindings.findChildViewById(rootView, id);
      if (ifscBene == null) {
        break missingId;
      }

      id = R.id.operato;
      TextInputLayout operato = ViewBindings.findChildViewById(rootView, id);
      if (operato == null) {
        break missingId;
      }

      id = R.id.operator;
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.otp_delete;
      EditText otpDelete = ViewBindings.findChildViewById(rootView, id);
      if (otpDelete == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DeleteBeneOtpLayoutBinding((RelativeLayout) rootView, accountHolderNameBene,
          accountNoBene, amoun, amount, amount1, bankName, bankNameBene, cancel, confirm, ifscBene,
          operato, operator, otpDelete);
    }
    // This point is reached only through a break, with id set to the first missing view;
    // getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
