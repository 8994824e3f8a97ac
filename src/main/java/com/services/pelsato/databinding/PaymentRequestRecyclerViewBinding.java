/*
 * Wraps the payment_request_recycler_view layout, a RelativeLayout root with ten required TextView
 * children. The inflate overloads create the tree and pass its root to bind. bind resolves each id
 * in turn and only builds the binding once all ten exist. Every child is typed TextView, so any
 * TextView subclass in the layout satisfies the lookups.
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

public final class PaymentRequestRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acDetails;

  @NonNull
  public final TextView actionOn;

  @NonNull
  public final TextView appAmount;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView reqAmount;

  @NonNull
  public final TextView requestedOn;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tid;

  private PaymentRequestRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acDetails, @NonNull TextView actionOn, @NonNull TextView appAmount,
      @NonNull TextView dot, @NonNull TextView mode, @NonNull TextView remarks,
      @NonNull TextView reqAmount, @NonNull TextView requestedOn, @NonNull TextView status,
      @NonNull TextView tid) {
    this.rootView = rootView;
    this.acDetails = acDetails;
    this.actionOn = actionOn;
    this.appAmount = appAmount;
    this.dot = dot;
    this.mode = mode;
    this.remarks = remarks;
    this.reqAmount = reqAmount;
    this.requestedOn = requestedOn;
    this.status = status;
    this.tid = tid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRequestRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies a null parent and false, so the root is inflated without container
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRequestRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate would return parent rather than the layout root if it attached, so attaching is left
    // to addView and the returned root can go straight to bind. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.payment_request_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRequestRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // Lookups run in field order: ac_details, action_on, app_amount, dot, mode, remarks,
    // req_amount, requested_on, status, tid. If the first seven succeed and requested_on is
    // missing, id is R.id.requested_on at the break, and status and tid are never searched.
    missingId: {
      id = R.id.ac_details;
      TextView acDetails = ViewBindings.findChildViewById(rootView, id);
      if (acDetails == null) {
        break missingId;
      }

      id = R.id.action_on;
      TextView actionOn = ViewBindings.findChildViewById(rootView, id);
      if (actionOn == null) {
        break missingId;
      }

      id = R.id.app_amount;
      TextView appAmount = ViewBindings.findChildViewById(rootView, id);
      if (appAmount == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.req_amount;
      TextView reqAmount = ViewBindings.findChildViewById(rootView, id);
      if (reqAmount == null) {
        break missingId;
      }

      id = R.id.requested_on;
      TextView requestedOn = ViewBindings.findChildViewById(rootView, id);
      if (requestedOn == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tid;
      TextView tid = ViewBindings.findChildViewById(rootView, id);
      if (tid == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout, even
      // though all ten children were found.
      return new PaymentRequestRecyclerViewBinding((RelativeLayout) rootView, acDetails, actionOn,
          appAmount, dot, mode, remarks, reqAmount, requestedOn, status, tid);
    }
    // getResourceName yields a name of the form package:type/entry for the id that failed. If the
    // root's resources do not know that id, Resources.NotFoundException is thrown in place of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
