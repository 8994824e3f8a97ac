/*
 * Binds R.layout.activity_loan_payment_main: the inflate methods create the tree and hand it to
 * bind, which finds fourteen descendant views by id and stores them in final public fields. The
 * lookups run in field order and stop at the first one that fails, and the exception message then
 * names that id. The root must be a RelativeLayout, because bind casts it to one once every lookup
 * has passed. An instance never changes after bind builds it.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * Only bind can create an instance, so every public field in a live object refers to a view that
 * was found.
 */
public final class ActivityLoanPaymentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accVerify;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText bank;

  @NonNull
  public final EditText beneficiaryNumber;

  @NonNull
  public final EditText beneficiaryfName;

  @NonNull
  public final EditText beneficiarylName;

  /**
   * container and ifscLayout are LinearLayout views nested inside the tree; they are separate from
   * the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button createbene;

  /**
   * ifsc and ifscCode are two distinct EditText views with different ids; both must exist for bind
   * to succeed.
   */
  @NonNull
  public final EditText ifsc;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final LinearLayout ifscLayout;

  @NonNull
  public final TextView senderLabel;

  @NonNull
  public final TextView senderNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the checked views in parameter order; it does no lookups of its own.
   */
  private ActivityLoanPaymentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accVerify, @NonNull EditText accountNumber, @NonNull EditText bank,
      @NonNull EditText beneficiaryNumber, @NonNull EditText beneficiaryfName,
      @NonNull EditText beneficiarylName, @NonNull LinearLayout container,
      @NonNull Button createbene, @NonNull EditText ifsc, @NonNull EditText ifscCode,
      @NonNull LinearLayout ifscLayout, @NonNull TextView senderLabel,
      @NonNull TextView senderNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accVerify = accVerify;
    this.accountNumber = accountNumber;
    this.bank = bank;
    this.beneficiaryNumber = beneficiaryNumber;
    this.beneficiaryfName = beneficiaryfName;
    this.beneficiarylName = beneficiarylName;
    this.container = container;
    this.createbene = createbene;
    this.ifsc = ifsc;
    this.ifscCode = ifscCode;
    this.ifscLayout = ifscLayout;
    this.senderLabel = senderLabel;
    this.senderNumber = senderNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityLoanPaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root itself; parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_loan_payment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so bind's lookups and casts apply equally to attached and
    // detached roots.
    return bind(root);
  }

  @NonNull
  public static ActivityLoanPaymentMainBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check jumps past the return to the throw below, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.accVerify;
      // The call returns null when no descendant has this id, and throws ClassCastException when
      // the view found there is not a TextView.
      TextView accVerify = ViewBindings.findChildViewById(rootView, id);
      if (accVerify == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bank;
      EditText bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.beneficiaryNumber;
      EditText beneficiaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryNumber == null) {
        break missingId;
      }

      id = R.id.beneficiaryfName;
      EditText beneficiaryfName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryfName == null) {
        break missingId;
      }

      id = R.id.beneficiarylName;
      EditText beneficiarylName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiarylName == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createbene;
      Button createbene = ViewBindings.findChildViewById(rootView, id);
      if (createbene == null) {
        break missingId;
      }

      id = R.id.ifsc;
      EditText ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      EditText ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifscLayout;
      LinearLayout ifscLayout = ViewBindings.findChildViewById(rootView, id);
      if (ifscLayout == null) {
        break missingId;
      }

      id = R.id.senderLabel;
      TextView senderLabel = ViewBindings.findChildViewById(rootView, id);
      if (senderLabel == null) {
        break missingId;
      }

      id = R.id.senderNumber;
      TextView senderNumber = ViewBindings.findChildViewById(rootView, id);
      if (senderNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the RelativeLayout cast is the final
      // check.
      return new ActivityLoanPaymentMainBinding((RelativeLayout) rootView, accVerify, accountNumber,
          bank, beneficiaryNumber, beneficiaryfName, beneficiarylName, container, createbene, ifsc,
          ifscCode, ifscLayout, senderLabel, senderNumber, toolbar);
    }
    // Example: if the layout has no view with id senderNumber, every earlier lookup passes, id
    // still holds R.id.senderNumber, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
