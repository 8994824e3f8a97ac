/*
 * Holds typed references to the views of the raise_complaint_utility_layout resource, whose root
 * must be a RelativeLayout. Both inflate overloads inflate that layout and hand the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up all seven child views by
 * id in a fixed order and builds an instance only when every one is found, so a binding never
 * holds a null view.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class RaiseComplaintUtilityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.abcdef; like every public field here it is final, set once by the constructor
   * and non-null for any instance bind returns.
   */
  @NonNull
  public final ImageView abcdef;

  @NonNull
  public final MaterialTextView complaintTid;

  @NonNull
  public final TextInputLayout mobileNumber;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final Button raiseComplaint;

  @NonNull
  public final AutoCompleteTextView raiseSubject;

  @NonNull
  public final EditText remarks;

  /**
   * Private, so bind is the only way an instance is made; it stores its arguments without checking
   * them and relies on bind having found each one.
   */
  private RaiseComplaintUtilityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView abcdef, @NonNull MaterialTextView complaintTid,
      @NonNull TextInputLayout mobileNumber, @NonNull TextInputLayout paymentModeLayout,
      @NonNull Button raiseComplaint, @NonNull AutoCompleteTextView raiseSubject,
      @NonNull EditText remarks) {
    this.rootView = rootView;
    this.abcdef = abcdef;
    this.complaintTid = complaintTid;
    this.mobileNumber = mobileNumber;
    this.paymentModeLayout = paymentModeLayout;
    this.raiseComplaint = raiseComplaint;
    this.raiseSubject = raiseSubject;
    this.remarks = remarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaiseComplaintUtilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseComplaintUtilityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens separately below.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raise_complaint_utility_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaiseComplaintUtilityLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each step sets id before its lookup, so the code after the block knows which view was
    // absent. Checks run in this order: with both complaint_tid and remarks missing, only
    // complaint_tid is reported.
    missingId: {
      id = R.id.abcdef;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ImageView abcdef = ViewBindings.findChildViewById(rootView, id);
      if (abcdef == null) {
        break missingId;
      }

      id = R.id.complaint_tid;
      MaterialTextView complaintTid = ViewBindings.findChildViewById(rootView, id);
      if (complaintTid == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextInputLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      TextInputLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.raise_complaint;
      Button raiseComplaint = ViewBindings.findChildViewById(rootView, id);
      if (raiseComplaint == null) {
        break missingId;
      }

      id = R.id.raise_subject;
      AutoCompleteTextView raiseSubject = ViewBindings.findChildViewById(rootView, id);
      if (raiseSubject == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast of the root throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new RaiseComplaintUtilityLayoutBinding((RelativeLayout) rootView, abcdef,
          complaintTid, mobileNumber, paymentModeLayout, raiseComplaint, raiseSubject, remarks);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing
    // raise_subject gives a message ending in id/raise_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
