/*
 * Gives typed access to the views of the AEPS OTP authentication layout, including an OtpEditText
 * input. inflate builds the tree from R.layout.activity_aeps_otp_authentication and passes its
 * root to bind. bind finds five child views by id in order. It returns a binding only when all
 * five are present; otherwise it throws, naming the first missing id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.OtpEditText;
import com.services.pelsato.R;

public final class ActivityAepsOtpAuthenticationBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView otpDigit;

  /**
   * The view with id otp_instant must be an OtpEditText or a subclass, or bind throws on
   * assignment.
   */
  @NonNull
  public final OtpEditText otpInstant;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAepsOtpAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmationButton, @NonNull TextView otpDigit,
      @NonNull OtpEditText otpInstant, @NonNull TextView resendOtp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.otpDigit = otpDigit;
    this.otpInstant = otpInstant;
    this.resendOtp = resendOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsOtpAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsOtpAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is what bind receives. When attachToParent is true,
    // the root is added afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_aeps_otp_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsOtpAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // A null lookup ends the block at once, so later views are not searched for.
      id = R.id.confirmation_button;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.otp_digit;
      TextView otpDigit = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit == null) {
        break missingId;
      }

      id = R.id.otp_instant;
      OtpEditText otpInstant = ViewBindings.findChildViewById(rootView, id);
      if (otpInstant == null) {
        break missingId;
      }

      // Example: if resendOtp is absent while the first three views exist, the exception names
      // resendOtp even if toolbar is also missing.
      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAepsOtpAuthenticationBinding((RelativeLayout) rootView, confirmationButton,
          otpDigit, otpInstant, resendOtp, toolbar);
    }
    // Runs only after a break and uses the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
