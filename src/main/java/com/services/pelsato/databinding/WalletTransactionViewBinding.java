/*
 * Holds typed references to the views of the wallet transaction row layout, so callers can reach
 * them without looking each one up again. Both inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up each required child by id and either returns a
 * filled instance or throws, naming the first id it could not find. All fields are final and set
 * once by the private constructor, so an instance exists only when every view was found.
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

public final class WalletTransactionViewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts whatever root it is given to
   * RelativeLayout, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acDetails;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CardView cardClickWallet;

  @NonNull
  public final TextView clsCrd;

  @NonNull
  public final TextView clsDue;

  @NonNull
  public final TextView clsbal;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView detailsCardView;

  @NonNull
  public final CardView myCardView;

  @NonNull
  public final TextView opnCrd;

  @NonNull
  public final TextView opnDue;

  @NonNull
  public final TextView opnbal;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final ImageView roundedimag;

  @NonNull
  public final RelativeLayout shapeLayout;

  @NonNull
  public final TextView tid;

  @NonNull
  public final TextView utrBanktid;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected every
   * null lookup before calling this.
   */
  private WalletTransactionViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView acDetails,
      @NonNull TextView amount, @NonNull CardView cardClickWallet, @NonNull TextView clsCrd,
      @NonNull TextView clsDue, @NonNull TextView clsbal, @NonNull TextView date,
      @NonNull CardView detailsCardView, @NonNull CardView myCardView, @NonNull TextView opnCrd,
      @NonNull TextView opnDue, @NonNull TextView opnbal, @NonNull TextView remarks,
      @NonNull ImageView roundedimag, @NonNull RelativeLayout shapeLayout, @NonNull TextView tid,
      @NonNull TextView utrBanktid) {
    this.rootView = rootView;
    this.acDetails = acDetails;
    this.amount = amount;
    this.cardClickWallet = cardClickWallet;
    this.clsCrd = clsCrd;
    this.clsDue = clsDue;
    this.clsbal = clsbal;
    this.date = date;
    this.detailsCardView = detailsCardView;
    this.myCardView = myCardView;
    this.opnCrd = opnCrd;
    this.opnDue = opnDue;
    this.opnbal = opnbal;
    this.remarks = remarks;
    this.roundedimag = roundedimag;
    this.shapeLayout = shapeLayout;
    this.tid = tid;
    this.utrBanktid = utrBanktid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * any container.
   */
  @NonNull
  public static WalletTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added by hand afterwards when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static WalletTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs to search from.
    View root = inflater.inflate(R.layout.wallet_transaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's subtree for each id in a fixed order, from ac_details through utr_banktid,
   * and stops at the first one it cannot find.
   */
  @NonNull
  public static WalletTransactionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // missing, so the code after the block can report it; reaching the return means all 17
    // children were found.
    missingId: {
      id = R.id.ac_details;
      TextView acDetails = ViewBindings.findChildViewById(rootView, id);
      if (acDetails == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.card_click_wallet;
      CardView cardClickWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardClickWallet == null) {
        break missingId;
      }

      id = R.id.cls_crd;
      TextView clsCrd = ViewBindings.findChildViewById(rootView, id);
      if (clsCrd == null) {
        break missingId;
      }

      id = R.id.cls_due;
      TextView clsDue = ViewBindings.findChildViewById(rootView, id);
      if (clsDue == null) {
        break missingId;
      }

      id = R.id.clsbal;
      TextView clsbal = ViewBindings.findChildViewById(rootView, id);
      if (clsbal == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details_card_view;
      CardView detailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardView == null) {
        break missingId;
      }

      id = R.id.myCardView;
      CardView myCardView = ViewBindings.findChildViewById(rootView, id);
      if (myCardView == null) {
        break missingId;
      }

      id = R.id.opn_crd;
      TextView opnCrd = ViewBindings.findChildViewById(rootView, id);
      if (opnCrd == null) {
        break missingId;
      }

      id = R.id.opn_due;
      TextView opnDue = ViewBindings.findChildViewById(rootView, id);
      if (opnDue == null) {
        break missingId;
      }

      id = R.id.opnbal;
      TextView opnbal = ViewBindings.findChildViewById(rootView, id);
      if (opnbal == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.roundedimag;
      ImageView roundedimag = ViewBindings.findChildViewById(rootView, id);
      if (roundedimag == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      RelativeLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.tid;
      TextView tid = ViewBindings.findChildViewById(rootView, id);
      if (tid == null) {
        break missingId;
      }

      id = R.id.utr_banktid;
      TextView utrBanktid = ViewBindings.findChildViewById(rootView, id);
      if (utrBanktid == null) {
        break missingId;
      }

      return new WalletTransactionViewBinding((RelativeLayout) rootView, acDetails, amount,
          cardClickWallet, clsCrd, clsDue, clsbal, date, detailsCardView, myCardView, opnCrd,
          opnDue, opnbal, remarks, roundedimag, shapeLayout, tid, utrBanktid);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the exception
    // message names the view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
