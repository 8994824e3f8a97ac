/*
 * Gives typed references to the views of the activity_emi_payments layout. A caller gets an
 * instance from inflate, which builds the view tree and passes it to bind, or calls bind directly
 * on a tree it already holds. bind looks up twenty-one ids in a fixed order and runs the private
 * constructor only after every lookup has succeeded, so an instance never has an unset view. The
 * root must be a RelativeLayout and every id must exist below it, or bind throws. Once built, the
 * views are read straight from the public final fields.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Instances come only from bind, because the constructor is private, and each instance holds the
 * root plus one reference per required id.
 */
public final class ActivityEmiPaymentsBinding implements ViewBinding {
  /**
   * The view given to bind, stored as a RelativeLayout and returned by getRoot; it is the only
   * private field.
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

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberLayout;

  /**
   * Holds a TextInputLayout, not an editable field; the EditText for the same input row is bound
   * separately as operatorElectricity.
   */
  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final EditText operatorElectricity;

  /**
   * The only input bound as an AutoCompleteTextView rather than an EditText, so it exposes that
   * class's dropdown methods.
   */
  @NonNull
  public final AutoCompleteTextView paymentType;

  @NonNull
  public final TextInputLayout paymentTypeLayout;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final EditText selectedState;

  /**
   * Like operator, this holds a TextInputLayout; the editable text is bound separately as
   * selectedState.
   */
  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments and checks none of them, so the non-null guarantee on each field
   * rests entirely on bind's null checks.
   */
  private ActivityEmiPaymentsBinding(@NonNull RelativeLayout rootView, @NonNull EditText additional,
      @NonNull TextInputLayout additionalLayout, @NonNull EditText amount,
      @NonNull TextInputLayout amountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonFetchBill,
      @NonNull EditText consumerNumber, @NonNull TextInputLayout consumerNumberLayout,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageView3,
      @NonNull EditText mobileNumber, @NonNull TextInputLayout mobileNumberLayout,
      @NonNull TextInputLayout operator, @NonNull EditText operatorElectricity,
      @NonNull AutoCompleteTextView paymentType, @NonNull TextInputLayout paymentTypeLayout,
      @NonNull RelativeLayout r, @NonNull EditText selectedState,
      @NonNull TextInputLayout state, @NonNull Toolbar toolbar) {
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
    this.paymentType = paymentType;
    this.paymentTypeLayout = paymentTypeLayout;
    this.r = r;
    this.selectedState = selectedState;
    this.state = state;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the object callers attach to
   * a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is inflated without layout params from a parent
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityEmiPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmiPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root and not the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_emi_payments, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same lookups as any other tree, so a layout that
    // lacks an id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityEmiPaymentsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both amount and toolbar are absent,
      // the break after the amount lookup leaves id equal to R.id.amount, and the message names
      // amount.
      id = R.id.additional;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id. The generic result is cast to the declared type at this assignment, so a view of the
      // wrong class throws ClassCastException instead of taking the null path.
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

      id = R.id.payment_type;
      AutoCompleteTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      TextInputLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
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

      // Reached only when all twenty-one lookups have succeeded; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityEmiPaymentsBinding((RelativeLayout) rootView, additional, additionalLayout,
          amount, amountLayout, bottomAppBar, bottomNavigationView, buttonFetchBill, consumerNumber,
          consumerNumberLayout, fab, imageView3, mobileNumber, mobileNumberLayout, operator,
          operatorElectricity, paymentType, paymentTypeLayout, r, selectedState, state, toolbar);
    }
    // getResourceName turns the numeric id into a package:id/name string, for example one ending
    // in id/amount in the case above, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
