/*
 * Binds the delete_benificiary_layout layout, a RelativeLayout root with two TextViews and two
 * Buttons, to typed public fields. Both inflate overloads feed the inflated root to bind. bind
 * looks up account_no, bank_name, btn and btn_cancel in that order. It constructs the binding only
 * if all four exist, and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class DeleteBenificiaryLayoutBinding implements ViewBinding {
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

  private DeleteBenificiaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNo, @NonNull TextView bankName, @NonNull Button btn,
      @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.bankName = bankName;
    this.btn = btn;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteBenificiaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached, and its root layout_ attributes get no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBenificiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind needs, and addView attaches it afterwards.
    // So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_benificiary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBenificiaryLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // A null lookup breaks out with id left at that view. For example, a missing btn stops the
    // search before btn_cancel is tried.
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

      // The RelativeLayout cast comes after all four lookups, so a root of another type throws
      // ClassCastException here.
      return new DeleteBenificiaryLayoutBinding((RelativeLayout) rootView, accountNo, bankName, btn,
          btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
