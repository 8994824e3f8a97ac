/*
 * Binds the other_doc_view layout, a RelativeLayout root with seven required children, to public
 * final fields. The inflate overloads create the hierarchy and hand its root to bind. bind
 * resolves the seven ids one after another and only calls the private constructor once all are
 * present, so callers never get a partly filled instance.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class OtherDocViewBinding implements ViewBinding {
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
   * findChildViewById's generic result is cast to this type, so the view under pan_number must be
   * an AutoCompleteTextView or a subclass; any other widget makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView panNumber;

  @NonNull
  public final TextView panText;

  private OtherDocViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout a,
      @NonNull Button btn, @NonNull Button btnCancel, @NonNull TextInputLayout mobileNumbe,
      @NonNull Button pan, @NonNull AutoCompleteTextView panNumber, @NonNull TextView panText) {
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
  public static OtherDocViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDocViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of parent, which bind requires.
    // Attaching is done afterwards by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.other_doc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDocViewBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    // Lookups stop at the first failure. For example, if a through pan resolve but pan_number does
    // not, id holds R.id.pan_number at the break and the message names it, while pan_text is never
    // looked up.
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
      AutoCompleteTextView panNumber = ViewBindings.findChildViewById(rootView, id);
      if (panNumber == null) {
        break missingId;
      }

      id = R.id.pan_text;
      TextView panText = ViewBindings.findChildViewById(rootView, id);
      if (panText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new OtherDocViewBinding((RelativeLayout) rootView, a, btn, btnCancel, mobileNumbe,
          pan, panNumber, panText);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
