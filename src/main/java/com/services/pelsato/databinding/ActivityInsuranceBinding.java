/*
 * Holds direct references to the views with required ids in the activity_insurance layout, so
 * calling code reads fields instead of repeating findViewById. Either inflate overload inflates
 * the layout and passes its root to bind. bind looks up nineteen child views in a fixed order. It
 * then either builds the binding or throws an exception that names the first id it could not find.
 * The constructor is private and every field is final, so instances come only from bind and keep
 * pointing at the same views for their whole life.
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

/**
 * Implementing ViewBinding lets code that accepts any ViewBinding reach this layout's root through
 * getRoot.
 */
public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to RelativeLayout only after all nineteen
   * lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once the constructor runs, because bind leaves on the first
   * missing view and never reaches the constructor in that case; callers need no null checks.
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
  public final RelativeLayout r;

  @NonNull
  public final EditText selectedState;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments and checks nothing itself, so it relies on bind having found every
   * view. Being private, it leaves bind as the sole way to create an instance.
   */
  private ActivityInsuranceBinding(@NonNull RelativeLayout rootView, @NonNull EditText additional,
      @NonNull TextInputLayout additionalLayout, @NonNull EditText amount,
      @NonNull TextInputLayout amountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonFetchBill,
      @NonNull EditText consumerNumber, @NonNull TextInputLayout consumerNumberLayout,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageView3,
      @NonNull EditText mobileNumber, @NonNull TextInputLayout mobileNumberLayout,
      @NonNull TextInputLayout operator, @NonNull EditText operatorElectricity,
      @NonNull RelativeLayout r, @NonNull EditText selectedState, @NonNull TextInputLayout state,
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
    this.fab = fab;
    this.imageView3 = imageView3;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.operator = operator;
    this.operatorElectricity = operatorElectricity;
    this.r = r;
    this.selectedState = selectedState;
    this.state = state;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout reference that was given to bind. The narrowed return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when there is no parent. With parent null and attachToParent false, the root's
   * own layout_ attributes get no parent to produce layout params, and the view stays detached.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the root is
   * attached through parent.addView.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build layout
    // params from it. Attaching is left to the explicit addView below, which means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. If parent is null here, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookup failures surface here as exceptions from bind, possibly after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if rootView is a RelativeLayout with all nineteen ids
   * somewhere below it; findChildViewById searches below rootView, not rootView itself. Lookups
   * run in declaration order, so when several views are missing only the first is reported. For
   * example, if additional exists but additional_layout does not, additional_layout is named.
   */
  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Any break lands just after it with id still
    // holding the lookup that failed, and the block's only normal exit is the return.
    missingId: {
      id = R.id.additional;
      EditText additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        // Leaving here skips all later lookups, and id keeps R.id.additional for the error
        // message.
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

      // Reached only after every lookup succeeded. A root of another type that still holds all ids
      // therefore throws ClassCastException here instead of the missing-view error.
      return new ActivityInsuranceBinding((RelativeLayout) rootView, additional, additionalLayout,
          amount, amountLayout, bottomAppBar, bottomNavigationView, buttonFetchBill, consumerNumber,
          consumerNumberLayout, fab, imageView3, mobileNumber, mobileNumberLayout, operator,
          operatorElectricity, r, selectedState, state, toolbar);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form ending in
    // id/amount for the amount field. The message then names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a layout mismatch fail at once, rather than at some later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
