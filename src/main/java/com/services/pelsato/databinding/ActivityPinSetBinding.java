/*
 * Binds the PIN setup layout to typed fields. inflate builds the tree from
 * R.layout.activity_pin_set and hands the root to bind, which looks up eight children by id and
 * passes them to the private constructor. pinEntryEdit and rePinEntryEdit share the
 * CirclePinFileda type and differ only by id (pin_entry_edit and re_pin_entry_edit). If those ids
 * were swapped in the layout, the fields would swap without any error. A missing view stops
 * binding with an exception naming it.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.CirclePinFileda;
import com.services.pelsato.R;

public final class ActivityPinSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView enterPin;

  @NonNull
  public final MaterialTextView operator;

  @NonNull
  public final CirclePinFileda pinEntryEdit;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final TextView reEnter;

  @NonNull
  public final CirclePinFileda rePinEntryEdit;

  @NonNull
  public final ImageView walletImage;

  /**
   * Called only from bind once all eight lookups have succeeded, so it stores the references
   * without further checks.
   */
  private ActivityPinSetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmationButton, @NonNull TextView enterPin,
      @NonNull MaterialTextView operator, @NonNull CirclePinFileda pinEntryEdit,
      @NonNull RelativeLayout r1, @NonNull TextView reEnter,
      @NonNull CirclePinFileda rePinEntryEdit, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.enterPin = enterPin;
    this.operator = operator;
    this.pinEntryEdit = pinEntryEdit;
    this.r1 = r1;
    this.reEnter = reEnter;
    this.rePinEntryEdit = rePinEntryEdit;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root manually only when asked. A true
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityPinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pin_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id. For example, if confirmation_button and enter_pin exist but operator does not, id
    // holds R.id.operator when the break runs.
    missingId: {
      id = R.id.confirmation_button;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.enter_pin;
      TextView enterPin = ViewBindings.findChildViewById(rootView, id);
      if (enterPin == null) {
        break missingId;
      }

      id = R.id.operator;
      MaterialTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.pin_entry_edit;
      // The lookup is generic, so the CirclePinFileda type is enforced only by this assignment. A
      // view of another class under this id causes a ClassCastException rather than the
      // missing-view error.
      CirclePinFileda pinEntryEdit = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryEdit == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.re_enter;
      TextView reEnter = ViewBindings.findChildViewById(rootView, id);
      if (reEnter == null) {
        break missingId;
      }

      id = R.id.re_pin_entry_edit;
      CirclePinFileda rePinEntryEdit = ViewBindings.findChildViewById(rootView, id);
      if (rePinEntryEdit == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, and that same object is
      // what getRoot later returns.
      return new ActivityPinSetBinding((RelativeLayout) rootView, confirmationButton, enterPin,
          operator, pinEntryEdit, r1, reEnter, rePinEntryEdit, walletImage);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    // This runs only when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
