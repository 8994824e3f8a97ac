/*
 * Binds the upi_confirmation_layout layout, exposing fourteen required views under a
 * RelativeLayout root: ten TextViews, two Buttons, a CardView and an ImageView. Either inflate
 * overload builds the root and passes it to bind. bind looks up each view in a fixed order and
 * constructs the instance only when all fourteen are found. Because the private constructor is
 * reached only from bind, every public field of a returned instance is non-null and stays bound to
 * the view tree it came from.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class UpiConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankName;

  /**
   * btn and btnCancel are separate Buttons; this class only holds them and sets no click listeners
   * on them.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView ccfAndCharges;

  @NonNull
  public final TextView ifscNo;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView mobileNumberDetails11;

  @NonNull
  public final TextView mode;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView nameBene;

  @NonNull
  public final ImageView roundedimag;

  @NonNull
  public final TextView verificationCharge;

  /**
   * Parameter order must match the argument order in bind. Many parameters share the TextView
   * type, so a swapped pair would still compile and bind the wrong views.
   */
  private UpiConfirmationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
      @NonNull TextView accountNo, @NonNull TextView bankName, @NonNull Button btn,
      @NonNull Button btnCancel, @NonNull TextView ccfAndCharges, @NonNull TextView ifscNo,
      @NonNull TextView margin, @NonNull TextView mobileNumberDetails11, @NonNull TextView mode,
      @NonNull CardView myCardView, @NonNull TextView nameBene, @NonNull ImageView roundedimag,
      @NonNull TextView verificationCharge) {
    this.rootView = rootView;
    this.a = a;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.ccfAndCharges = ccfAndCharges;
    this.ifscNo = ifscNo;
    this.margin = margin;
    this.mobileNumberDetails11 = mobileNumberDetails11;
    this.mode = mode;
    this.myCardView = myCardView;
    this.nameBene = nameBene;
    this.roundedimag = roundedimag;
    this.verificationCharge = verificationCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent contributes only layout params, and the optional addView
    // then attaches the layout. Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.upi_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiConfirmationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Fourteen lookups follow in declaration order, each assigning id first. If the first five
      // are found and ccf_and_charges is not, the break leaves id at R.id.ccf_and_charges and the
      // remaining eight views are not searched, so fixing one reported id may reveal another.
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.account_no;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btn;
      // The Button type is enforced at assignment, so a view with this id that is not a Button
      // throws ClassCastException instead of breaking out.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ccf_and_charges;
      TextView ccfAndCharges = ViewBindings.findChildViewById(rootView, id);
      if (ccfAndCharges == null) {
        break missingId;
      }

      id = R.id.ifsc_no;
      TextView ifscNo = ViewBindings.findChildViewById(rootView, id);
      if (ifscNo == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.mobile_number_details11;
      TextView mobileNumberDetails11 = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetails11 == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.myCardView;
      // This id is spelled myCardView in mixed case, unlike the snake_case ids around it, and must
      // match the layout's id exactly.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.name_bene;
      TextView nameBene = ViewBindings.findChildViewById(rootView, id);
      if (nameBene == null) {
        break missingId;
      }

      id = R.id.roundedimag;
      ImageView roundedimag = ViewBindings.findChildViewById(rootView, id);
      if (roundedimag == null) {
        break missingId;
      }

      id = R.id.verification_charge;
      TextView verificationCharge = ViewBindings.findChildViewById(rootView, id);
      if (verificationCharge == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the arguments follow the constructor's
      // parameter order exactly.
      return new UpiConfirmationLayoutBinding((RelativeLayout) rootView, a, accountNo, bankName,
          btn, btnCancel, ccfAndCharges, ifscNo, margin, mobileNumberDetails11, mode, myCardView,
          nameBene, roundedimag, verificationCharge);
    }
    // Reached only through a break; the resource name of the first missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
