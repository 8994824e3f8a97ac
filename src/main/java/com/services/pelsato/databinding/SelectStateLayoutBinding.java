/*
 * Binds the select_state_layout screen, which holds a RelativeLayout named r1, a RecyclerView and
 * a MaterialTextView, all found under a RelativeLayout root. Callers inflate through either
 * overload or call bind on an existing view. bind checks the three children in order and is the
 * only route to the private constructor.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class SelectStateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout r1;

  /**
   * Holds the RecyclerView found under state_recycler; this class sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView stateRecycler;

  @NonNull
  public final MaterialTextView stateText;

  private SelectStateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout r1,
      @NonNull RecyclerView stateRecycler, @NonNull MaterialTextView stateText) {
    this.rootView = rootView;
    this.r1 = r1;
    this.stateRecycler = stateRecycler;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.r1;
      // r1 is a RelativeLayout child separate from rootView. Lookups start here and move on to
      // state_recycler and then state_text, so after a break, id names the first one absent.
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.state_recycler;
      RecyclerView stateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stateRecycler == null) {
        break missingId;
      }

      id = R.id.state_text;
      MaterialTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      return new SelectStateLayoutBinding((RelativeLayout) rootView, r1, stateRecycler, stateText);
    }
    // Reached only through a break; the message carries the resource name of that first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
