/*
 * Binds the pin_set_bottomview_layout layout, giving typed fields for two TextViews and a Button
 * under a RelativeLayout root. Both inflate overloads end in bind. bind checks bank_name, btn and
 * name_bene in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class PinSetBottomviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView nameBene;

  private PinSetBottomviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankName, @NonNull Button btn, @NonNull TextView nameBene) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.btn = btn;
    this.nameBene = nameBene;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinSetBottomviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinSetBottomviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. The optional
    // addView then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pin_set_bottomview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinSetBottomviewLayoutBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // If bank_name and btn resolve but name_bene does not, id equals R.id.name_bene at the break,
    // so name_bene is the id named in the exception.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.name_bene;
      TextView nameBene = ViewBindings.findChildViewById(rootView, id);
      if (nameBene == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new PinSetBottomviewLayoutBinding((RelativeLayout) rootView, bankName, btn, nameBene);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
