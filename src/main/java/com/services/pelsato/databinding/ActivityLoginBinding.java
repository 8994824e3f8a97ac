/*
 * Binds R.layout.activity_login to an object with five final fields for its buttons, its text view
 * and its input views; the inflate methods inflate the layout and pass it to bind. bind finds each
 * view by id in field order and throws at the first one that is absent, naming its resource. The
 * root is cast to RelativeLayout only once all five lookups have passed.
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
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button dthRechargeButton;

  @NonNull
  public final MaterialTextView forgetPassword;

  /**
   * Here mobile_number resolves to a TextInputLayout, while the licactivity layout declares a view
   * with the same id as an EditText; each bind searches only its own root, so the shared id does
   * not clash.
   */
  @NonNull
  public final TextInputLayout mobileNumber;

  @NonNull
  public final EditText userId;

  /**
   * Only reachable from bind, so each field is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull Button dthRechargeButton, @NonNull MaterialTextView forgetPassword,
      @NonNull TextInputLayout mobileNumber, @NonNull EditText userId) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.dthRechargeButton = dthRechargeButton;
    this.forgetPassword = forgetPassword;
    this.mobileNumber = mobileNumber;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent must come with that flag.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block by break with id set to the view that was missing;
    // falling off the block always ends in the throw.
    missingId: {
      id = R.id.btn_register;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than breaking.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.dth_recharge_button;
      Button dthRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (dthRechargeButton == null) {
        break missingId;
      }

      id = R.id.forget_password;
      MaterialTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextInputLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.user_id;
      EditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnRegister, dthRechargeButton,
          forgetPassword, mobileNumber, userId);
    }
    // Example: if user_id is the only absent view, the four earlier lookups pass, id is
    // R.id.user_id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
