/*
 * Wraps the postpaid_bill_fetch_details layout, exposing only its RelativeLayout root and no child
 * views, so bind has no ids to look up.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.services.pelsato.R;

public final class PostpaidBillFetchDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PostpaidBillFetchDetailsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidBillFetchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidBillFetchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root comes back instead of parent; attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.postpaid_bill_fetch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidBillFetchDetailsBinding bind(@NonNull View rootView) {
    // Together with the cast below, this is the only check, and its message gives the parameter
    // name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostpaidBillFetchDetailsBinding((RelativeLayout) rootView);
  }
}
