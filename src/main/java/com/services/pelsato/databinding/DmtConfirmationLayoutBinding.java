/*
 * Holds typed references to the dmt_confirmation_layout view tree: ten text views, two buttons, a
 * CardView and an ImageView under a RelativeLayout root. Both inflate overloads build the tree and
 * hand its root to bind. bind resolves the fourteen children by id in a fixed order, then either
 * builds the holder or throws a NullPointerException naming the first absent child. Callers read
 * the public fields directly and use getRoot for the top view.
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
 * All fourteen child fields are final and set once by the private constructor, which only bind
 * calls, and only after every lookup has returned a view.
 */
public final class DmtConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView bankName;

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

  private DmtConfirmationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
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
  public static DmtConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view comes back detached and its top
    // element gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of parent, so bind
    // receives the right view; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.dmt_confirmation_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed check skip the constructor call with a single break and
    // land on the shared error path below.
    missingId: {
      // Checks run in this order, so with both account_no and mode missing the message names
      // account_no, the earlier lookup.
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
      // The lookup's type comes from the local variable, so a child with this id that is not a
      // Button throws ClassCastException at this assignment rather than later at use.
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

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all children were
      // found.
      return new DmtConfirmationLayoutBinding((RelativeLayout) rootView, a, accountNo, bankName, btn,
          btnCancel, ccfAndCharges, ifscNo, margin, mobileNumberDetails11, mode, myCardView, nameBene,
          roundedimag, verificationCharge);
    }
    // id still holds the last id tried. The message reads like "Missing required view with ID:
    // com.services.pelsato:id/mode".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no throws clause, and bind never returns a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
