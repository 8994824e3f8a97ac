/*
 * Binds the wallet_layout layout: a RelativeLayout root with a MaterialTextView, a MaterialButton
 * and an ImageView. The inflate overloads create the tree and pass it to bind, which finds the
 * three views by id. bind builds the binding only when all three exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

/**
 * The constructor is private, so each instance comes from bind with amount11, btnAddMoney and
 * walletImage all set.
 */
public final class WalletLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView amount11;

  @NonNull
  public final MaterialButton btnAddMoney;

  @NonNull
  public final ImageView walletImage;

  private WalletLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView amount11, @NonNull MaterialButton btnAddMoney,
      @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.amount11 = amount11;
    this.btnAddMoney = btnAddMoney;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params while keeping root as the
    // layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.wallet_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks amount11, then btn_add_money, then wallet_image. If the first two are both missing,
    // amount11 is reported.
    missingId: {
      id = R.id.amount11;
      MaterialTextView amount11 = ViewBindings.findChildViewById(rootView, id);
      if (amount11 == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      MaterialButton btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new WalletLayoutBinding((RelativeLayout) rootView, amount11, btnAddMoney, walletImage);
    }
    // Maps the id to its full name, for example com.services.pelsato:id/wallet_image, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
