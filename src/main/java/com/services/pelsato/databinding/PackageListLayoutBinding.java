/*
 * Binds the package_list_layout layout, exposing its RelativeLayout root and its single required
 * child TextView, name_of_package. Inflation and binding go through bind, which fails with a
 * NullPointerException naming the id when that child is absent.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class PackageListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameOfPackage;

  private PackageListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameOfPackage) {
    this.rootView = rootView;
    this.nameOfPackage = nameOfPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only when it does not attach, so attaching is left to
    // addView; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.package_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListLayoutBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the missing view.
    int id;
    // Only name_of_package is checked, so a failure here always reports that id.
    missingId: {
      id = R.id.name_of_package;
      TextView nameOfPackage = ViewBindings.findChildViewById(rootView, id);
      if (nameOfPackage == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new PackageListLayoutBinding((RelativeLayout) rootView, nameOfPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
