/*
 * Binds the fragment_financial_slider2 layout: a FrameLayout root with one required RecyclerView.
 * inflate builds the tree and calls bind. bind returns the binding when financial_recycler is
 * found and otherwise throws naming that id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class FragmentFinancialSlider2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same R.id.financial_recycler constant as the first slider layout; each binding
   * searches only its own tree, so the shared id does not clash.
   */
  @NonNull
  public final RecyclerView financialRecycler;

  private FragmentFinancialSlider2Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView financialRecycler) {
    this.rootView = rootView;
    this.financialRecycler = financialRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancialSlider2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancialSlider2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_financial_slider2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialSlider2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one required view, a failed lookup always reports financial_recycler.
    missingId: {
      id = R.id.financial_recycler;
      RecyclerView financialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (financialRecycler == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup and throws ClassCastException if the root is
      // some other class.
      return new FragmentFinancialSlider2Binding((FrameLayout) rootView, financialRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
