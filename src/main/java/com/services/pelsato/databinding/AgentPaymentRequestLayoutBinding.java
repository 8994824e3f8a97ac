/*
 * Gives typed access to the agent_payment_request_layout views: a TextInputLayout named amoun, a
 * back image, a bank name label, discard and transfer buttons and a remarks field. Callers get an
 * instance either by inflating the layout or by passing an existing root to bind. bind resolves
 * the six ids in declaration order and constructs the binding only when each is present, so every
 * public field is non-null afterwards. A missing view ends in an exception naming its id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.R;

public final class AgentPaymentRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the TextInputLayout itself, not an EditText, so the entered text has to be read through
   * its getEditText().
   */
  @NonNull
  public final TextInputLayout amoun;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final Button btnDiscard;

  @NonNull
  public final Button btnTransfer;

  /**
   * Unlike amoun, remarks is the EditText itself, so its text can be read without going through a
   * wrapper layout.
   */
  @NonNull
  public final EditText remarks;

  private AgentPaymentRequestLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout amoun, @NonNull ImageView backImage, @NonNull TextView bankName,
      @NonNull Button btnDiscard, @NonNull Button btnTransfer, @NonNull EditText remarks) {
    this.rootView = rootView;
    this.amoun = amoun;
    this.backImage = backImage;
    this.bankName = bankName;
    this.btnDiscard = btnDiscard;
    this.btnTransfer = btnTransfer;
    this.remarks = remarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentPaymentRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches via addView after inflating instead of letting the inflater do it. Inflating with
   * attach set to true would return the parent instead of the new root that bind needs.
   */
  @NonNull
  public static AgentPaymentRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_payment_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentPaymentRequestLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amoun;
      TextInputLayout amoun = ViewBindings.findChildViewById(rootView, id);
      if (amoun == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btn_discard;
      Button btnDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscard == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new AgentPaymentRequestLayoutBinding((RelativeLayout) rootView, amoun, backImage,
          bankName, btnDiscard, btnTransfer, remarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
