/*
 * Wraps the activity_distributor_wallet_report layout in a holder for its RelativeLayout root and
 * one required Toolbar. Whether a caller inflates the layout or hands an existing view to bind,
 * the toolbar is looked up before construction. The holder exists only when that lookup succeeds,
 * and a missing toolbar throws from bind.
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

public final class ActivityDistributorWalletReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDistributorWalletReportBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDistributorWalletReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorWalletReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params without attaching it; with attachToParent
    // true the manual addView below throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_distributor_wallet_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorWalletReportBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDistributorWalletReportBinding((RelativeLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
