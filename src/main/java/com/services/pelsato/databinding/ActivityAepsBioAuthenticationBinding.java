/*
 * Gives typed access to the views of the AEPS biometric authentication layout. inflate builds the
 * tree from R.layout.activity_aeps_bio_authentication and hands its root to bind. bind looks up
 * seven child views by id, one after another, and returns a binding only if all are found.
 * Otherwise it throws with the resource name of the first missing one. Fields are final and set
 * once by the private constructor.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class ActivityAepsBioAuthenticationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it must be a RelativeLayout because bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aadhaarNumber;

  @NonNull
  public final MaterialButton captureBtn;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final TextInputLayout consumerNumberLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAepsBioAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText aadhaarNumber, @NonNull MaterialButton captureBtn,
      @NonNull CheckBox checkboxTerms, @NonNull TextInputLayout consumerNumberLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aadhaarNumber = aadhaarNumber;
    this.captureBtn = captureBtn;
    this.checkboxTerms = checkboxTerms;
    this.consumerNumberLayout = consumerNumberLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsBioAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsBioAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the value bound is the inflated root, not the parent. A
    // requested attach is done by hand afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aeps_bio_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsBioAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Each lookup returns null when no view with that id is found, which ends the block. A view
      // of the wrong class throws ClassCastException on assignment instead.
      id = R.id.aadhaar_number;
      EditText aadhaarNumber = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNumber == null) {
        break missingId;
      }

      id = R.id.capture_btn;
      MaterialButton captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.consumer_number_layout;
      TextInputLayout consumerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumberLayout == null) {
        break missingId;
      }

      // Example: if text1 and toolbar are both missing, id holds R.id.text1 when the block is
      // left, so only text1 is named.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The only normal exit; all seven views were found.
      return new ActivityAepsBioAuthenticationBinding((RelativeLayout) rootView, aadhaarNumber,
          captureBtn, checkboxTerms, consumerNumberLayout, text1, text2, toolbar);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
