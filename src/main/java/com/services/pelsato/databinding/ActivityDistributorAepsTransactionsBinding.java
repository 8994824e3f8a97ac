/*
 * Binds the activity_distributor_aeps_transactions layout, whose only looked-up view is its
 * toolbar, alongside the RelativeLayout root. Inflating goes through bind, which throws with the
 * toolbar's resource name if that id is not found, so a returned binding always holds both views.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityDistributorAepsTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDistributorAepsTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorAepsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorAepsTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_distributor_aeps_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorAepsTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if the toolbar was found; the root must be a RelativeLayout and the view at
      // R.id.toolbar an androidx.appcompat Toolbar, or a ClassCastException is thrown instead.
      return new ActivityDistributorAepsTransactionsBinding((RelativeLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, this message can only name the toolbar id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
