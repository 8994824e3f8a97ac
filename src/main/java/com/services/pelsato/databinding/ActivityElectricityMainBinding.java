/*
 * Gives typed access to the views of R.layout.activity_electricity_main: a RelativeLayout root and
 * twenty-one children. Most of the children are an EditText with a TextInputLayout of matching
 * name, such as amount and amountLayout or consumerNumber and consumerNumberLayout, and each is
 * looked up by its own id. Either inflate overload inflates the layout and hands the tree to bind.
 * bind resolves the ids one after another and builds the object only when all of them are present;
 * otherwise it throws, naming the first absent id. Fields are public, final and set once, so
 * callers read views straight from the binding.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.services.pelsato.R;

public final class ActivityElectricityMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot(); unlike the es field, this is the top of the tree that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText additional;

  @NonNull
  public final TextInputLayout additionalLayout;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button buttonFetchBill;

  @NonNull
  public final EditText consumerNumber;

  @NonNull
  public final TextInputLayout consumerNumberLayout;

  /**
   * Found by R.id.es below the root, so it is a different RelativeLayout object from rootView even
   * though both have the same class.
   */
  @NonNull
  public final RelativeLayout es;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final EditText operatorElectricity;

  @NonNull
  public final EditText selectedState;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final EditText subdivision;

  @NonNull
  public final TextInputLayout subdivisionLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, which has already null-checked all twenty-one views passed in, so
   * every field assigned here is non-null.
   */
  private ActivityElectricityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText additional, @NonNull TextInputLayout additionalLayout,
      @NonNull EditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull Button buttonFetchBill, @NonNull EditText consumerNumber,
      @NonNull TextInputLayout consumerNumberLayout, @NonNull RelativeLayout es,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageView3,
      @NonNull EditText mobileNumber, @NonNull TextInputLayout mobileNumberLayout,
      @NonNull TextInputLayout operator, @NonNull EditText operatorElectricity,
      @NonNull EditText selectedState, @NonNull TextInputLayout state,
      @NonNull EditText subdivision, @NonNull TextInputLayout subdivisionLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.additional = additional;
    this.additionalLayout = additionalLayout;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonFetchBill = buttonFetchBill;
    this.consumerNumber = consumerNumber;
    this.consumerNumberLayout = consumerNumberLayout;
    this.es = es;
    this.fab = fab;
    this.imageView3 = imageView3;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.operator = operator;
    this.operatorElectricity = operatorElectricity;
    this.selectedState = selectedState;
    this.state = state;
    this.subdivision = subdivision;
    this.subdivisionLayout = subdivisionLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given layout params from a
    // container, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because with true LayoutInflater.inflate returns parent, and bind would
    // then search from the wrong view; parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.activity_electricity_main, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-one lookups run in a fixed order. A tree missing both R.id.mobile_number and
    // R.id.state reports only mobile_number, because it is checked first and the block is left
    // there.
    missingId: {
      id = R.id.additional;
      EditText additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      // Each TextInputLayout and its like-named EditText are separate lookups; finding one says
      // nothing about the other, and either being absent stops bind.
      id = R.id.additional_layout;
      TextInputLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.amount;
      // Typed EditText here, while the same R.id.amount is bound as a TextInputLayout in
      // ActivityDthRechargeMainBinding and as a TextView in ActivityDmtFinishPageBinding. The
      // declared type decides the cast inside findChildViewById, so a mismatch throws
      // ClassCastException instead of the missing-view exception.
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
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

      id = R.id.button_fetch_bill;
      Button buttonFetchBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonFetchBill == null) {
        break missingId;
      }

      id = R.id.consumer_number;
      EditText consumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumber == null) {
        break missingId;
      }

      id = R.id.consumer_number_layout;
      TextInputLayout consumerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumberLayout == null) {
        break missingId;
      }

      id = R.id.es;
      RelativeLayout es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number_layout;
      TextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.operator;
      // R.id.operator must be a TextInputLayout here, as it must in
      // ActivityDthRechargeMainBinding; the EditText named operatorElectricity is looked up
      // separately under R.id.operator_electricity.
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operator_electricity;
      EditText operatorElectricity = ViewBindings.findChildViewById(rootView, id);
      if (operatorElectricity == null) {
        break missingId;
      }

      id = R.id.selected_state;
      EditText selectedState = ViewBindings.findChildViewById(rootView, id);
      if (selectedState == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subdivision;
      EditText subdivision = ViewBindings.findChildViewById(rootView, id);
      if (subdivision == null) {
        break missingId;
      }

      id = R.id.subdivision_layout;
      TextInputLayout subdivisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is the twenty-first and last lookup, so it is reached only when every earlier
      // view was found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty-one children are found; a root of
      // any other class throws ClassCastException here.
      return new ActivityElectricityMainBinding((RelativeLayout) rootView, additional,
          additionalLayout, amount, amountLayout, bottomAppBar, bottomNavigationView,
          buttonFetchBill, consumerNumber, consumerNumberLayout, es, fab, imageView3, mobileNumber,
          mobileNumberLayout, operator, operatorElectricity, selectedState, state, subdivision,
          subdivisionLayout, toolbar);
    }
    // Reached only by a break, with id still naming the failed lookup. For an absent
    // R.id.subdivision, getResourceName yields a name of the form package:id/subdivision, and the
    // message is "Missing required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
