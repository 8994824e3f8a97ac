/*
 * Wraps the commurcal_recycler layout, a RelativeLayout root holding seven TextViews, and exposes
 * each child as a final field so callers need no findViewById. Both inflate overloads end in bind.
 * bind looks up every child by id once and builds the instance only when all seven are present;
 * otherwise it throws. A constructed binding therefore never holds a null view.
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

public final class CommurcalRecyclerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to RelativeLayout only
   * after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView below;

  @NonNull
  public final TextView margin1;

  @NonNull
  public final TextView margin2;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  private CommurcalRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView below,
      @NonNull TextView margin1, @NonNull TextView margin2, @NonNull TextView operator,
      @NonNull TextView service, @NonNull TextView type1, @NonNull TextView type2) {
    this.rootView = rootView;
    this.below = below;
    this.margin1 = margin1;
    this.margin2 = margin2;
    this.operator = operator;
    this.service = service;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommurcalRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached, and its root layout_ attributes get no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommurcalRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, while parent still
    // supplies layout params. Attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.commurcal_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommurcalRecyclerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view, so
    // only one id is reported. For example, if margin2 and type1 are both absent, the message
    // names margin2.
    missingId: {
      id = R.id.below;
      TextView below = ViewBindings.findChildViewById(rootView, id);
      if (below == null) {
        break missingId;
      }

      id = R.id.margin1;
      TextView margin1 = ViewBindings.findChildViewById(rootView, id);
      if (margin1 == null) {
        break missingId;
      }

      id = R.id.margin2;
      TextView margin2 = ViewBindings.findChildViewById(rootView, id);
      if (margin2 == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.type1;
      TextView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      return new CommurcalRecyclerBinding((RelativeLayout) rootView, below, margin1, margin2,
          operator, service, type1, type2);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
