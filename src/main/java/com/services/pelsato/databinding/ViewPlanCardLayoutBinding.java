/*
 * Binds the view_plan_card_layout layout: a RelativeLayout root and five text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by id and either
 * builds the binding through the private constructor or throws a NullPointerException for the
 * first id it cannot find.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * The constructor is private, so every instance comes from bind with all five text fields already
 * found.
 */
public final class ViewPlanCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView benefit;

  @NonNull
  public final TextView tak;

  @NonNull
  public final TextView talkTime;

  @NonNull
  public final TextView validity;

  /**
   * Stores the views in the order bind passes them; nothing here checks for null.
   */
  private ViewPlanCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView benefit, @NonNull TextView tak, @NonNull TextView talkTime,
      @NonNull TextView validity) {
    this.rootView = rootView;
    this.amount = amount;
    this.benefit = benefit;
    this.tak = tak;
    this.talkTime = talkTime;
    this.validity = validity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, root stays the layout's own top view even when parent is given,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.view_plan_card_layout, parent, false);
    // addView runs only when attachToParent is true, and then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go amount, benefit, tak, talk_time, validity. With talk_time and validity both
    // absent, the error names talk_time.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.benefit;
      TextView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.tak;
      TextView tak = ViewBindings.findChildViewById(rootView, id);
      if (tak == null) {
        break missingId;
      }

      id = R.id.talk_time;
      TextView talkTime = ViewBindings.findChildViewById(rootView, id);
      if (talkTime == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // rootView has to be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewPlanCardLayoutBinding((RelativeLayout) rootView, amount, benefit, tak,
          talkTime, validity);
    }
    // Converts the numeric id to its full resource name, for example
    // com.services.pelsato:id/benefit, so the exception points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
