/*
 * Binds a RelativeLayout-rooted layout holding seventeen views, among them six TextViews, five
 * ImageViews, two CardViews and three RelativeLayouts. Callers obtain the binding through either
 * inflate overload or by passing an existing tree to bind. bind resolves each ID in a fixed order
 * and returns a binding holding all of them. Otherwise it throws a NullPointerException naming the
 * first ID it could not find. Each public field keeps a reference to one view; nothing else is
 * stored.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class BeneRecyclerLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. All other fields were found by ID beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final CardView abc;

  @NonNull
  public final TextView bankName1;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView btn1;

  @NonNull
  public final ImageView btn2;

  @NonNull
  public final ImageView btn3;

  @NonNull
  public final ImageView btn4;

  /**
   * cardView and abc are both CardViews, bound from the separate IDs card_view and abc.
   */
  @NonNull
  public final CardView cardView;

  /**
   * deleteBene, sendMoneyRelative and verifyRelative are RelativeLayouts. If the view under one of
   * their IDs is of another class, bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout deleteBene;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sendMoney;

  @NonNull
  public final RelativeLayout sendMoneyRelative;

  @NonNull
  public final TextView verifyAccount;

  @NonNull
  public final RelativeLayout verifyRelative;

  /**
   * Private, so instances come only from bind after every lookup returned a view.
   */
  private BeneRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout a, @NonNull CardView abc,
      @NonNull TextView bankName1, @NonNull ImageView btn, @NonNull ImageView btn1,
      @NonNull ImageView btn2, @NonNull ImageView btn3, @NonNull ImageView btn4,
      @NonNull CardView cardView, @NonNull RelativeLayout deleteBene, @NonNull TextView ifsc,
      @NonNull TextView mobileNumber, @NonNull TextView name, @NonNull TextView sendMoney,
      @NonNull RelativeLayout sendMoneyRelative, @NonNull TextView verifyAccount,
      @NonNull RelativeLayout verifyRelative) {
    this.rootView = rootView;
    this.a = a;
    this.abc = abc;
    this.bankName1 = bankName1;
    this.btn = btn;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.cardView = cardView;
    this.deleteBene = deleteBene;
    this.ifsc = ifsc;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.sendMoney = sendMoney;
    this.sendMoneyRelative = sendMoneyRelative;
    this.verifyAccount = verifyAccount;
    this.verifyRelative = verifyRelative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes give no layout params until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than parent. parent, if non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bene_recycler_layout, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException. The view is
    // attached before bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneRecyclerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out with id still set to the failing ID. The statements after the
    // block turn it into the exception.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.abc;
      CardView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.bank_name1;
      TextView bankName1 = ViewBindings.findChildViewById(rootView, id);
      if (bankName1 == null) {
        break missingId;
      }

      // btn, then btn1 to btn4, are checked in that order. If several are missing, only the
      // earliest in this order is reported.
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn1;
      ImageView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ImageView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ImageView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ImageView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delete_bene;
      RelativeLayout deleteBene = ViewBindings.findChildViewById(rootView, id);
      if (deleteBene == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      // This ID is spelled mobileNumber, unlike the snake_case IDs around it, so the layout must
      // use that exact spelling.
      id = R.id.mobileNumber;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.send_money;
      TextView sendMoney = ViewBindings.findChildViewById(rootView, id);
      if (sendMoney == null) {
        break missingId;
      }

      id = R.id.send_money_relative;
      RelativeLayout sendMoneyRelative = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyRelative == null) {
        break missingId;
      }

      id = R.id.verify_account;
      TextView verifyAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccount == null) {
        break missingId;
      }

      id = R.id.verify_relative;
      RelativeLayout verifyRelative = ViewBindings.findChildViewById(rootView, id);
      if (verifyRelative == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. rootView must itself be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new BeneRecyclerLayoutBinding((RelativeLayout) rootView, a, abc,
          bankName1, btn, btn1, btn2, btn3, btn4, cardView, deleteBene, ifsc, mobileNumber, name,
          sendMoney, sendMoneyRelative, verifyAccount, verifyRelative);
    }
    // getResourceName gives the package:type/entry form. For example, a missing verify_relative
    // yields a message ending in :id/verify_relative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
