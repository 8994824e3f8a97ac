/*
 * Binds the distributor_amount_layout layout, a RelativeLayout root with a CardView, a
 * MaterialTextView and a ProgressBar, to typed public fields. Both inflate overloads hand the
 * inflated root to bind. bind resolves add_wallet, amount11 and wallet_progress in that order and
 * builds the binding only when all three are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class DistributorAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addWallet;

  @NonNull
  public final MaterialTextView amount11;

  @NonNull
  public final ProgressBar walletProgress;

  private DistributorAmountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addWallet, @NonNull MaterialTextView amount11,
      @NonNull ProgressBar walletProgress) {
    this.rootView = rootView;
    this.addWallet = addWallet;
    this.amount11 = amount11;
    this.walletProgress = walletProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributorAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributorAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, and parent only
    // supplies layout params. The addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.distributor_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributorAmountLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out here with id kept, skipping the constructor. For example, a
    // missing amount11 means wallet_progress is never searched.
    missingId: {
      id = R.id.add_wallet;
      CardView addWallet = ViewBindings.findChildViewById(rootView, id);
      if (addWallet == null) {
        break missingId;
      }

      id = R.id.amount11;
      MaterialTextView amount11 = ViewBindings.findChildViewById(rootView, id);
      if (amount11 == null) {
        break missingId;
      }

      id = R.id.wallet_progress;
      ProgressBar walletProgress = ViewBindings.findChildViewById(rootView, id);
      if (walletProgress == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException instead of the missing-view error.
      return new DistributorAmountLayoutBinding((RelativeLayout) rootView, addWallet, amount11,
          walletProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
