/*
 * Binds the wallet_transaction_date_dialog layout: a RelativeLayout root with two buttons, two
 * TextInputLayouts and two EditTexts holding the from and to dates. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the six ids in order and constructs the
 * binding only when every one is found. A missing view throws a NullPointerException naming the
 * first absent id, so no half-filled binding reaches the caller.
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

/**
 * All instances come from bind, as the constructor is private, so the six public fields are always
 * non-null.
 */
public final class WalletTransactionDateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextInputLayout dthNoLayout;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final EditText toDate;

  /**
   * Only stores the views; bind has already checked each one for null before calling.
   */
  private WalletTransactionDateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull TextInputLayout dthNoLayout,
      @NonNull EditText fromDate, @NonNull TextInputLayout operator, @NonNull Button selectBtn,
      @NonNull EditText toDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dthNoLayout = dthNoLayout;
    this.fromDate = fromDate;
    this.operator = operator;
    this.selectBtn = selectBtn;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTransactionDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, not parent, so
    // the RelativeLayout cast in bind holds, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.wallet_transaction_date_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionDateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is btn_cancel, dth_no_layout, from_date, operator, select_btn, to_date. If from_date
    // and to_date are both missing, only from_date is named.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dth_no_layout;
      TextInputLayout dthNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dthNoLayout == null) {
        break missingId;
      }

      id = R.id.from_date;
      EditText fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.operator;
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.select_btn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.to_date;
      EditText toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all six children
      // have been found.
      return new WalletTransactionDateDialogBinding((RelativeLayout) rootView, btnCancel,
          dthNoLayout, fromDate, operator, selectBtn, toDate);
    }
    // Turns the id into a resource name, for example com.services.pelsato:id/select_btn, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a failed lookup always ends here with the id's resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
