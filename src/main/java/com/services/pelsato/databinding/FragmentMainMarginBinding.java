/*
 * Binds the fragment_main_margin layout, which exposes no child views: the binding holds only the
 * FrameLayout root. inflate creates the tree and hands it to bind, which checks for null and
 * casts.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.services.pelsato.R;

public final class FragmentMainMarginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is kept; no child ids are required, so binding cannot fail for a missing view.
   */
  private FragmentMainMarginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_main_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMarginBinding bind(@NonNull View rootView) {
    // Other bindings dereference rootView during their first child lookup. Here nothing would, and
    // casting null succeeds, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentMainMarginBinding((FrameLayout) rootView);
  }
}
