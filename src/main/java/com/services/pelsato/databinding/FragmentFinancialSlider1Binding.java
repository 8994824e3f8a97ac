/*
 * Binds the fragment_financial_slider1 layout, whose root is a FrameLayout, exposing its
 * RecyclerView and ProgressBar as typed fields. inflate builds the tree and defers to bind. bind
 * looks up financial_recycler and then progressBar, and builds the binding only when both are
 * present. Otherwise it throws, naming the first missing id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class FragmentFinancialSlider1Binding implements ViewBinding {
  /**
   * FrameLayout here, unlike the RelativeLayout roots of the sibling bindings, because bind casts
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView financialRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFinancialSlider1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView financialRecycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.financialRecycler = financialRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialSlider1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialSlider1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams; addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_financial_slider1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialSlider1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // financial_recycler is checked first, so a layout missing both ids reports that one.
    missingId: {
      id = R.id.financial_recycler;
      RecyclerView financialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (financialRecycler == null) {
        break missingId;
      }

      // The id is spelled progressBar in the layout, so R.id.progressBar keeps that camel case
      // where the other ids use underscores.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this class to the layout's root element; a different root
      // class throws ClassCastException here.
      return new FragmentFinancialSlider1Binding((FrameLayout) rootView, financialRecycler,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
