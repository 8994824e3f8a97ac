/*
 * Binds the activity_lic_commercial layout. bind finds four TextViews, a progress bar and a
 * toolbar under a RelativeLayout root and stores them in final fields, or throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads only inflate the
 * layout and defer to bind, so all checks live there.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityLicCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView marg;

  @NonNull
  public final TextView margi;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final ProgressBar progress;

  /**
   * Looked up with R.id.toolbar5, not R.id.toolbar, so the layout must carry exactly that id.
   */
  @NonNull
  public final Toolbar toolbar5;

  /**
   * Private and free of checks; bind validates every view before calling it.
   */
  private ActivityLicCommercialBinding(@NonNull RelativeLayout rootView, @NonNull TextView marg,
      @NonNull TextView margi, @NonNull TextView margin, @NonNull TextView operatorName,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.marg = marg;
    this.margi = margi;
    this.margin = margin;
    this.operatorName = operatorName;
    this.progress = progress;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching happens
    // afterwards only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lic_commercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go marg, margi, margin, operator_name, progress, toolbar5. The first null ends the
   * block and is the only id reported, even if later ones are missing too.
   */
  @NonNull
  public static ActivityLicCommercialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.marg;
      TextView marg = ViewBindings.findChildViewById(rootView, id);
      if (marg == null) {
        break missingId;
      }

      id = R.id.margi;
      TextView margi = ViewBindings.findChildViewById(rootView, id);
      if (margi == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // Reached only with all six views found. The RelativeLayout cast throws ClassCastException
      // if the root has another type.
      return new ActivityLicCommercialBinding((RelativeLayout) rootView, marg, margi, margin,
          operatorName, progress, toolbar5);
    }
    // The numeric id is resolved to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
