/*
 * Builds a binding for the activity_fino_money_transfer layout: fourteen typed, non-null views
 * plus the RelativeLayout root. The inflate overloads create the tree and delegate to bind, which
 * can also wrap a tree inflated elsewhere. bind looks the ids up in a fixed order and returns a
 * binding only when all of them resolve; at the first miss it throws, naming that id. Six fields
 * (amoun, amount, amount1, amountTextInputLayout, mobileNumbe, operator) are TextInputLayout
 * containers; the five fields ending in Bene are plain EditText fields.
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

public final class ActivityFinoMoneyTransferBinding implements ViewBinding {
  /**
   * Layout root; private, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountHolderNameBene;

  @NonNull
  public final EditText accountNoBene;

  /**
   * TextInputLayout containers such as this one hold no text of their own; getEditText() returns
   * the field inside.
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
   * Shows suggestions only once an adapter has been given through setAdapter; the binding sets
   * none itself.
   */
  @NonNull
  public final AutoCompleteTextView transactionType;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ActivityFinoMoneyTransferBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityFinoMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinoMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.activity_fino_money_transfer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinoMoneyTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null jumps past the return to the exception, with id
    // left at that view.
    missingId: {
      id = R.id.account_holder_name_bene;
      // findChildViewById checks rootView's descendants, not rootView itself.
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

      // Reached only after all fourteen lookups succeed; the cast then requires rootView to be a
      // RelativeLayout, or a ClassCastException is thrown instead.
      return new ActivityFinoMoneyTransferBinding((RelativeLayout) rootView, accountHolderNameBene,
          accountNoBene, amoun, amount, amount1, amountBene, amountTextInputLayout, bankNameBene,
          btnConfirm, ifscBene, mobileNumbe, operator, toolbar, transactionType);
    }
    // Reports the first missing id in lookup order, e.g. "Missing required view with ID:
    // com.services.pelsato:id/account_holder_name_bene".
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if both amoun and btn_confirm are missing, amoun comes third in the order and
    // btn_confirm ninth, so amoun is reported and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
