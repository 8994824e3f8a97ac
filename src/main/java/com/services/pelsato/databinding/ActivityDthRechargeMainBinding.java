/*
 * Holds typed references into the inflated R.layout.activity_dth_recharge_main tree: thirteen
 * child views under a RelativeLayout root, among them TextInputLayout and EditText views that are
 * each looked up by their own id. inflate creates the tree and forwards it to bind. bind checks
 * all thirteen ids in order and constructs the object only if each one resolves; otherwise it
 * throws, naming the first id that failed. Every public field is final and non-null once an
 * instance exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class ActivityDthRechargeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextInputLayout: bind requires the view with R.id.amount in this layout to be of that
   * class, although the same id name is bound as other types in other bindings.
   */
  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final MaterialTextView customerInfo;

  @NonNull
  public final EditText dthCustomerNo;

  @NonNull
  public final TextInputLayout dthNoLayout;

  @NonNull
  public final EditText dthRechargeAmount;

  @NonNull
  public final Button dthRechargeButton;

  @NonNull
  public final MaterialTextView dthViewPlan;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final EditText selectOperatorDth;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every argument has passed its null check, so no field can hold
   * null.
   */
  private ActivityDthRechargeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout amount, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull MaterialTextView customerInfo,
      @NonNull EditText dthCustomerNo, @NonNull TextInputLayout dthNoLayout,
      @NonNull EditText dthRechargeAmount, @NonNull Button dthRechargeButton,
      @NonNull MaterialTextView dthViewPlan, @NonNull FloatingActionButton fab,
      @NonNull TextInputLayout operator, @NonNull EditText selectOperatorDth,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.customerInfo = customerInfo;
    this.dthCustomerNo = dthCustomerNo;
    this.dthNoLayout = dthNoLayout;
    this.dthRechargeAmount = dthRechargeAmount;
    this.dthRechargeButton = dthRechargeButton;
    this.dthViewPlan = dthViewPlan;
    this.fab = fab;
    this.operator = operator;
    this.selectOperatorDth = selectOperatorDth;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDthRechargeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and the caller has to
    // place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthRechargeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; attaching is done separately
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_dth_recharge_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDthRechargeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      // The declared type drives the cast inside findChildViewById. If R.id.amount belonged to a
      // view of another class, this line would throw ClassCastException instead of reporting a
      // missing view.
      TextInputLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.customer_info;
      MaterialTextView customerInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerInfo == null) {
        break missingId;
      }

      id = R.id.dth_customer_no;
      EditText dthCustomerNo = ViewBindings.findChildViewById(rootView, id);
      if (dthCustomerNo == null) {
        break missingId;
      }

      id = R.id.dth_no_layout;
      TextInputLayout dthNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dthNoLayout == null) {
        break missingId;
      }

      id = R.id.dth_recharge_amount;
      EditText dthRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (dthRechargeAmount == null) {
        break missingId;
      }

      id = R.id.dth_recharge_button;
      Button dthRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (dthRechargeButton == null) {
        break missingId;
      }

      id = R.id.dth_view_plan;
      MaterialTextView dthViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (dthViewPlan == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.operator;
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.select_operator_dth;
      EditText selectOperatorDth = ViewBindings.findChildViewById(rootView, id);
      if (selectOperatorDth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is the last of the thirteen lookups. If only it is absent, all twelve earlier
      // lookups have already run before the break.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after every child is found. A root of
      // another class throws ClassCastException here, not the missing-view exception.
      return new ActivityDthRechargeMainBinding((RelativeLayout) rootView, amount, bottomAppBar,
          bottomNavigationView, customerInfo, dthCustomerNo, dthNoLayout, dthRechargeAmount,
          dthRechargeButton, dthViewPlan, fab, operator, selectOperatorDth, toolbar);
    }
    // If dth_view_plan is the first absent view, id still holds R.id.dth_view_plan here, and the
    // message ends with its resource name, of the form package:id/dth_view_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
