/*
 * Binds the agent_payment_request_recycler layout, exposing nine views under a RelativeLayout
 * root. They are text labels for agency name, amount, date, remarks, request id and user id, plus
 * an image, a card and an inner RelativeLayout named backColor. The three-argument inflate lets a
 * caller take layout parameters from a container while deciding separately whether to attach to
 * it. bind looks the ids up one by one and builds the object only when all nine are found.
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

public final class AgentPaymentRequestRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final TextView amount;

  /**
   * A RelativeLayout inside the layout, separate from rootView; getRoot never returns this one.
   */
  @NonNull
  public final RelativeLayout backColor;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateOfTransaction;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView requestId;

  @NonNull
  public final TextView userId;

  /**
   * Private constructor called only by bind. Its argument order follows the lookup order in bind,
   * so adding a view means updating the fields, this signature and bind together.
   */
  private AgentPaymentRequestRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agencyName, @NonNull TextView amount, @NonNull RelativeLayout backColor,
      @NonNull CardView cardView, @NonNull TextView dateOfTransaction, @NonNull ImageView imageview,
      @NonNull TextView remarks, @NonNull TextView requestId, @NonNull TextView userId) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.amount = amount;
    this.backColor = backColor;
    this.cardView = cardView;
    this.dateOfTransaction = dateOfTransaction;
    this.imageview = imageview;
    this.remarks = remarks;
    this.requestId = requestId;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentPaymentRequestRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToParent only to decide on the later addView. The inflater itself is always told
   * not to attach, so bind always receives the inflated root.
   */
  @NonNull
  public static AgentPaymentRequestRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_payment_request_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required. A single absent view such as date_of_transaction aborts the whole bind,
   * even though the four views before it were found.
   */
  @NonNull
  public static AgentPaymentRequestRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agency_name;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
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

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_of_transaction;
      TextView dateOfTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dateOfTransaction == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.request_id;
      TextView requestId = ViewBindings.findChildViewById(rootView, id);
      if (requestId == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new AgentPaymentRequestRecyclerBinding((RelativeLayout) rootView, agencyName, amount,
          backColor, cardView, dateOfTransaction, imageview, remarks, requestId, userId);
    }
    // id holds the value set by the last lookup attempted, which is the one that failed, because
    // each break comes right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
