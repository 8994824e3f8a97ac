/*
 * Gives typed access to the five required views of the activity_otp_verification layout: two
 * TextInputLayouts, two EditTexts and a Button. Callers get it through inflate or bind; bind
 * checks every id in a fixed order and either wraps them with the RelativeLayout root or throws
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextInputLayout here, while the municipality tax binding types the same amount id as
   * an EditText; each binding follows its own layout.
   */
  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final EditText otpText;

  @NonNull
  public final EditText password;

  private ActivityOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout amount, @NonNull Button loginBtn, @NonNull TextInputLayout otpLayout,
      @NonNull EditText otpText, @NonNull EditText password) {
    this.rootView = rootView;
    this.amount = amount;
    this.loginBtn = loginBtn;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.password = password;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the returned view
    // stays the layout's own root; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if several ids are absent, the one checked first is the
      // one named.
      id = R.id.amount;
      TextInputLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      TextInputLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otp_text;
      EditText otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the cast throws a ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityOtpVerificationBinding((RelativeLayout) rootView, amount, loginBtn,
          otpLayout, otpText, password);
    }
    // Example: if amount and login_btn are present but otp_layout is not, id still holds
    // R.id.otp_layout here, so the thrown message names that resource and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
