/*
 * Wraps the view tree of the activity_instant_payment layout, with a RelativeLayout root and
 * twenty-four required child views found by ID. Both inflate overloads create the tree and pass
 * its root to bind. bind looks every view up in field order and fails fast on the first one
 * missing. Only when all are present does it call the private constructor, so a returned binding
 * never holds a null view. Nothing besides these final references is stored.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

/**
 * Because the constructor is private, bind is the only factory, and each public field has passed
 * its null check before a binding is handed out.
 */
public final class ActivityInstantPaymentBinding implements ViewBinding {
  /**
   * The root given to bind, exposed through getRoot after a cast to RelativeLayout; a different
   * root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText accountHolderName;

  @NonNull
  public final EditText accountNumber;

  /**
   * amou, amoun, amount and amount1 each bind a separate ID and are all TextInputLayouts; in this
   * binding only amountInstant is an EditText.
   */
  @NonNull
  public final TextInputLayout amou;

  @NonNull
  public final TextInputLayout amoun;

  /**
   * Unlike the amount field of ActivityHospitalBinding, which is an EditText, this one is a
   * TextInputLayout, so code shared between the two screens cannot treat them alike.
   */
  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputLayout amount1;

  @NonNull
  public final EditText amountInstant;

  @NonNull
  public final EditText bankName;

  /**
   * Bound from R.id.btn_Proceed; the field name is the camel-cased form of that ID, so renaming
   * the ID changes this field's name as well.
   */
  @NonNull
  public final Button btnProceed;

  /**
   * A FrameLayout, not a fragment; bind only requires that a view with this ID exists.
   */
  @NonNull
  public final FrameLayout fragmentLayout1;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final TextView ifscDetails;

  /**
   * mobileNum, mobileNumbe and mobileNumberLayout are three distinct TextInputLayout IDs, while
   * mobileNumber is the EditText.
   */
  @NonNull
  public final TextInputLayout mobileNum;

  @NonNull
  public final TextInputLayout mobileNumbe;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout operator;

  /**
   * postpaid and prepaid are bound by their own IDs. bind does not check that they sit inside
   * radioGroup.
   */
  @NonNull
  public final AppCompatRadioButton postpaid;

  @NonNull
  public final AppCompatRadioButton prepaid;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText reEnterAccount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An AutoCompleteTextView, so it accepts free text as well as suggestions from whatever adapter
   * is set on it.
   */
  @NonNull
  public final AutoCompleteTextView transactionType;

  @NonNull
  public final TextView validateAccount;

  /**
   * Stores the twenty-four views and the root without further checks, relying on bind to have
   * rejected any null.
   */
  private ActivityInstantPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText accountHolderName, @NonNull EditText accountNumber,
      @NonNull TextInputLayout amou, @NonNull TextInputLayout amoun,
      @NonNull TextInputLayout amount, @NonNull TextInputLayout amount1,
      @NonNull EditText amountInstant, @NonNull EditText bankName, @NonNull Button btnProceed,
      @NonNull FrameLayout fragmentLayout1, @NonNull EditText ifscCode,
      @NonNull TextView ifscDetails, @NonNull TextInputLayout mobileNum,
      @NonNull TextInputLayout mobileNumbe, @NonNull EditText mobileNumber,
      @NonNull TextInputLayout mobileNumberLayout, @NonNull TextInputLayout operator,
      @NonNull AppCompatRadioButton postpaid, @NonNull AppCompatRadioButton prepaid,
      @NonNull RadioGroup radioGroup, @NonNull EditText reEnterAccount, @NonNull Toolbar toolbar,
      @NonNull AutoCompleteTextView transactionType, @NonNull TextView validateAccount) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountNumber = accountNumber;
    this.amou = amou;
    this.amoun = amoun;
    this.amount = amount;
    this.amount1 = amount1;
    this.amountInstant = amountInstant;
    this.bankName = bankName;
    this.btnProceed = btnProceed;
    this.fragmentLayout1 = fragmentLayout1;
    this.ifscCode = ifscCode;
    this.ifscDetails = ifscDetails;
    this.mobileNum = mobileNum;
    this.mobileNumbe = mobileNumbe;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.operator = operator;
    this.postpaid = postpaid;
    this.prepaid = prepaid;
    this.radioGroup = radioGroup;
    this.reEnterAccount = reEnterAccount;
    this.toolbar = toolbar;
    this.transactionType = transactionType;
    this.validateAccount = validateAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout params declared on the root element in XML are not applied; equal to
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityInstantPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false returns the layout root, which bind needs, while parent
   * still supplies layout params; the root is then added by hand. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityInstantPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instant_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Checks run in declaration order and stop at the first null. If ifsc_code and toolbar are
    // both absent, id ends as R.id.ifsc_code and toolbar is never looked up.
    missingId: {
      id = R.id.account_holder_name;
      EditText accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.account_number;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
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

      id = R.id.amount_instant;
      EditText amountInstant = ViewBindings.findChildViewById(rootView, id);
      if (amountInstant == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // The ID keeps its capital P; the lookup uses R.id.btn_Proceed exactly, not a lower-cased
      // form.
      id = R.id.btn_Proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.fragment_layout1;
      FrameLayout fragmentLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout1 == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      EditText ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifsc_details;
      TextView ifscDetails = ViewBindings.findChildViewById(rootView, id);
      if (ifscDetails == null) {
        break missingId;
      }

      id = R.id.mobile_num;
      TextInputLayout mobileNum = ViewBindings.findChildViewById(rootView, id);
      if (mobileNum == null) {
        break missingId;
      }

      id = R.id.mobile_numbe;
      TextInputLayout mobileNumbe = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumbe == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number_layout;
      TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.operator;
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.postpaid;
      AppCompatRadioButton postpaid = ViewBindings.findChildViewById(rootView, id);
      if (postpaid == null) {
        break missingId;
      }

      id = R.id.prepaid;
      AppCompatRadioButton prepaid = ViewBindings.findChildViewById(rootView, id);
      if (prepaid == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.re_enter_account;
      EditText reEnterAccount = ViewBindings.findChildViewById(rootView, id);
      if (reEnterAccount == null) {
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

      id = R.id.validate_account;
      TextView validateAccount = ViewBindings.findChildViewById(rootView, id);
      if (validateAccount == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups returned a view.
      return new ActivityInstantPaymentBinding((RelativeLayout) rootView, accountHolderName,
          accountNumber, amou, amoun, amount, amount1, amountInstant, bankName, btnProceed,
          fragmentLayout1, ifscCode, ifscDetails, mobileNum, mobileNumbe, mobileNumber,
          mobileNumberLayout, operator, postpaid, prepaid, radioGroup, reEnterAccount, toolbar,
          transactionType, validateAccount);
    }
    // Converts the failing numeric ID into a package:id/entry name, so the message identifies the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
