/*
 * Binds the raise_complaints_dmt_layout resource to typed fields for its nine child views plus the
 * RelativeLayout root. Both inflate overloads inflate the layout and delegate to bind, which also
 * works on a root inflated elsewhere. bind resolves the children one at a time in a fixed order
 * and throws on the first missing one, so an instance exists only with every field filled.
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

public final class RaiseComplaintsDmtLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView abcdef;

  @NonNull
  public final Button dmtRaiseButton;

  @NonNull
  public final MaterialTextView dmtTid;

  @NonNull
  public final TextInputLayout mobileNumber;

  /**
   * Bound to R.id.payment_mode_layou, an id distinct from payment_mode_layout below. The layout
   * must contain both, and each has its own lookup in bind.
   */
  @NonNull
  public final TextInputLayout paymentModeLayou;

  @NonNull
  public final TextInputLayout paymentModeLayout;

  @NonNull
  public final EditText remarksDmt;

  /**
   * subTransaction and subjectDmt share the AutoCompleteTextView type and are matched purely by
   * id, so exchanging their ids in the layout would not make bind fail.
   */
  @NonNull
  public final AutoCompleteTextView subTransaction;

  @NonNull
  public final AutoCompleteTextView subjectDmt;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order must match the
   * field order or views land in the wrong fields without any error.
   */
  private RaiseComplaintsDmtLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView abcdef, @NonNull Button dmtRaiseButton, @NonNull MaterialTextView dmtTid,
      @NonNull TextInputLayout mobileNumber, @NonNull TextInputLayout paymentModeLayou,
      @NonNull TextInputLayout paymentModeLayout, @NonNull EditText remarksDmt,
      @NonNull AutoCompleteTextView subTransaction, @NonNull AutoCompleteTextView subjectDmt) {
    this.rootView = rootView;
    this.abcdef = abcdef;
    this.dmtRaiseButton = dmtRaiseButton;
    this.dmtTid = dmtTid;
    this.mobileNumber = mobileNumber;
    this.paymentModeLayou = paymentModeLayou;
    this.paymentModeLayout = paymentModeLayout;
    this.remarksDmt = remarksDmt;
    this.subTransaction = subTransaction;
    this.subjectDmt = subjectDmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaiseComplaintsDmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout parameters; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaiseComplaintsDmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false in the inflater lets the root get layout
    // parameters from parent. It is attached only below, and only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.raise_complaints_dmt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaiseComplaintsDmtLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run abcdef, dmt_raise_button, dmt_tid and so on down to subject_dmt. If dmt_tid and
    // subject_dmt are both absent, id still holds dmt_tid when the block is left, and that is the
    // one named.
    missingId: {
      id = R.id.abcdef;
      ImageView abcdef = ViewBindings.findChildViewById(rootView, id);
      if (abcdef == null) {
        break missingId;
      }

      id = R.id.dmt_raise_button;
      Button dmtRaiseButton = ViewBindings.findChildViewById(rootView, id);
      if (dmtRaiseButton == null) {
        break missingId;
      }

      id = R.id.dmt_tid;
      MaterialTextView dmtTid = ViewBindings.findChildViewById(rootView, id);
      if (dmtTid == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextInputLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // A view found under this id that is not a TextInputLayout fails the cast on assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.payment_mode_layou;
      TextInputLayout paymentModeLayou = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayou == null) {
        break missingId;
      }

      id = R.id.payment_mode_layout;
      TextInputLayout paymentModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLayout == null) {
        break missingId;
      }

      id = R.id.remarks_dmt;
      EditText remarksDmt = ViewBindings.findChildViewById(rootView, id);
      if (remarksDmt == null) {
        break missingId;
      }

      id = R.id.sub_transaction;
      AutoCompleteTextView subTransaction = ViewBindings.findChildViewById(rootView, id);
      if (subTransaction == null) {
        break missingId;
      }

      id = R.id.subject_dmt;
      AutoCompleteTextView subjectDmt = ViewBindings.findChildViewById(rootView, id);
      if (subjectDmt == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; casting the root to RelativeLayout throws
      // ClassCastException if the layout's root is some other type.
      return new RaiseComplaintsDmtLayoutBinding((RelativeLayout) rootView, abcdef, dmtRaiseButton,
          dmtTid, mobileNumber, paymentModeLayou, paymentModeLayout, remarksDmt, subTransaction,
          subjectDmt);
    }
    // The id left over from the failed step is turned into its package:id/entry name, so a missing
    // remarks_dmt gives a message ending in id/remarks_dmt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
