/*
 * Wraps the activity_forgot_pin layout and exposes eight of its child views as typed, final
 * fields. inflate creates the view tree and hands its root to bind, which looks each id up in turn
 * and either builds the binding or throws for the first id it cannot find. getRoot hands back the
 * root view that bind was given.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

/**
 * Instances exist only after bind has found every view, so no field is ever null.
 */
public final class ActivityForgotPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialTextView operator;

  @NonNull
  public final RelativeLayout r1;

  /**
   * Private; called only from bind, which has already null-checked each argument.
   */
  private ActivityForgotPinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout amountLayout, @NonNull ImageView backImage, @NonNull EditText email,
      @NonNull EditText mobileNumber, @NonNull TextInputLayout mobileNumberLayout,
      @NonNull Button nextButton, @NonNull MaterialTextView operator, @NonNull RelativeLayout r1) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.backImage = backImage;
    this.email = email;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.nextButton = nextButton;
    this.operator = operator;
    this.r1 = r1;
  }

  /**
   * Returns the root passed to bind, not any of the looked-up children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, when asked for, happens through addView, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_forgot_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPinBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      // A view under this id that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.r1;
      // Looked up among the children of rootView like the others; a root that itself carries this
      // id does not satisfy it.
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityForgotPinBinding((RelativeLayout) rootView, amountLayout, backImage, email,
          mobileNumber, mobileNumberLayout, nextButton, operator, r1);
    }
    // Turns the numeric id into its resource name, so a missing email view yields a message ending
    // in a name of the form package:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
