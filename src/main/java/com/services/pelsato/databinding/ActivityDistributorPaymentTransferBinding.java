/*
 * Binds the activity_distributor_payment_transfer layout to typed fields: a RelativeLayout root
 * with text fields, several TextInputLayout wrappers, a button and a toolbar. inflate builds the
 * view tree and hands its root to bind. bind looks up twelve views by id in a fixed order and
 * passes them to the private constructor. A binding either has every field set or is never
 * created, because the first missing id ends bind with a NullPointerException. Wrappers and their
 * text fields are looked up separately, for example amount_layout and amount; bankAccountLayout
 * and tidUtrLayout are bound without a matching text field in this class.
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

public final class ActivityDistributorPaymentTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputLayout bankAccountLayout;

  @NonNull
  public final Button btnPaymentTransfer;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextInputLayout dateLayout;

  /**
   * Typed as AutoCompleteTextView rather than EditText, so that widget's adapter methods can be
   * used on it without a cast.
   */
  @NonNull
  public final AutoCompleteTextView paymentMode;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final EditText selectUser;

  @NonNull
  public final TextInputLayout tidUtrLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: only bind creates instances, after checking each argument for null; every field is
   * final.
   */
  private ActivityDistributorPaymentTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull TextInputLayout bankAccountLayout, @NonNull Button btnPaymentTransfer,
      @NonNull EditText date, @NonNull TextInputLayout dateLayout,
      @NonNull AutoCompleteTextView paymentMode, @NonNull TextInputLayout paymentModeLayout,
      @NonNull EditText remarks, @NonNull EditText selectUser, @NonNull TextInputLayout tidUtrLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.bankAccountLayout = bankAccountLayout;
    this.btnPaymentTransfer = btnPaymentTransfer;
    this.date = date;
    this.dateLayout = dateLayout;
    this.paymentMode = paymentMode;
    this.paymentModeLayout = paymentModeLayout;
    this.remarks = remarks;
    this.selectUser = selectUser;
    this.tidUtrLayout = tidUtrLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDistributorPaymentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorPaymentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the step below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_distributor_payment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorPaymentTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If amount_layout and toolbar were both
      // missing, the break happens at amount_layout, so only it is named.
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      TextInputLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.btn_payment_transfer;
      Button btnPaymentTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentTransfer == null) {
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

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.select_user;
      EditText selectUser = ViewBindings.findChildViewById(rootView, id);
      if (selectUser == null) {
        break missingId;
      }

      id = R.id.tid_utr_layout;
      TextInputLayout tidUtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (tidUtrLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityDistributorPaymentTransferBinding((RelativeLayout) rootView, amount,
          amountLayout, bankAccountLayout, btnPaymentTransfer, date, dateLayout, paymentMode,
          paymentModeLayout, remarks, selectUser, tidUtrLayout, toolbar);
    }
    // id holds the id of the lookup that failed, so a missing remarks field gives a message ending
    // in id/remarks, from the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
