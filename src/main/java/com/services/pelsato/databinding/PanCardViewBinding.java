/*
 * Binds the pan_card_view layout to seven typed child fields under a RelativeLayout root. The
 * inflate overloads create the view tree and delegate to bind. bind searches for each id in a
 * fixed order and constructs the binding only when every view is present; otherwise it throws an
 * exception that names the first id it could not find.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class PanCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextInputLayout mobileNumbe;

  @NonNull
  public final Button pan;

  /**
   * panNumber is declared as EditText, so the view with id pan_number must be an EditText or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText panNumber;

  @NonNull
  public final TextView panText;

  private PanCardViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull Button btn, @NonNull Button btnCancel, @NonNull TextInputLayout mobileNumbe,
      @NonNull Button pan, @NonNull EditText panNumber, @NonNull TextView panText) {
    this.rootView = rootView;
    this.a = a;
    this.btn = btn;
    this.btnCancel = btnCancel;
    this.mobileNumbe = mobileNumbe;
    this.pan = pan;
    this.panNumber = panNumber;
    this.panText = panText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no container layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is never requested here, inflate returns the layout's own root, which bind
    // needs. addView does the attaching afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pan_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanCardViewBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // The order is a, btn, btn_cancel, mobile_numbe, pan, pan_number, pan_text. If btn_cancel is
    // the first id missing, id is R.id.btn_cancel at the break and the remaining four ids are not
    // searched.
    missingId: {
      id = R.id.a;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.mobile_numbe;
      TextInputLayout mobileNumbe = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumbe == null) {
        break missingId;
      }

      id = R.id.pan;
      Button pan = ViewBindings.findChildViewById(rootView, id);
      if (pan == null) {
        break missingId;
      }

      id = R.id.pan_number;
      EditText panNumber = ViewBindings.findChildViewById(rootView, id);
      if (panNumber == null) {
        break missingId;
      }

      id = R.id.pan_text;
      TextView panText = ViewBindings.findChildViewById(rootView, id);
      if (panText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; a different root type throws
      // ClassCastException even after every child lookup succeeds.
      return new PanCardViewBinding((RelativeLayout) rootView, a, btn, btnCancel, mobileNumbe, pan,
          panNumber, panText);
    }
    // Converts the failing int id into a package:type/entry name, so the message identifies the
    // layout entry; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
