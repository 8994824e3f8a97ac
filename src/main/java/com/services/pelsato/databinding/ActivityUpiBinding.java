/*
 * Gives typed, non-null access to sixteen views of the activity_upi layout, among them EditText
 * fields, TextInputLayout sections, a ProgressBar, two MaterialTextView labels, and the app bar
 * and navigation views. The inflate overloads build the layout and hand its root to bind, and bind
 * can also be called directly on a root created elsewhere. bind resolves each id in a fixed order
 * and constructs the binding only if every one is found; otherwise it throws with the first absent
 * id. Fields are final, so each keeps the view it was given.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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

/**
 * Final, with a private constructor, so bind is the single place instances are made.
 */
public final class ActivityUpiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held separately from amountUpi, which is the EditText; this field is the TextInputLayout found
   * under amount_layout.
   */
  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final EditText amountUpi;

  /**
   * Typed as TextInputLayout. Like branchNameLayout and tidUtrLayout, it has no EditText field
   * paired with it in this binding.
   */
  @NonNull
  public final TextInputLayout bankAccountLayout;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextInputLayout branchNameLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Button proceedBtnUpi;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText receiverNumber;

  @NonNull
  public final EditText senderMobile;

  @NonNull
  public final TextInputLayout tidUtrLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText upiNumber;

  /**
   * Looked up and cast as MaterialTextView, so a plain TextView with this id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView upiUserName;

  @NonNull
  public final MaterialTextView verifyUpi;

  /**
   * Only stores the references; bind has already excluded nulls before this runs.
   */
  private ActivityUpiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout amountLayout, @NonNull EditText amountUpi,
      @NonNull TextInputLayout bankAccountLayout, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull TextInputLayout branchNameLayout, @NonNull FloatingActionButton fab,
      @NonNull Button proceedBtnUpi, @NonNull ProgressBar progress,
      @NonNull EditText receiverNumber, @NonNull EditText senderMobile,
      @NonNull TextInputLayout tidUtrLayout, @NonNull Toolbar toolbar,
      @NonNull EditText upiNumber, @NonNull MaterialTextView upiUserName,
      @NonNull MaterialTextView verifyUpi) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountUpi = amountUpi;
    this.bankAccountLayout = bankAccountLayout;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.branchNameLayout = branchNameLayout;
    this.fab = fab;
    this.proceedBtnUpi = proceedBtnUpi;
    this.progress = progress;
    this.receiverNumber = receiverNumber;
    this.senderMobile = senderMobile;
    this.tidUtrLayout = tidUtrLayout;
    this.toolbar = toolbar;
    this.upiNumber = upiNumber;
    this.upiUserName = upiUserName;
    this.verifyUpi = verifyUpi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which is
    // what bind expects; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_upi, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failing id behind for the message.
    // Example: if progress and toolbar are both absent, progress is checked first, so the message
    // names progress and toolbar is never searched.
    missingId: {
      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_upi;
      EditText amountUpi = ViewBindings.findChildViewById(rootView, id);
      if (amountUpi == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      TextInputLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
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

      id = R.id.branch_name_layout;
      TextInputLayout branchNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (branchNameLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.proceed_btn_upi;
      Button proceedBtnUpi = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtnUpi == null) {
        break missingId;
      }

      id = R.id.progress;
      // The id progress also appears in activity_upi_commercial, but each binding searches only
      // below its own root, so the two do not collide.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.receiver_number;
      EditText receiverNumber = ViewBindings.findChildViewById(rootView, id);
      if (receiverNumber == null) {
        break missingId;
      }

      id = R.id.sender_mobile;
      EditText senderMobile = ViewBindings.findChildViewById(rootView, id);
      if (senderMobile == null) {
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

      id = R.id.upi_number;
      EditText upiNumber = ViewBindings.findChildViewById(rootView, id);
      if (upiNumber == null) {
        break missingId;
      }

      id = R.id.upi_user_name;
      MaterialTextView upiUserName = ViewBindings.findChildViewById(rootView, id);
      if (upiUserName == null) {
        break missingId;
      }

      id = R.id.verify_upi;
      MaterialTextView verifyUpi = ViewBindings.findChildViewById(rootView, id);
      if (verifyUpi == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several neighbours share a
      // type, such as EditText or TextInputLayout, so a swap would compile and then hand back the
      // wrong view.
      return new ActivityUpiBinding((RelativeLayout) rootView, amountLayout, amountUpi,
          bankAccountLayout, bottomAppBar, bottomNavigationView, branchNameLayout, fab,
          proceedBtnUpi, progress, receiverNumber, senderMobile, tidUtrLayout, toolbar, upiNumber,
          upiUserName, verifyUpi);
    }
    // Converts the numeric id into its package:type/entry resource name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatched layout as soon as it is bound, instead of as a null view later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
