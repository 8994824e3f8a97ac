/*
 * Binds the wallet_amount_layout layout: a RelativeLayout root holding a CardView, two
 * MaterialTextViews and two ProgressBars. The inflate overloads produce the tree and pass it to
 * bind, which resolves the five ids in order. It builds the binding only when all five are present
 * and otherwise throws a NullPointerException naming the first missing id.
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

/**
 * Created only through bind because the constructor is private, so each public field is a found,
 * non-null view.
 */
public final class WalletAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addWallet;

  @NonNull
  public final MaterialTextView aepsWallet;

  @NonNull
  public final ProgressBar aepsWalletProgress;

  @NonNull
  public final MaterialTextView amount11;

  @NonNull
  public final ProgressBar walletProgress;

  /**
   * Stores the views exactly as bind passes them; the order of text views and progress bars must
   * match that call.
   */
  private WalletAmountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addWallet, @NonNull MaterialTextView aepsWallet,
      @NonNull ProgressBar aepsWalletProgress, @NonNull MaterialTextView amount11,
      @NonNull ProgressBar walletProgress) {
    this.rootView = rootView;
    this.addWallet = addWallet;
    this.aepsWallet = aepsWallet;
    this.aepsWalletProgress = aepsWalletProgress;
    this.amount11 = amount11;
    this.walletProgress = walletProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while root
    // stays the layout's RelativeLayout for bind to cast.
    View root = inflater.inflate(R.layout.wallet_amount_layout, parent, false);
    // Callers passing attachToParent true must supply a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletAmountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is add_wallet, aeps_wallet, aeps_wallet_progress, amount11, wallet_progress. If
    // aeps_wallet_progress and wallet_progress are both missing, the message names
    // aeps_wallet_progress.
    missingId: {
      id = R.id.add_wallet;
      CardView addWallet = ViewBindings.findChildViewById(rootView, id);
      if (addWallet == null) {
        break missingId;
      }

      id = R.id.aeps_wallet;
      MaterialTextView aepsWallet = ViewBindings.findChildViewById(rootView, id);
      if (aepsWallet == null) {
        break missingId;
      }

      id = R.id.aeps_wallet_progress;
      ProgressBar aepsWalletProgress = ViewBindings.findChildViewById(rootView, id);
      if (aepsWalletProgress == null) {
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

      // The RelativeLayout cast means a root of any other type throws ClassCastException here.
      return new WalletAmountLayoutBinding((RelativeLayout) rootView, addWallet, aepsWallet,
          aepsWalletProgress, amount11, walletProgress);
    }
    // Names the first missing id, for example com.services.pelsato:id/add_wallet, so layout drift
    // shows up immediately.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is ever reported, because the block is left as soon as one lookup
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
