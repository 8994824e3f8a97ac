/*
 * Binds the activity_landline_main layout to nineteen typed fields: text inputs with their
 * TextInputLayout wrappers, a fetch button, bottom app bar and navigation, a floating action
 * button, an image, a toolbar and a nested RelativeLayout. The field set, types and lookup order
 * match ActivityInsuranceBinding; only the inflated layout resource differs. Both inflate
 * overloads end in bind, which either returns a fully populated binding or throws a
 * NullPointerException naming the first id it did not find.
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
 * Calling code reaches the root through getRoot and the child views through the public final
 * fields, which never change after construction.
 */
public final class ActivityLandlineMainBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. The rest of the class keeps it typed as RelativeLayout
   * because bind casts it once.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field from here on is guaranteed non-null, because a null lookup in bind throws before
   * the constructor is called.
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
   * Assigns each argument to its field unchanged. Private, so the checks in bind cannot be
   * bypassed.
   */
  private ActivityLandlineMainBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText additional, @NonNull TextInputLayout additionalLayout,
      @NonNull EditText amount, @NonNull TextInputLayout amountLayout,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull Button buttonFetchBill, @NonNull EditText consumerNumber,
      @NonNull TextInputLayout consumerNumberLayout, @NonNull FloatingActionButton fab,
      @NonNull ImageView imageView3, @NonNull EditText mobileNumber,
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
   * Hands back the stored root, the same view bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root is created detached, with no parent to turn
   * its layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityLandlineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because that path calls
   * parent.addView.
   */
  @NonNull
  public static ActivityLandlineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent rather than
    // the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_landline_main, parent, false);
    if (attachToParent) {
      // Attaching manually keeps the return value of inflate pointing at the layout root while
      // still honouring the caller's request.
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Checks the nineteen ids one by one beneath rootView, in the order the fields are declared.
   * Example: if mobile_number and state are both absent, the exception names mobile_number,
   * because it is checked first.
   */
  @NonNull
  public static ActivityLandlineMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first missing view, break jumps past this block with id set to that view's id.
    // Otherwise control ends inside the block at the return.
    missingId: {
      id = R.id.additional;
      EditText additional = ViewBindings.findChildViewById(rootView, id);
      if (additional == null) {
        // Exits before any other lookup runs; id still equals R.id.additional.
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

      // Every lookup has succeeded at this point. The cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLandlineMainBinding((RelativeLayout) rootView, additional, additionalLayout,
          amount, amountLayout, bottomAppBar, bottomNavigationView, buttonFetchBill, consumerNumber,
          consumerNumberLayout, fab, imageView3, mobileNumber, mobileNumberLayout, operator,
          operatorElectricity, r, selectedState, state, toolbar);
    }
    // getResourceName yields a name such as one ending in id/state, which is easier to match
    // against the layout than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Prefixes the resource name with a fixed message and throws immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
