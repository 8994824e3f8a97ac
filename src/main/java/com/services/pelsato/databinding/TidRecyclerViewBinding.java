/*
 * Binds the tid_recycler_view layout, exposing four TextViews and one ImageView under a
 * RelativeLayout root as typed final fields. Either inflate overload produces the root and hands
 * it to bind. bind checks the five views in the order amount, raise_issue_dmt, ref_id, status,
 * utr, and builds the instance only when all are present.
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

public final class TidRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * This is an ImageView rather than a TextView, and this class attaches no click handling to it.
   */
  @NonNull
  public final ImageView raiseIssueDmt;

  @NonNull
  public final TextView refId;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView utr;

  private TidRecyclerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageView raiseIssueDmt, @NonNull TextView refId, @NonNull TextView status,
      @NonNull TextView utr) {
    this.rootView = rootView;
    this.amount = amount;
    this.raiseIssueDmt = raiseIssueDmt;
    this.refId = refId;
    this.status = status;
    this.utr = utr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TidRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TidRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tid_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TidRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.raise_issue_dmt;
      // As an example of the order: if raise_issue_dmt were absent, the block would exit with id
      // at R.id.raise_issue_dmt. ref_id, status and utr would then go unchecked even if they were
      // missing too.
      ImageView raiseIssueDmt = ViewBindings.findChildViewById(rootView, id);
      if (raiseIssueDmt == null) {
        break missingId;
      }

      id = R.id.ref_id;
      TextView refId = ViewBindings.findChildViewById(rootView, id);
      if (refId == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.utr;
      TextView utr = ViewBindings.findChildViewById(rootView, id);
      if (utr == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new TidRecyclerViewBinding((RelativeLayout) rootView, amount, raiseIssueDmt, refId,
          status, utr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
