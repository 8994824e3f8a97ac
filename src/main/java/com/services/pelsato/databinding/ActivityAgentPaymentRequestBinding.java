/*
 * Gives typed access to the two child views of the agent payment request layout: a RecyclerView
 * and a toolbar. inflate builds the tree from R.layout.activity_agent_payment_request and passes
 * the root to bind. bind returns a binding only if both ids are found under the root. Otherwise it
 * throws, naming the first missing one.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityAgentPaymentRequestBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar5;

  private ActivityAgentPaymentRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root that bind needs. An attach is done by addView
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agent_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentPaymentRequestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Example: if both views are missing, the block is left here with id set to
      // R.id.recyclerview, so only that id is reported.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      return new ActivityAgentPaymentRequestBinding((RelativeLayout) rootView, recyclerview,
          toolbar5);
    }
    // Runs only after a break; the id left there is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
