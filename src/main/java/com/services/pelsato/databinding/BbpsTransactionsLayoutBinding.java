/*
 * Binds a RelativeLayout-rooted layout through sixteen views: fourteen TextViews, a RelativeLayout
 * named backColor and an ImageView named raiseIssue. Callers create the binding with either
 * inflate overload, or wrap an existing tree with bind. In each case bind looks up all sixteen IDs
 * in a fixed order. It then either returns a binding that holds every view or throws, naming the
 * first ID it could not find. The binding keeps only view references and adds no state of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class BbpsTransactionsLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. Every other field was found by ID under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView amount;

  /**
   * Typed as RelativeLayout, unlike the TextView fields around it. If the back_color view in the
   * layout is of another class, bind fails with ClassCastException at that lookup.
   */
  @NonNull
  public final RelativeLayout backColor;

  @NonNull
  public final TextView billFetchDate;

  @NonNull
  public final TextView billPayDate;

  @NonNull
  public final TextView comm;

  @NonNull
  public final TextView custMobile;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView oprTid;

  /**
   * The only ImageView field. The rest, apart from backColor, are TextViews.
   */
  @NonNull
  public final ImageView raiseIssue;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tds;

  @NonNull
  public final TextView tid;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BbpsTransactionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull TextView amount, @NonNull RelativeLayout backColor,
      @NonNull TextView billFetchDate, @NonNull TextView billPayDate, @NonNull TextView comm,
      @NonNull TextView custMobile, @NonNull TextView custName, @NonNull TextView mode,
      @NonNull TextView operator, @NonNull TextView oprTid, @NonNull ImageView raiseIssue,
      @NonNull TextView service, @NonNull TextView status, @NonNull TextView tds,
      @NonNull TextView tid) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.backColor = backColor;
    this.billFetchDate = billFetchDate;
    this.billPayDate = billPayDate;
    this.comm = comm;
    this.custMobile = custMobile;
    this.custName = custName;
    this.mode = mode;
    this.operator = operator;
    this.oprTid = oprTid;
    this.raiseIssue = raiseIssue;
    this.service = service;
    this.status = status;
    this.tds = tds;
    this.tid = tid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbpsTransactionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params. The
    // caller's container must supply them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbpsTransactionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. parent, when given, only supplies
    // layout params until the explicit addView.
    View root = inflater.inflate(R.layout.bbps_transactions_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // view is added before bind runs, so if a lookup then fails, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbpsTransactionsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the ID that failed. The success path returns from inside the block.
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

      id = R.id.back_color;
      RelativeLayout backColor = ViewBindings.findChildViewById(rootView, id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.bill_fetch_date;
      TextView billFetchDate = ViewBindings.findChildViewById(rootView, id);
      if (billFetchDate == null) {
        break missingId;
      }

      id = R.id.bill_pay_date;
      TextView billPayDate = ViewBindings.findChildViewById(rootView, id);
      if (billPayDate == null) {
        break missingId;
      }

      id = R.id.comm;
      TextView comm = ViewBindings.findChildViewById(rootView, id);
      if (comm == null) {
        break missingId;
      }

      id = R.id.cust_mobile;
      TextView custMobile = ViewBindings.findChildViewById(rootView, id);
      if (custMobile == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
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
      // A raise_issue view that is not an ImageView fails here with ClassCastException, not with
      // the missing-ID message.
      ImageView raiseIssue = ViewBindings.findChildViewById(rootView, id);
      if (raiseIssue == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tds;
      TextView tds = ViewBindings.findChildViewById(rootView, id);
      if (tds == null) {
        break missingId;
      }

      id = R.id.tid;
      TextView tid = ViewBindings.findChildViewById(rootView, id);
      if (tid == null) {
        break missingId;
      }

      // The root cast comes only after all sixteen children are found. A non-RelativeLayout root
      // throws ClassCastException here.
      return new BbpsTransactionsLayoutBinding((RelativeLayout) rootView, account, amount,
          backColor, billFetchDate, billPayDate, comm, custMobile, custName, mode, operator, oprTid, 
          raiseIssue, service, status, tds, tid);
    }
    // Only reached by a break. If several IDs are missing, the message names the earliest one in
    // the lookup order above, for example account before tid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
