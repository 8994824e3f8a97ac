/*
 * Looks up the nine child views of the verify_account_layout layout, which include two buttons, a
 * card and several text views, and keeps them in final public fields next to the RelativeLayout
 * root. The inflate overloads create the tree and pass it to bind, and bind is the only path to
 * the private constructor. bind checks each id in turn and either returns a binding with every
 * field set or throws a NullPointerException naming the first id it could not find.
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

/**
 * Instances exist only through bind, so all nine public fields are always non-null views under
 * getRoot.
 */
public final class VerifyAccountLayoutBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to RelativeLayout, and is returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView ifscNo;

  @NonNull
  public final TextView mobileNumberDetails11;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final ImageView roundedimag;

  @NonNull
  public final TextView verificationCharge;

  /**
   * Only stores the arguments; the null checks happen in bind before this is called.
   */
  private VerifyAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNo, @NonNull TextView bankName, @NonNull Button btn,
      @NonNull Button btnCancel, @NonNull TextView ifscNo,
      @NonNull TextView mobileNumberDetails11, @NonNull CardView myCardView,
      @NonNull ImageView roundedimag, @NonNull TextView verificationCharge) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.ifscNo = ifscNo;
    this.mobileNumberDetails11 = mobileNumberDetails11;
    this.myCardView = myCardView;
    this.roundedimag = roundedimag;
    this.verificationCharge = verificationCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for the root. Attaching happens
    // separately below, which keeps root as the layout's own RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.verify_account_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyAccountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is account_no, bank_name, btn, btn_cancel, ifsc_no, mobile_number_details11,
    // myCardView, roundedimag, verification_charge. If btn and roundedimag are both missing, only
    // btn is named.
    missingId: {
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
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ifsc_no;
      TextView ifscNo = ViewBindings.findChildViewById(rootView, id);
      if (ifscNo == null) {
        break missingId;
      }

      id = R.id.mobile_number_details11;
      TextView mobileNumberDetails11 = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberDetails11 == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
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

      // Casts rootView, so bind accepts only a RelativeLayout root and throws ClassCastException
      // for any other type.
      return new VerifyAccountLayoutBinding((RelativeLayout) rootView, accountNo, bankName, btn,
          btnCancel, ifscNo, mobileNumberDetails11, myCardView, roundedimag, verificationCharge);
    }
    // Resolves the id to its resource name, for example com.services.pelsato:id/account_no, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means some lookup broke out of the block, so id is always set to a real
    // view id here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
