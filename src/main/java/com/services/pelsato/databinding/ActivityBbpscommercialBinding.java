/*
 * Binds the activity_bbpscommercial layout to typed fields. Either inflate overload builds the
 * tree from the layout resource and passes it to bind, which finds eight required descendants by
 * ID and hands them, with the RelativeLayout root, to the private constructor. The fields give
 * callers a nested RelativeLayout, a separator view, two text views, a progress bar, a
 * RecyclerView, a tab layout and a toolbar. If any ID is absent, the binding is not built; an
 * exception names the first missing ID instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.services.pelsato.R;

public final class ActivityBbpscommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout inside the root, found by ID like the other children; it is a
   * different object from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout abcs;

  /**
   * Typed as plain View, so a view of any type carrying this ID satisfies the lookup, but callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final TabLayout tabLayoutViewplan;

  @NonNull
  public final Toolbar toolbar5;

  private ActivityBbpscommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abcs, @NonNull View line, @NonNull TextView margin,
      @NonNull TextView operatorName, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull TabLayout tabLayoutViewplan,
      @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.abcs = abcs;
    this.line = line;
    this.margin = margin;
    this.operatorName = operatorName;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.tabLayoutViewplan = tabLayoutViewplan;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpscommercialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpscommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root, while the attach flag given to the inflater is
    // always false; attachment is handled just below.
    View root = inflater.inflate(R.layout.activity_bbpscommercial, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpscommercialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it holding the ID that was not found;
    // the first missing view in field order is the one reported.
    missingId: {
      id = R.id.abcs;
      RelativeLayout abcs = ViewBindings.findChildViewById(rootView, id);
      if (abcs == null) {
        break missingId;
      }

      id = R.id.line;
      // The found view is cast to the variable's type on assignment, so a view of the wrong type
      // under this ID throws ClassCastException rather than being reported as missing.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.recyclervieww;
      RecyclerView recyclervieww = ViewBindings.findChildViewById(rootView, id);
      if (recyclervieww == null) {
        break missingId;
      }

      id = R.id.tabLayout_viewplan;
      TabLayout tabLayoutViewplan = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutViewplan == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails if bind receives a view whose top element
      // is another type.
      return new ActivityBbpscommercialBinding((RelativeLayout) rootView, abcs, line, margin,
          operatorName, progress, recyclervieww, tabLayoutViewplan, toolbar5);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
