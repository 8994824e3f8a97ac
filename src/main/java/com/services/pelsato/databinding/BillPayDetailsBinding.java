/*
 * Binds a RelativeLayout-rooted layout with a MaterialTextView and a Button, which callers reach
 * as amount11 and rechargeDetailsButton. inflate builds the tree and passes it to bind. bind finds
 * amount11 before recharge_details_button, and it throws naming the first one absent, or builds
 * the binding when both exist.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class BillPayDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * MaterialTextView comes from the Material library. A plain TextView under this ID fails the
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final MaterialTextView amount11;

  @NonNull
  public final Button rechargeDetailsButton;

  private BillPayDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView amount11, @NonNull Button rechargeDetailsButton) {
    this.rootView = rootView;
    this.amount11 = amount11;
    this.rechargeDetailsButton = rechargeDetailsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. parent, when given, only supplies
    // layout params until the explicit addView.
    View root = inflater.inflate(R.layout.bill_pay_details, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException. Attaching happens
    // before bind, so a later bind failure leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillPayDetailsBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount11;
      MaterialTextView amount11 = ViewBindings.findChildViewById(rootView, id);
      if (amount11 == null) {
        break missingId;
      }

      id = R.id.recharge_details_button;
      Button rechargeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailsButton == null) {
        break missingId;
      }

      // Both children were found. The root cast still throws ClassCastException if rootView is not
      // a RelativeLayout.
      return new BillPayDetailsBinding((RelativeLayout) rootView, amount11, rechargeDetailsButton);
    }
    // Only reached by a break. If both IDs are missing, the message names amount11, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
