/*
 * Holds typed references to the views of the activity_traffic_chalan layout, so callers reach each
 * view without their own findViewById calls. Callers get an instance from either inflate overload,
 * which builds the layout and passes its root to bind, or by calling bind directly on a root they
 * already have. bind looks up each required id in a fixed order and constructs the object only
 * when all are found; otherwise it throws, naming the first absent id. Fields are final, so each
 * keeps the view it was given for the life of the binding.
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
 * Final, with a private constructor, so bind is the only place an instance is made and each field
 * has passed its null check before it is stored.
 */
public final class ActivityTrafficChalanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so this is the same object the caller passed in.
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
   * Declared as a TextInputLayout, not an EditText; the EditText field whose name starts with
   * operator is operatorElectricity.
   */
  @NonNull
  public final TextInputLayout operator;

  @NonNull
  public final EditText operatorElectricity;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final EditText selectedState;

  /**
   * As with operator, the view with id state is held as a TextInputLayout, while selectedState is
   * the EditText.
   */
  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references and does no lookups or null checks of its own; it relies on bind having
   * found each view first.
   */
  private ActivityTrafficChalanBinding(@NonNull RelativeLayout rootView, @NonNull EditText additional,
      @NonNull TextInputLayout additionalLayout, @NonNull EditText amount,
      @NonNull TextInputLayout amountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonFetchBill,
      @NonNull EditText consumerNumber, @NonNull TextInputLayout consumerNumberLayout,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageView3, @NonNull EditText mobileNumber,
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
   * Satisfies ViewBinding by returning the RelativeLayout given to bind; this is the view to show
   * as the screen's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTrafficChalanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficChalanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the addView below does the attaching. Inflating with true would return parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_traffic_chalan, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a ClassCastException if rootView is not a RelativeLayout. That cast runs only after
   * every lookup succeeds, so a missing view is reported first.
   */
  @NonNull
  public static ActivityTrafficChalanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so when any break leaves this labeled
    // block, id still holds the id that failed. For example, if amount and fab are both absent,
    // the break after amount fires first and the message names amount; fab is never looked up.
    missingId: {
      id = R.id.additional;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to EditText at this assignment, so a view with this id but of another class
      // throws ClassCastException instead of yielding null.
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

      // Reached only when all nineteen lookups succeeded. The argument order must match the
      // constructor's parameters, because many neighbours share a type, such as EditText or
      // TextInputLayout, and a swap would still compile.
      return new ActivityTrafficChalanBinding((RelativeLayout) rootView, additional,
          additionalLayout, amount, amountLayout, bottomAppBar, bottomNavigationView,
          buttonFetchBill, consumerNumber, consumerNumberLayout, fab, imageView3, mobileNumber,
          mobileNumberLayout, operator, operatorElectricity, r, selectedState,
          state, toolbar);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable resource name instead of a number. This String shares its name with the block
    // label, which Java allows because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. A layout missing
    // any of the nineteen views fails here on first bind, not later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
