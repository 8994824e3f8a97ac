/*
 * Gives typed access to the views of the dmt_recycler_transaction_cardview layout: fifteen
 * children found by id plus the RelativeLayout root. inflate builds the tree, optionally adds it
 * to a parent, and always ends in bind. bind resolves the children in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. On success the returned holder keeps
 * every view in a final field, so repeated access needs no further lookups.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * Constructed only by bind after all fifteen lookups succeed; the fields are then fixed for the
 * holder's lifetime.
 */
public final class DmtRecyclerTransactionCardviewBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; shapeLayout has the same type but is a different field, found by
   * its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView comm;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView mode;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView oprTid;

  @NonNull
  public final ImageView raiseIssue;

  @NonNull
  public final ImageView roundedimag;

  @NonNull
  public final TextView service;

  @NonNull
  public final RelativeLayout shapeLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tid;

  @NonNull
  public final TextView transType;

  private DmtRecyclerTransactionCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView amount, @NonNull TextView comm,
      @NonNull TextView date, @NonNull TextView mode, @NonNull CardView myCardView,
      @NonNull TextView operator, @NonNull TextView oprTid, @NonNull ImageView raiseIssue,
      @NonNull ImageView roundedimag, @NonNull TextView service, @NonNull RelativeLayout shapeLayout,
      @NonNull TextView status, @NonNull TextView tid, @NonNull TextView transType) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.comm = comm;
    this.date = date;
    this.mode = mode;
    this.myCardView = myCardView;
    this.operator = operator;
    this.oprTid = oprTid;
    this.raiseIssue = raiseIssue;
    this.roundedimag = roundedimag;
    this.service = service;
    this.shapeLayout = shapeLayout;
    this.status = status;
    this.tid = tid;
    this.transType = transType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtRecyclerTransactionCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the tree is returned detached, and its top element gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtRecyclerTransactionCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root rather than parent, so
    // bind works on the right view; parent still provides layout params.
    View root = inflater.inflate(R.layout.dmt_recycler_transaction_cardview, parent, false);
    // Calling with attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtRecyclerTransactionCardviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path with id still naming that lookup.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.comm;
      TextView comm = ViewBindings.findChildViewById(rootView, id);
      if (comm == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.myCardView;
      // A child with this id that is not a CardView throws ClassCastException at this assignment.
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.opr_tid;
      TextView oprTid = ViewBindings.findChildViewById(rootView, id);
      if (oprTid == null) {
        break missingId;
      }

      id = R.id.raise_issue;
      // raise_issue is looked up before roundedimag, so with both images missing the message names
      // raise_issue.
      ImageView raiseIssue = ViewBindings.findChildViewById(rootView, id);
      if (raiseIssue == null) {
        break missingId;
      }

      id = R.id.roundedimag;
      ImageView roundedimag = ViewBindings.findChildViewById(rootView, id);
      if (roundedimag == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      // Typed as RelativeLayout like the root; a child with this id of any other type fails with
      // ClassCastException here.
      RelativeLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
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

      id = R.id.trans_type;
      TextView transType = ViewBindings.findChildViewById(rootView, id);
      if (transType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new DmtRecyclerTransactionCardviewBinding((RelativeLayout) rootView, account, amount,
          comm, date, mode, myCardView, operator, oprTid, raiseIssue, roundedimag, service,
          shapeLayout, status, tid, transType);
    }
    // id is the last id assigned before the break, e.g. "com.services.pelsato:id/raise_issue" if
    // that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no throws clause is needed; bind either returns a full holder or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
