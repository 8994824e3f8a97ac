/*
 * Turns the dmt_pdf_layout view tree into a holder of thirteen typed child views: nine text views,
 * three MaterialCardView instances and one LinearLayout, beside the RelativeLayout root. The
 * inflate overloads create the tree and always finish in bind, which can also be called on a tree
 * inflated elsewhere. bind resolves the children by id one after another and builds the holder
 * only when all are found. A missing child stops the lookup and raises a NullPointerException
 * carrying that child's resource name.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.services.pelsato.R;

/**
 * Once built it does not change: the constructor is private and every view field is final.
 */
public final class DmtPdfLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot; bind casts its argument to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bank;

  @NonNull
  public final MaterialCardView bene;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final TextView ifscAbc;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCardView pdfLayout;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tid;

  private DmtPdfLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountNumber,
      @NonNull TextView amount, @NonNull TextView bank, @NonNull MaterialCardView bene,
      @NonNull MaterialCardView home, @NonNull TextView ifscAbc, @NonNull LinearLayout linearLayout,
      @NonNull TextView mobileNumber, @NonNull TextView name, @NonNull MaterialCardView pdfLayout,
      @NonNull TextView remarks, @NonNull TextView status, @NonNull TextView tid) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.bank = bank;
    this.bene = bene;
    this.home = home;
    this.ifscAbc = ifscAbc;
    this.linearLayout = linearLayout;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.pdfLayout = pdfLayout;
    this.remarks = remarks;
    this.status = status;
    this.tid = tid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached tree whose top element gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own top view rather than parent, which is what bind
    // must receive; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dmt_pdf_layout, parent, false);
    // parent must be non-null here, because addView is called on it whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtPdfLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks out of this labelled block, bypassing the constructor and reaching
    // the error path with id still set.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bene;
      // A view with this id of another type, such as a plain CardView, fails this assignment with
      // ClassCastException.
      MaterialCardView bene = ViewBindings.findChildViewById(rootView, id);
      if (bene == null) {
        break missingId;
      }

      id = R.id.home;
      MaterialCardView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.ifsc_abc;
      TextView ifscAbc = ViewBindings.findChildViewById(rootView, id);
      if (ifscAbc == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // pdf_layout is looked up after bene and home, so if all three cards are absent the message
      // names bene.
      id = R.id.pdf_layout;
      MaterialCardView pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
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

      // ClassCastException results here if rootView is not a RelativeLayout.
      return new DmtPdfLayoutBinding((RelativeLayout) rootView, accountNumber, amount, bank, bene,
          home, ifscAbc, linearLayout, mobileNumber, name, pdfLayout, remarks, status, tid);
    }
    // Only reachable by break, so id is the failing lookup, e.g. "com.services.pelsato:id/tid" if
    // tid alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
