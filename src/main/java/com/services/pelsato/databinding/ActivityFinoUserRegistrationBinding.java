/*
 * Wraps the activity_fino_user_registration layout so callers reach its widgets through typed
 * fields instead of repeated id lookups. inflate builds the view tree and passes its root to bind,
 * and bind looks up thirteen child views by id, in a fixed order, before building the object. The
 * private constructor only stores what bind found, so every instance holds a full set of non-null
 * views. Any missing id makes bind throw instead of returning a partial binding.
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
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

/**
 * Each public field is final and set once in the constructor, so it keeps pointing at the same
 * widget for the life of this object.
 */
public final class ActivityFinoUserRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout amoun;

  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextInputLayout amount1;

  @NonNull
  public final MaterialTextView district;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final EditText otp;

  @NonNull
  public final EditText pinCode;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText senderAddress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check there.
   */
  private ActivityFinoUserRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout amoun, @NonNull TextInputLayout amount,
      @NonNull TextInputLayout amount1, @NonNull MaterialTextView district,
      @NonNull EditText firstName, @NonNull EditText lastName,
      @NonNull TextInputLayout mobileNumberLayout, @NonNull TextInputLayout operator,
      @NonNull EditText otp, @NonNull EditText pinCode, @NonNull Button registerButton,
      @NonNull EditText senderAddress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amoun = amoun;
    this.amount = amount;
    this.amount1 = amount1;
    this.district = district;
    this.firstName = firstName;
    this.lastName = lastName;
    this.mobileNumberLayout = mobileNumberLayout;
    this.operator = operator;
    this.otp = otp;
    this.pinCode = pinCode;
    this.registerButton = registerButton;
    this.senderAddress = senderAddress;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is what an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityFinoUserRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinoUserRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true; the parent is
    // passed only so the root can get layout params from it, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_fino_user_registration, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinoUserRegistrationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // The id is stored before each lookup, so a failed lookup leaves id pointing at the missing
      // view rather than the previous one.
      id = R.id.amoun;
      // findChildViewById searches the children of rootView and returns its result as the declared
      // type, so a widget of another class under this id gives a ClassCastException here rather
      // than a null.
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

      id = R.id.district;
      MaterialTextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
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

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.pin_code;
      EditText pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sender_address;
      EditText senderAddress = ViewBindings.findChildViewById(rootView, id);
      if (senderAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast assumes the layout's root element
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityFinoUserRegistrationBinding((RelativeLayout) rootView, amoun, amount,
          amount1, district, firstName, lastName, mobileNumberLayout, operator, otp, pinCode,
          registerButton, senderAddress, toolbar);
    }
    // If, say, the first six views exist but the operator lookup returns null, id is R.id.operator
    // here and the message ends with a name of the form package:id/operator; only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
