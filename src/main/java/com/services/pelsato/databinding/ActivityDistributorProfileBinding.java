/*
 * Gives calling code typed, final references to the views of the distributor profile layout, so it
 * needs no id lookups of its own. The inflate overloads build the tree from
 * R.layout.activity_distributor_profile and pass its root to bind, which can also be called on a
 * tree that already exists. bind checks every required id in a fixed order and constructs the
 * binding only when all of them are found; otherwise it throws for the first absent id. getRoot
 * hands back the RelativeLayout that bind received, so the caller can attach or show the whole
 * tree.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that was present when bind ran.
 */
public final class ActivityDistributorProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final AppCompatTextView address;

  /**
   * Field names are the camel-case form of the layout ids, for example agency_name gives
   * agencyName and work_area gives workArea.
   */
  @NonNull
  public final AppCompatTextView agencyName;

  @NonNull
  public final AppCompatTextView agencyPhone;

  @NonNull
  public final AppCompatTextView alternateNumber;

  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final AppCompatTextView citya;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView mail;

  @NonNull
  public final AppCompatTextView owner;

  @NonNull
  public final AppCompatTextView ownerName;

  @NonNull
  public final AppCompatTextView pin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView registerMobile;

  @NonNull
  public final AppCompatTextView registerOn;

  @NonNull
  public final AppCompatTextView registerOwner;

  @NonNull
  public final AppCompatTextView state;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final AppCompatTextView workArea;

  /**
   * Only stores references. Most parameters share the type AppCompatTextView, so the arguments in
   * bind must follow this order exactly; two swapped arguments would still compile, and each field
   * would hold the other's view.
   */
  private ActivityDistributorProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout a, @NonNull AppCompatTextView address,
      @NonNull AppCompatTextView agencyName, @NonNull AppCompatTextView agencyPhone,
      @NonNull AppCompatTextView alternateNumber, @NonNull AppCompatTextView city,
      @NonNull AppCompatTextView citya, @NonNull ImageView imageView,
      @NonNull AppCompatTextView mail, @NonNull AppCompatTextView owner,
      @NonNull AppCompatTextView ownerName, @NonNull AppCompatTextView pin,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView registerMobile,
      @NonNull AppCompatTextView registerOn, @NonNull AppCompatTextView registerOwner,
      @NonNull AppCompatTextView state, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull AppCompatTextView workArea) {
    this.rootView = rootView;
    this.a = a;
    this.address = address;
    this.agencyName = agencyName;
    this.agencyPhone = agencyPhone;
    this.alternateNumber = alternateNumber;
    this.city = city;
    this.citya = citya;
    this.imageView = imageView;
    this.mail = mail;
    this.owner = owner;
    this.ownerName = ownerName;
    this.pin = pin;
    this.progress = progress;
    this.registerMobile = registerMobile;
    this.registerOn = registerOn;
    this.registerOwner = registerOwner;
    this.state = state;
    this.toolbar = toolbar;
    this.workArea = workArea;
  }

  /**
   * Returns the same object that bind received, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to be resolved against, so
    // the returned root carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, addView below
    // does any attaching, and the result stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_distributor_profile, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id resolves; a layout missing any of them ends in
   * the exception built after the block.
   */
  @NonNull
  public static ActivityDistributorProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this block so its last value survives a break. The label and the
    // String declared later are both named missingId, which is legal because labels and variables
    // are separate namespaces.
    missingId: {
      id = R.id.a;
      // findChildViewById is generic, so this assignment casts its result; a view with this id but
      // a different class throws ClassCastException here instead of giving null.
      RelativeLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.address;
      // Lookups run in this order, so when address and city are both absent the message names
      // address only.
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.agency_name;
      AppCompatTextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.agency_phone;
      AppCompatTextView agencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (agencyPhone == null) {
        break missingId;
      }

      id = R.id.alternate_number;
      AppCompatTextView alternateNumber = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumber == null) {
        break missingId;
      }

      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.citya;
      AppCompatTextView citya = ViewBindings.findChildViewById(rootView, id);
      if (citya == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mail;
      AppCompatTextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.owner;
      AppCompatTextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.owner_name;
      AppCompatTextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatTextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.register_mobile;
      AppCompatTextView registerMobile = ViewBindings.findChildViewById(rootView, id);
      if (registerMobile == null) {
        break missingId;
      }

      id = R.id.register_on;
      AppCompatTextView registerOn = ViewBindings.findChildViewById(rootView, id);
      if (registerOn == null) {
        break missingId;
      }

      id = R.id.register_owner;
      AppCompatTextView registerOwner = ViewBindings.findChildViewById(rootView, id);
      if (registerOwner == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Expects the androidx.appcompat Toolbar; a framework android.widget.Toolbar with this id
      // would fail the cast.
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_area;
      AppCompatTextView workArea = ViewBindings.findChildViewById(rootView, id);
      if (workArea == null) {
        break missingId;
      }

      // The root cast happens only after all children were found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityDistributorProfileBinding((RelativeLayout) rootView, a, address,
          agencyName, agencyPhone, alternateNumber, city, citya, imageView, mail, owner, ownerName,
          pin, progress, registerMobile, registerOn, registerOwner, state, toolbar, workArea);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.services.pelsato:id/work_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first missing view; callers see a
    // NullPointerException rather than a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
