/*
 * Wraps the views of the activity_distributor_assign_pacakge layout in typed final fields so
 * callers reach them without repeated id lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and calls the
 * private constructor only when all are found, so every field of a returned instance is non-null.
 * The first child not found aborts binding with a NullPointerException naming its id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class ActivityDistributorAssignPacakgeBinding implements ViewBinding {
  /**
   * The exact view given to bind, so getRoot returns that same instance; its type is why bind
   * casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView DMTInstant;

  @NonNull
  public final AutoCompleteTextView DMTRegular;

  @NonNull
  public final AutoCompleteTextView aeps;

  @NonNull
  public final TextInputLayout aepsLayout;

  @NonNull
  public final Button btnUpdatePackage;

  @NonNull
  public final TextInputLayout dmtLayout;

  @NonNull
  public final TextInputLayout instantLayout;

  @NonNull
  public final TextInputLayout rechargeLayout;

  @NonNull
  public final AutoCompleteTextView rechargeRegular;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * found before any field is set.
   */
  private ActivityDistributorAssignPacakgeBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView DMTInstant, @NonNull AutoCompleteTextView DMTRegular,
      @NonNull AutoCompleteTextView aeps, @NonNull TextInputLayout aepsLayout,
      @NonNull Button btnUpdatePackage, @NonNull TextInputLayout dmtLayout,
      @NonNull TextInputLayout instantLayout, @NonNull TextInputLayout rechargeLayout,
      @NonNull AutoCompleteTextView rechargeRegular, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.DMTInstant = DMTInstant;
    this.DMTRegular = DMTRegular;
    this.aeps = aeps;
    this.aepsLayout = aepsLayout;
    this.btnUpdatePackage = btnUpdatePackage;
    this.dmtLayout = dmtLayout;
    this.instantLayout = instantLayout;
    this.rechargeLayout = rechargeLayout;
    this.rechargeRegular = rechargeRegular;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorAssignPacakgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout params declared on the layout's root element are not applied;
    // use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorAssignPacakgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true the inflater would return the parent, not
    // the inflated root that bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_distributor_assign_pacakge, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorAssignPacakgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups stop at the first failure in this order, so if both aeps and toolbar are absent
      // the message names aeps.
      id = R.id.DMT_Instant;
      // The search covers the views below rootView, so the id resolves within this layout even
      // though ids such as toolbar also occur in other layouts.
      AutoCompleteTextView DMTInstant = ViewBindings.findChildViewById(rootView, id);
      if (DMTInstant == null) {
        break missingId;
      }

      id = R.id.DMT_Regular;
      AutoCompleteTextView DMTRegular = ViewBindings.findChildViewById(rootView, id);
      if (DMTRegular == null) {
        break missingId;
      }

      id = R.id.aeps;
      AutoCompleteTextView aeps = ViewBindings.findChildViewById(rootView, id);
      if (aeps == null) {
        break missingId;
      }

      id = R.id.aeps_layout;
      TextInputLayout aepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aepsLayout == null) {
        break missingId;
      }

      id = R.id.btn_update_package;
      Button btnUpdatePackage = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePackage == null) {
        break missingId;
      }

      id = R.id.dmt_layout;
      TextInputLayout dmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dmtLayout == null) {
        break missingId;
      }

      id = R.id.instant_layout;
      TextInputLayout instantLayout = ViewBindings.findChildViewById(rootView, id);
      if (instantLayout == null) {
        break missingId;
      }

      id = R.id.recharge_layout;
      TextInputLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.recharge_regular;
      AutoCompleteTextView rechargeRegular = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRegular == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new ActivityDistributorAssignPacakgeBinding((RelativeLayout) rootView, DMTInstant,
          DMTRegular, aeps, aepsLayout, btnUpdatePackage, dmtLayout, instantLayout, rechargeLayout,
          rechargeRegular, toolbar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:id/entry string, so a missing toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
