/*
 * Gives typed references to the views of the activity_fastag_main layout. It has the same fields
 * and lookup order as the EMI payments binding, except that it has no paymentType or
 * paymentTypeLayout, leaving twenty required views. inflate builds the tree and always passes it
 * to bind. bind checks each id in turn, and only when all are found does it construct the object,
 * so every public field is set. A missing id or a root that is not a RelativeLayout makes bind
 * throw instead of returning.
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
 * Created only through bind, because the constructor is private; each field keeps the view found
 * for one id of this layout.
 */
public final class ActivityFastagMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands it back unchanged.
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
   * Refers to a TextInputLayout; the matching text field is the separate operatorElectricity
   * lookup.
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
   * A TextInputLayout, with the editable text bound separately as selectedState.
   */
  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument to its field without checks; bind supplies only non-null views.
   */
  private ActivityFastagMainBinding(@NonNull RelativeLayout rootView, @NonNull EditText additional,
      @NonNull TextInputLayout additionalLayout, @NonNull EditText amount,
      @NonNull TextInputLayout amountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button buttonFetchBill,
      @NonNull EditText consumerNumber, @NonNull TextInputLayout consumerNumberLayout,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageView3,
      @NonNull EditText mobileNumber, @NonNull TextInputLayout mobileNumberLayout,
      @NonNull TextInputLayout operator, @NonNull EditText operatorElectricity,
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
    this.r = r;
    this.selectedState = selectedState;
    this.state = state;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root RelativeLayout that bind was given, so the caller can attach or display the
   * whole tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static ActivityFastagMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastagMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, while a
    // non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.activity_fastag_main, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly; the root is
    // added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout without one of the twenty ids fails at once.
    return bind(root);
  }

  /**
   * Accepts any view tree, inflated here or elsewhere, as long as its root is a RelativeLayout
   * holding all twenty ids below it.
   */
  @NonNull
  public static ActivityFastagMainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      // Each step writes id before looking it up, so when several views are missing the error
      // names the earliest in this order; for example, with both fab and toolbar absent it reports
      // fab.
      id = R.id.additional;
      // findChildViewById returns null when no child of rootView holds the id, and a view of
      // another class fails with ClassCastException at this typed assignment.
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

      // Runs only once no lookup has broken out of the block; the cast of rootView throws
      // ClassCastException for any other root type.
      return new ActivityFastagMainBinding((RelativeLayout) rootView, additional, additionalLayout,
          amount, amountLayout, bottomAppBar, bottomNavigationView, buttonFetchBill, consumerNumber,
          consumerNumberLayout, fab, imageView3, mobileNumber, mobileNumberLayout, operator,
          operatorElectricity, r, selectedState, state, toolbar);
    }
    // Converts the stored numeric id into its package:id/name string so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of every instance non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
