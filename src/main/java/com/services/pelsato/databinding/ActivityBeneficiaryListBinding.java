/*
 * Binds the activity_beneficiary_list layout to typed fields. Either inflate overload builds the
 * tree and passes it to bind, which looks up eleven required descendants by ID and hands them,
 * with the RelativeLayout root, to the private constructor. Callers get three plain TextViews, a
 * floating button, a RecyclerView, a toolbar, and five MaterialTextViews for the remitter details
 * and the limit figures. The views are found one after another in a fixed order, and the first
 * missing ID ends binding with an exception naming it, so a returned binding has no null field.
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

public final class ActivityBeneficiaryListBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot; the cast in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btn1 to btn3 are typed as TextView, so any TextView subclass under these IDs is accepted.
   * Callers get TextView methods only.
   */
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

  /**
   * remainingLimit, totalLimit and usedLimit are separate views, and the binding keeps no relation
   * between their contents; callers fill each one.
   */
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
   * Private, and reachable only from bind, so every argument has already passed its null check.
   * Arguments follow field order.
   */
  private ActivityBeneficiaryListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn1,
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
  public static ActivityBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeneficiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout params; the inflater is told not to attach, and
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_beneficiary_list, parent, false);
    // If attachToParent is true, the parent must be non-null, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneficiaryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step leaves id holding the ID just searched for, which is the one the
    // exception below reports. For example, if btn1 and btn2 are both absent, only btn1 is named,
    // because it is checked first.
    missingId: {
      id = R.id.btn1;
      // Assigning the result to a TextView casts it, so a view of an unrelated type under this ID
      // throws ClassCastException instead of taking the missing-view path.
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

      // Runs only once all eleven lookups are non-null. The root cast fails if the top element is
      // not a RelativeLayout.
      return new ActivityBeneficiaryListBinding((RelativeLayout) rootView, btn1, btn2, btn3, fab,
          recyclervieww1, remainingLimit, remitterName, remitterPhone, toolbar, totalLimit,
          usedLimit);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
