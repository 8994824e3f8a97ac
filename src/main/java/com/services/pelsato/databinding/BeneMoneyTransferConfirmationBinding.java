/*
 * Binds a RelativeLayout-rooted form of fifteen views: six EditTexts, six TextInputLayouts, two
 * Buttons and an AndroidX Toolbar. Callers create the binding with either inflate overload or pass
 * an existing tree to bind. bind looks up every ID in declaration order and builds the binding
 * only when all fifteen are found. Otherwise it throws a NullPointerException that names the first
 * missing ID.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BeneMoneyTransferConfirmationBinding implements ViewBinding {
  /**
   * Root of the form, returned by getRoot. All public fields are views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountHolderNameBene;

  @NonNull
  public final EditText accountNoBene;

  /**
   * amon, amou, amoun, amount and amount1 each come from their own ID (R.id.amon and so on).
   * Renaming one in the layout breaks only that lookup.
   */
  @NonNull
  public final TextInputLayout amon;

  @NonNull
  public final TextInputLayout amou;

  @NonNull
  public final TextInputLayout amoun;

  /**
   * amount is a TextInputLayout, not an EditText. The EditText found under amount_bene is the
   * separate field amountBene.
   */
  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputLayout amount1;

  @NonNull
  public final EditText amountBene;

  @NonNull
  public final EditText bankNameBene;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText ifscBene;

  @NonNull
  public final TextInputLayout operator;

  /**
   * This is the appcompat Toolbar. If the layout's toolbar view is the platform
   * android.widget.Toolbar, the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText transactionType;

  /**
   * Private, so every instance comes from bind with all fifteen views present.
   */
  private BeneMoneyTransferConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountHolderNameBene, @NonNull EditText accountNoBene,
      @NonNull TextInputLayout amon, @NonNull TextInputLayout amou, @NonNull TextInputLayout amoun,
      @NonNull TextInputLayout amount, @NonNull TextInputLayout amount1,
      @NonNull EditText amountBene, @NonNull EditText bankNameBene, @NonNull Button btn,
      @NonNull Button btnCancel, @NonNull EditText ifscBene, @NonNull TextInputLayout operator,
      @NonNull Toolbar toolbar, @NonNull EditText transactionType) {
    this.rootView = rootView;
    this.accountHolderNameBene = accountHolderNameBene;
    this.accountNoBene = accountNoBene;
    this.amon = amon;
    this.amou = amou;
    this.amoun = amoun;
    this.amount = amount;
    this.amount1 = amount1;
    this.amountBene = amountBene;
    this.bankNameBene = bankNameBene;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.ifscBene = ifscBene;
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
  public static BeneMoneyTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneMoneyTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. Whether to attach is decided just
    // below.
    View root = inflater.inflate(R.layout.bene_money_transfer_confirmation, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException. Adding
    // happens before bind, so a bind failure still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneMoneyTransferConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID that failed. The code
    // after the block exists only to report it.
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

      id = R.id.amon;
      TextInputLayout amon = ViewBindings.findChildViewById(rootView, id);
      if (amon == null) {
        break missingId;
      }

      id = R.id.amou;
      TextInputLayout amou = ViewBindings.findChildViewById(rootView, id);
      if (amou == null) {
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

      id = R.id.bank_name_bene;
      EditText bankNameBene = ViewBindings.findChildViewById(rootView, id);
      if (bankNameBene == null) {
        break missingId;
      }

      // btn is checked before btn_cancel, so if both are missing, btn is the one reported.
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

      id = R.id.ifsc_bene;
      EditText ifscBene = ViewBindings.findChildViewById(rootView, id);
      if (ifscBene == null) {
        break missingId;
      }

      id = R.id.operator;
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      // The lookup result is cast to the appcompat Toolbar here. A view of another class throws
      // ClassCastException instead of reaching the null check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      EditText transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast fails with
      // ClassCastException if rootView is not a RelativeLayout.
      return new BeneMoneyTransferConfirmationBinding((RelativeLayout) rootView, accountHolderNameBene,
          accountNoBene, amon, amou, amoun, amount, amount1, amountBene, bankNameBene, btn,
          btnCancel, ifscBene, operator, toolbar, transactionType);
    }
    // Converts the numeric ID to its package:type/entry resource name, so the message reads like
    // Missing required view with ID: followed by a name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
