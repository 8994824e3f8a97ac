/*
 * Turns the activity_fino_bene_list layout into a binding holding eleven typed, non-null views and
 * the root RelativeLayout. The inflate overloads create the view tree from that layout and
 * delegate to bind, which can also be applied to a tree inflated elsewhere. bind checks the ids
 * one at a time in a set order and creates the object only after every view has been found.
 * Otherwise it throws a NullPointerException carrying the name of the first missing id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class ActivityFinoBeneListBinding implements ViewBinding {
  /**
   * Root of the bound layout, private and reachable through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclervieww1;

  @NonNull
  public final MaterialTextView remainingLimit;

  @NonNull
  public final MaterialTextView remitterName;

  @NonNull
  public final MaterialTextView remitterPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView totalLimit;

  @NonNull
  public final MaterialTextView usedLimit;

  /**
   * Private constructor; bind is its only caller, so a binding never holds a null view.
   */
  private ActivityFinoBeneListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TextView btn3, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclervieww1, @NonNull MaterialTextView remainingLimit,
      @NonNull MaterialTextView remitterName, @NonNull MaterialTextView remitterPhone,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView totalLimit,
      @NonNull MaterialTextView usedLimit) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.fab = fab;
    this.recyclervieww1 = recyclervieww1;
    this.remainingLimit = remainingLimit;
    this.remitterName = remitterName;
    this.remitterPhone = remitterPhone;
    this.toolbar = toolbar;
    this.totalLimit = totalLimit;
    this.usedLimit = usedLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinoBeneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinoBeneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, comes back and can be handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_fino_bene_list, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinoBeneListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block with id still holding the view that was
    // sought.
    missingId: {
      id = R.id.btn1;
      // Looks among rootView's descendants, so rootView itself is not a candidate.
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclervieww1;
      RecyclerView recyclervieww1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclervieww1 == null) {
        break missingId;
      }

      id = R.id.remaining_limit;
      MaterialTextView remainingLimit = ViewBindings.findChildViewById(rootView, id);
      if (remainingLimit == null) {
        break missingId;
      }

      id = R.id.remitter_name;
      MaterialTextView remitterName = ViewBindings.findChildViewById(rootView, id);
      if (remitterName == null) {
        break missingId;
      }

      id = R.id.remitter_phone;
      MaterialTextView remitterPhone = ViewBindings.findChildViewById(rootView, id);
      if (remitterPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_limit;
      MaterialTextView totalLimit = ViewBindings.findChildViewById(rootView, id);
      if (totalLimit == null) {
        break missingId;
      }

      id = R.id.used_limit;
      MaterialTextView usedLimit = ViewBindings.findChildViewById(rootView, id);
      if (usedLimit == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; rootView must be a RelativeLayout for this
      // cast to pass.
      return new ActivityFinoBeneListBinding((RelativeLayout) rootView, btn1, btn2, btn3, fab,
          recyclervieww1, remainingLimit, remitterName, remitterPhone, toolbar, totalLimit,
          usedLimit);
    }
    // Example: if remaining_limit and used_limit are both absent, remaining_limit is checked
    // earlier, so the exception names it in the form com.services.pelsato:id/remaining_limit and
    // used_limit is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
