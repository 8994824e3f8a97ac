package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.services.pelsato.R;

/**
 * Binding for distributor_dashboardmain, the distributor home's dashboard (the OnlineOffline include
 * of activity_distributor_main). It exposes no child views; only the LinearLayout root is kept.
 */
public final class DistributorDashboardmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DistributorDashboardmainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributorDashboardmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributorDashboardmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.distributor_dashboardmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributorDashboardmainBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this is the only check: a null rootView throws
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new DistributorDashboardmainBinding((LinearLayout) rootView);
  }
}
