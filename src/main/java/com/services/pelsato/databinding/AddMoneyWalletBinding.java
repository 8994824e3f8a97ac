/*
 * Gives typed access to the add_money_wallet layout: a text field, the TextInputLayout around it
 * and an image. inflate builds the view tree and hands its root to bind. bind resolves the three
 * ids in turn and constructs the binding only when all are present. The fields are final and fixed
 * at construction, and getRoot returns the RelativeLayout that was passed to bind.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class AddMoneyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up separately from nameTextInput below; bind does not check that this field actually
   * sits inside that layout.
   */
  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final ImageView walletImage;

  private AddMoneyWalletBinding(@NonNull RelativeLayout rootView, @NonNull EditText nameEditText,
      @NonNull TextInputLayout nameTextInput, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMoneyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMoneyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_money_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id gets reported. With none of the three present, the error names
   * name_edit_text and the other two lookups are skipped.
   */
  @NonNull
  public static AddMoneyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      return new AddMoneyWalletBinding((RelativeLayout) rootView, nameEditText, nameTextInput,
          walletImage);
    }
    // Runs only on the break path, when id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
