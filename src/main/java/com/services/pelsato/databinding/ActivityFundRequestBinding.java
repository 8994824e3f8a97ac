/*
 * Wraps the activity_fund_request layout and exposes seventeen of its child views as typed, final
 * fields. Most inputs come as a pair, the text field itself and the TextInputLayout around it, and
 * each member of a pair is looked up by its own id. The screen also carries a toolbar, a bottom
 * app bar with a navigation view, a floating action button and a request button, and all of them
 * are required. inflate creates the tree and passes its root to bind, which checks every id in a
 * fixed order and builds the binding only when all are present; otherwise it throws for the first
 * one missing.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Because bind rejects any missing view, holders of an instance can use every field without null
 * checks.
 */
public final class ActivityFundRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextInputLayout amountLayout;

  /**
   * Typed as AutoCompleteTextView, so a plain EditText under the bank_account id fails the lookup
   * with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView bankAccount;

  @NonNull
  public final TextInputLayout bankAccountLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final EditText branchName;

  @NonNull
  public final TextInputLayout branchNameLayout;

  @NonNull
  public final EditText date;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AutoCompleteTextView paymentMode;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final EditText tidUtr;

  @NonNull
  public final TextInputLayout tidUtrLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after each of the seventeen views has been found.
   */
  private ActivityFundRequestBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull TextInputLayout amountLayout, @NonNull AutoCompleteTextView bankAccount,
      @NonNull TextInputLayout bankAccountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull EditText branchName,
      @NonNull TextInputLayout branchNameLayout, @NonNull EditText date,
      @NonNull TextInputLayout dateLayout, @NonNull FloatingActionButton fab,
      @NonNull AutoCompleteTextView paymentMode, @NonNull TextInputLayout paymentModeLayout,
      @NonNull Button requestButton, @NonNull EditText tidUtr, @NonNull TextInputLayout tidUtrLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.bankAccount = bankAccount;
    this.bankAccountLayout = bankAccountLayout;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.branchName = branchName;
    this.branchNameLayout = branchNameLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.fab = fab;
    this.paymentMode = paymentMode;
    this.paymentModeLayout = paymentModeLayout;
    this.requestButton = requestButton;
    this.tidUtr = tidUtr;
    this.tidUtrLayout = tidUtrLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout given to bind, which an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityFundRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case; when attachToParent is true the root is
    // added to parent below, which therefore must not be null.
    View root = inflater.inflate(R.layout.activity_fund_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value, the id that failed, is still readable
    // after a break.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and reaching the
    // exception code.
    missingId: {
      // Each id is stored before its lookup, so a null result leaves id naming exactly the view
      // that was not found.
      id = R.id.amount;
      // The field and its TextInputLayout are checked separately, so a layout that has
      // amount_layout but not amount still fails here, on the amount id.
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.bank_account;
      AutoCompleteTextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      TextInputLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      // This id and the bottomNavigationView id below use camel case in the layout, unlike the
      // underscore names around them; the lookup matches the id exactly as written.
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

      id = R.id.branch_name;
      EditText branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branch_name_layout;
      TextInputLayout branchNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameLayout == null) {
        break missingId;
      }

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      // findChildViewById returns its result as the declared type, so a view of another class
      // under this id throws ClassCastException at this line.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      AutoCompleteTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      TextInputLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.request_button;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.tid_utr;
      EditText tidUtr = ViewBindings.findChildViewById(rootView, id);
      if (tidUtr == null) {
        break missingId;
      }

      id = R.id.tid_utr_layout;
      TextInputLayout tidUtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (tidUtrLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null; the cast requires the layout's
      // root element to be a RelativeLayout.
      return new ActivityFundRequestBinding((RelativeLayout) rootView, amount, amountLayout,
          bankAccount, bankAccountLayout, bottomAppBar, bottomNavigationView, branchName,
          branchNameLayout, date, dateLayout, fab, paymentMode, paymentModeLayout, requestButton,
          tidUtr, tidUtrLayout, toolbar);
    }
    // If everything up to date is present but date_layout is absent, id is R.id.date_layout here
    // and the message ends with a name of the form package:id/date_layout; later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
