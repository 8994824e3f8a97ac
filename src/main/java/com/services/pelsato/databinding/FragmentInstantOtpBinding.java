/*
 * Binds the fragment_instant_otp layout: a RelativeLayout root with a Button, a TextView, the
 * app's own OtpEditText and an appcompat Toolbar, each exposed as a final typed field. inflate
 * creates the tree and passes its root to bind. bind resolves the four ids in declaration order
 * and returns a complete binding or throws, naming the first id not found.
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

public final class FragmentInstantOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView otpDigit;

  /**
   * The layout must declare OtpEditText, or a subclass, under otp_instant. Any other widget there
   * passes the null check but fails the assignment with ClassCastException.
   */
  @NonNull
  public final OtpEditText otpInstant;

  @NonNull
  public final Toolbar toolbar;

  private FragmentInstantOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmationButton, @NonNull TextView otpDigit,
      @NonNull OtpEditText otpInstant, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.otpDigit = otpDigit;
    this.otpInstant = otpInstant;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_instant_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if toolbar is the only missing id, the first three lookups succeed and the thrown
    // message names toolbar.
    missingId: {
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

      // The expected type is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar, so a
      // platform Toolbar under this id would fail the assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentInstantOtpBinding((RelativeLayout) rootView, confirmationButton, otpDigit,
          otpInstant, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
