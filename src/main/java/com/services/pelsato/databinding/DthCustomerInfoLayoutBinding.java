/*
 * Holds the views of the dth_customer_info_layout tree: one Button and seven text views under a
 * RelativeLayout root. Both inflate overloads create the tree and end in bind, and bind can also
 * wrap a tree that already exists. bind looks up the eight children by id in a fixed order. When
 * all are found it returns a holder with final fields; otherwise it throws a NullPointerException
 * naming the first missing id.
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

/**
 * Built only by bind through the private constructor, so a holder never exists with any child
 * unresolved.
 */
public final class DthCustomerInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextRechargeDate;

  @NonNull
  public final TextView operatorInfo;

  @NonNull
  public final TextView plan;

  private DthCustomerInfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull Button btnClose, @NonNull TextView customerId, @NonNull TextView monthly,
      @NonNull TextView name, @NonNull TextView nextRechargeDate, @NonNull TextView operatorInfo,
      @NonNull TextView plan) {
    this.rootView = rootView;
    this.balance = balance;
    this.btnClose = btnClose;
    this.customerId = customerId;
    this.monthly = monthly;
    this.name = name;
    this.nextRechargeDate = nextRechargeDate;
    this.operatorInfo = operatorInfo;
    this.plan = plan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached tree whose top element gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthCustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout's own root, not parent, which is the
    // view bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.dth_customer_info_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthCustomerInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed check breaks out of this labelled block, so the constructor runs only when all
    // eight lookups succeed.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The result's type comes from the local, so a child with this id that is not a Button fails
      // here with ClassCastException.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.customer_id;
      TextView customerId = ViewBindings.findChildViewById(rootView, id);
      if (customerId == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      // name is checked after balance, btn_close, customer_id and monthly, so if monthly and name
      // are both absent the message names monthly.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next_recharge_date;
      TextView nextRechargeDate = ViewBindings.findChildViewById(rootView, id);
      if (nextRechargeDate == null) {
        break missingId;
      }

      id = R.id.operator_info;
      TextView operatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (operatorInfo == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DthCustomerInfoLayoutBinding((RelativeLayout) rootView, balance, btnClose,
          customerId, monthly, name, nextRechargeDate, operatorInfo, plan);
    }
    // id holds the failing lookup, e.g. "com.services.pelsato:id/next_recharge_date" when that
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers need no throws clause, and no partly built holder is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
