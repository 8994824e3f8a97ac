/*
 * Looks up the fifteen child views of the utility_transactions_cardview layout and keeps them in
 * final public fields beside the layout's RelativeLayout root. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each id in a fixed order and calls the
 * private constructor only when all fifteen are found. A missing view ends the lookup with a
 * NullPointerException naming that id, so a caller gets either a complete binding or none. Callers
 * then read views through the fields and place the card on screen through getRoot.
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
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * found under the same root.
 */
public final class UtilityTransactionsCardviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it with the view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by id in bind. The references are
   * final, so a binding never switches to views of another tree.
   */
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

  /**
   * Receives views that bind has already checked for null and only stores them; the argument order
   * must match the call in bind.
   */
  private UtilityTransactionsCardviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView amount, @NonNull TextView comm,
      @NonNull TextView date, @NonNull TextView mode, @NonNull CardView myCardView,
      @NonNull TextView operator, @NonNull TextView oprTid, @NonNull ImageView raiseIssue,
      @NonNull ImageView roundedimag, @NonNull TextView service,
      @NonNull RelativeLayout shapeLayout, @NonNull TextView status, @NonNull TextView tid,
      @NonNull TextView transType) {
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

  /**
   * Returns the RelativeLayout that was passed to bind, the top of the inflated card.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no container supplies layout params for the root, and the view is left
   * detached.
   */
  @NonNull
  public static UtilityTransactionsCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityTransactionsCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the inflater build the root's
    // layout params from parent. With attach set to true the inflater would return parent itself,
    // and bind would search and cast the wrong view, so attaching is left to addView below.
    View root = inflater.inflate(R.layout.utility_transactions_cardview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityTransactionsCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order from account to transType. If both comm and tid are absent,
    // id still holds R.id.comm when the block is left, so only comm is reported.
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

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after every child has been found.
      return new UtilityTransactionsCardviewBinding((RelativeLayout) rootView, account, amount,
          comm, date, mode, myCardView, operator, oprTid, raiseIssue, roundedimag, service,
          shapeLayout, status, tid, transType);
    }
    // The numeric id is turned into its full resource name, for example
    // com.services.pelsato:id/account, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns the new binding inside the block or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
