/*
 * Binds the fragment_closed layout, a RelativeLayout root holding a noCase TextView and a
 * RecyclerView. inflate builds the tree and calls bind, which requires both ids. bind returns the
 * binding or throws naming the missing id, with no_case checked first.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class FragmentClosedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both views are required at bind time regardless of visibility: lookup goes by id, so a view
   * set to GONE still counts as found.
   */
  @NonNull
  public final TextView noCase;

  @NonNull
  public final RecyclerView recyclerViewClosed;

  private FragmentClosedBinding(@NonNull RelativeLayout rootView, @NonNull TextView noCase,
      @NonNull RecyclerView recyclerViewClosed) {
    this.rootView = rootView;
    this.noCase = noCase;
    this.recyclerViewClosed = recyclerViewClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both ids are absent, only no_case is reported, because the break happens at the first
    // null.
    missingId: {
      id = R.id.no_case;
      TextView noCase = ViewBindings.findChildViewById(rootView, id);
      if (noCase == null) {
        break missingId;
      }

      id = R.id.recycler_view_closed;
      RecyclerView recyclerViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClosed == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with ClassCastException after both
      // lookups pass.
      return new FragmentClosedBinding((RelativeLayout) rootView, noCase, recyclerViewClosed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
