/*
 * Holds typed references to the views of the activity_distributor_add_user layout that carry the
 * ids looked up here: text fields, AutoCompleteTextView pickers, TextInputLayout wrappers, one
 * button and the toolbar. Callers use these fields instead of finding each view themselves.
 * Instances come only from bind, which either inflate overload calls after inflating the layout,
 * or which a caller can apply to a view tree it already holds. bind resolves the ids one by one in
 * a fixed order and stops at the first one it cannot find, throwing with that id's resource name,
 * so a built object has every field set. The fields are final, so a binding stays tied to the tree
 * it was built from, and inflating again yields a new binding.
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

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

/**
 * Implementing ViewBinding lets generic code ask for the root view through getRoot without knowing
 * this concrete layout type.
 */
public final class ActivityDistributorAddUserBinding implements ViewBinding {
  /**
   * The layout's top view, given out only through getRoot; bind casts it to RelativeLayout, so the
   * layout's root element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and DMTRegular, aeps, rechargeRegular and subarea require an AutoCompleteTextView,
   * or a subclass, at their ids; a different widget at one of those ids makes bind fail with a
   * ClassCastException at that step rather than the missing-view exception.
   */
  @NonNull
  public final AutoCompleteTextView DMTInstant;

  @NonNull
  public final AutoCompleteTextView DMTRegular;

  @NonNull
  public final EditText address;

  @NonNull
  public final AutoCompleteTextView aeps;

  @NonNull
  public final EditText agencyName;

  /**
   * Each of the eleven TextInputLayout fields from amontLaut through amountLayout, and the five
   * payment-mode ones further down, maps to exactly the id used for it in bind, e.g. amontLayo to
   * R.id.amont_layo, so match fields to layout ids by that mapping when editing.
   */
  @NonNull
  public final TextInputLayout amontLaut;

  @NonNull
  public final TextInputLayout amontLayo;

  @NonNull
  public final TextInputLayout amontLayot;

  @NonNull
  public final TextInputLayout amontLayout;

  @NonNull
  public final TextInputLayout amontLayt;

  @NonNull
  public final TextInputLayout amontLyout;

  @NonNull
  public final TextInputLayout amontayout;

  @NonNull
  public final TextInputLayout amontlayout;

  @NonNull
  public final TextInputLayout amontyout;

  @NonNull
  public final TextInputLayout amotLayout;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final EditText areaPin;

  @NonNull
  public final EditText block;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextInputLayout paymenModeLayout;

  @NonNull
  public final TextInputLayout paymentModeAyout;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final TextInputLayout paymentModeLayut;

  @NonNull
  public final TextInputLayout paymentOdeLayout;

  @NonNull
  public final AutoCompleteTextView rechargeRegular;

  /**
   * The only Button held here; the binding attaches no listeners, so any click handling is set up
   * by the caller through this field.
   */
  @NonNull
  public final Button registeredButton;

  @NonNull
  public final EditText state;

  @NonNull
  public final AutoCompleteTextView subarea;

  /**
   * Typed as the androidx.appcompat Toolbar, so the layout must declare that class at
   * R.id.toolbar; the platform android.widget.Toolbar is a different class and would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been
   * checked non-null there; the body only copies the 35 arguments into fields.
   */
  private ActivityDistributorAddUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView DMTInstant, @NonNull AutoCompleteTextView DMTRegular,
      @NonNull EditText address, @NonNull AutoCompleteTextView aeps, @NonNull EditText agencyName,
      @NonNull TextInputLayout amontLaut, @NonNull TextInputLayout amontLayo,
      @NonNull TextInputLayout amontLayot, @NonNull TextInputLayout amontLayout,
      @NonNull TextInputLayout amontLayt, @NonNull TextInputLayout amontLyout,
      @NonNull TextInputLayout amontayout, @NonNull TextInputLayout amontlayout,
      @NonNull TextInputLayout amontyout, @NonNull TextInputLayout amotLayout,
      @NonNull TextInputLayout amountLayout, @NonNull EditText areaPin, @NonNull EditText block,
      @NonNull EditText city, @NonNull EditText email, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull EditText mobileNumber, @NonNull EditText otp,
      @NonNull TextInputLayout paymenModeLayout, @NonNull TextInputLayout paymentModeAyout,
      @NonNull TextInputLayout paymentModeLayout, @NonNull TextInputLayout paymentModeLayut,
      @NonNull TextInputLayout paymentOdeLayout, @NonNull AutoCompleteTextView rechargeRegular,
      @NonNull Button registeredButton, @NonNull EditText state,
      @NonNull AutoCompleteTextView subarea, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.DMTInstant = DMTInstant;
    this.DMTRegular = DMTRegular;
    this.address = address;
    this.aeps = aeps;
    this.agencyName = agencyName;
    this.amontLaut = amontLaut;
    this.amontLayo = amontLayo;
    this.amontLayot = amontLayot;
    this.amontLayout = amontLayout;
    this.amontLayt = amontLayt;
    this.amontLyout = amontLyout;
    this.amontayout = amontayout;
    this.amontlayout = amontlayout;
    this.amontyout = amontyout;
    this.amotLayout = amotLayout;
    this.amountLayout = amountLayout;
    this.areaPin = areaPin;
    this.block = block;
    this.city = city;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.mobileNumber = mobileNumber;
    this.otp = otp;
    this.paymenModeLayout = paymenModeLayout;
    this.paymentModeAyout = paymentModeAyout;
    this.paymentModeLayout = paymentModeLayout;
    this.paymentModeLayut = paymentModeLayut;
    this.paymentOdeLayout = paymentOdeLayout;
    this.rechargeRegular = rechargeRegular;
    this.registeredButton = registeredButton;
    this.state = state;
    this.subarea = subarea;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root then has no layout params from a parent
   * until some container adds it.
   */
  @NonNull
  public static ActivityDistributorAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent instead
    // of the layout's own root, and bind needs that root; passing parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.activity_distributor_add_user, parent, false);
    // Adding the view by hand happens after inflation and before bind, placing root as the last
    // child; this branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all listed ids under a RelativeLayout root; the checks run
   * in field declaration order, so with both email and otp absent the message names email, the
   * first one checked.
   */
  @NonNull
  public static ActivityDistributorAddUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the id first and then looks it up; a null result breaks out of the block,
    // skipping all later lookups and the constructor, and control falls to the error lines below.
    missingId: {
      id = R.id.DMT_Instant;
      // A null return means no matching view was found under rootView; views found in earlier
      // steps are simply dropped when a later step fails.
      AutoCompleteTextView DMTInstant = ViewBindings.findChildViewById(rootView, id);
      if (DMTInstant == null) {
        break missingId;
      }

      id = R.id.DMT_Regular;
      AutoCompleteTextView DMTRegular = ViewBindings.findChildViewById(rootView, id);
      if (DMTRegular == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.aeps;
      AutoCompleteTextView aeps = ViewBindings.findChildViewById(rootView, id);
      if (aeps == null) {
        break missingId;
      }

      id = R.id.agency_name;
      EditText agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.amont_laut;
      TextInputLayout amontLaut = ViewBindings.findChildViewById(rootView, id);
      if (amontLaut == null) {
        break missingId;
      }

      id = R.id.amont_layo;
      TextInputLayout amontLayo = ViewBindings.findChildViewById(rootView, id);
      if (amontLayo == null) {
        break missingId;
      }

      id = R.id.amont_layot;
      TextInputLayout amontLayot = ViewBindings.findChildViewById(rootView, id);
      if (amontLayot == null) {
        break missingId;
      }

      id = R.id.amont_layout;
      TextInputLayout amontLayout = ViewBindings.findChildViewById(rootView, id);
      if (amontLayout == null) {
        break missingId;
      }

      id = R.id.amont_layt;
      TextInputLayout amontLayt = ViewBindings.findChildViewById(rootView, id);
      if (amontLayt == null) {
        break missingId;
      }

      id = R.id.amont_lyout;
      TextInputLayout amontLyout = ViewBindings.findChildViewById(rootView, id);
      if (amontLyout == null) {
        break missingId;
      }

      id = R.id.amontayout;
      TextInputLayout amontayout = ViewBindings.findChildViewById(rootView, id);
      if (amontayout == null) {
        break missingId;
      }

      id = R.id.amontlayout;
      TextInputLayout amontlayout = ViewBindings.findChildViewById(rootView, id);
      if (amontlayout == null) {
        break missingId;
      }

      id = R.id.amontyout;
      TextInputLayout amontyout = ViewBindings.findChildViewById(rootView, id);
      if (amontyout == null) {
        break missingId;
      }

      id = R.id.amot_layout;
      TextInputLayout amotLayout = ViewBindings.findChildViewById(rootView, id);
      if (amotLayout == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.area_pin;
      EditText areaPin = ViewBindings.findChildViewById(rootView, id);
      if (areaPin == null) {
        break missingId;
      }

      id = R.id.block;
      EditText block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.paymen_mode_layout;
      TextInputLayout paymenModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymenModeLayout == null) {
        break missingId;
      }

      id = R.id.payment_mode_ayout;
      TextInputLayout paymentModeAyout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeAyout == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      TextInputLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.payment_mode_layut;
      TextInputLayout paymentModeLayut = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayut == null) {
        break missingId;
      }

      id = R.id.payment_ode_layout;
      TextInputLayout paymentOdeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOdeLayout == null) {
        break missingId;
      }

      id = R.id.recharge_regular;
      AutoCompleteTextView rechargeRegular = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRegular == null) {
        break missingId;
      }

      id = R.id.registered_button;
      Button registeredButton = ViewBindings.findChildViewById(rootView, id);
      if (registeredButton == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subarea;
      AutoCompleteTextView subarea = ViewBindings.findChildViewById(rootView, id);
      if (subarea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed; the RelativeLayout cast is checked here, so a
      // root of another type throws ClassCastException even though every id was found.
      return new ActivityDistributorAddUserBinding((RelativeLayout) rootView, DMTInstant,
          DMTRegular, address, aeps, agencyName, amontLaut, amontLayo, amontLayot, amontLayout,
          amontLayt, amontLyout, amontayout, amontlayout, amontyout, amotLayout, amountLayout,
          areaPin, block, city, email, firstName, lastName, mobileNumber, otp, paymenModeLayout,
          paymentModeAyout, paymentModeLayout, paymentModeLayut, paymentOdeLayout,
          rechargeRegular, registeredButton, state, subarea, toolbar);
    }
    // Converts the failing numeric id into its full resource name, of the form
    // package:id/first_name, so the message says which view is absent instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding and never need null checks
    // on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
