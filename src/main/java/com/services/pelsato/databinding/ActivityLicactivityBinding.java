/*
 * Wraps the view tree of R.layout.activity_licactivity in one object whose final fields point at
 * its named descendant views, so callers reach them without lookups of their own. Both inflate
 * methods end in bind, and bind can also be handed a root that was inflated elsewhere. bind looks
 * up eighteen views in a fixed order and builds the object only when all of them are found;
 * otherwise it throws, naming the first id that failed. The object holds no other state and never
 * changes after construction.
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
import com.services.pelsato.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and a caller holding one
 * can rely on every public field being non-null.
 */
public final class ActivityLicactivityBinding implements ViewBinding {
  /**
   * The inflated top-level view itself, exposed through getRoot; it is not one of the looked-up
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field refers to the descendant view whose R.id matches it and is assigned once, so
   * it stays bound to that same view object for the life of this instance.
   */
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

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final EditText operatorElectricity;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final EditText selectedState;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores views that bind has already found and type-checked; arguments are positional, so
   * their order must match the parameter list.
   */
  private ActivityLicactivityBinding(@NonNull RelativeLayout rootView, @NonNull EditText additional,
      @NonNull TextInputLayout additionalLayout, @NonNull EditText amount,
      @NonNull TextInputLayout amountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonFetchBill,
      @NonNull EditText consumerNumber, @NonNull TextInputLayout consumerNumberLayout,
      @NonNull FloatingActionButton fab, @NonNull EditText mobileNumber,
      @NonNull TextInputLayout mobileNumberLayout, @NonNull TextInputLayout operator,
      @NonNull EditText operatorElectricity, @NonNull RelativeLayout r,
      @NonNull EditText selectedState, @NonNull TextInputLayout state, @NonNull Toolbar toolbar) {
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
    this.fab = fab;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.operator = operator;
    this.operatorElectricity = operatorElectricity;
    this.r = r;
    this.selectedState = selectedState;
    this.state = state;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLicactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityLicactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater use parent only to build the
    // root's layout parameters, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_licactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException, and
   * that happens only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityLicactivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw; only a
    // run in which all eighteen lookups succeed reaches the constructor.
    missingId: {
      id = R.id.additional;
      // findChildViewById searches below the root and returns null when nothing has the id; the
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of breaking.
      EditText additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        break missingId;
      }

      id = R.id.additional_layout;
      TextInputLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.amount;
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

      // Example: if every earlier view is found but consumer_number is absent, id equals
      // R.id.consumer_number at the break and the message names that resource.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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
      TextInputLayout operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operator_electricity;
      EditText operatorElectricity = ViewBindings.findChildViewById(rootView, id);
      if (operatorElectricity == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLicactivityBinding((RelativeLayout) rootView, additional, additionalLayout,
          amount, amountLayout, bottomAppBar, bottomNavigationView, buttonFetchBill, consumerNumber,
          consumerNumberLayout, fab, mobileNumber, mobileNumberLayout, operator, operatorElectricity,
          r, selectedState, state, toolbar);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
