/*
 * Keeps typed references to eight views of the activity_distributor_aeps_commercial layout: five
 * TextViews, a ProgressBar, a RecyclerView and a toolbar. Either inflate overload inflates that
 * layout and passes its root to bind, which looks up each id in turn and throws on the first one
 * missing, so a returned binding has every field filled. The binding only finds views; giving the
 * RecyclerView an adapter or layout manager and showing or hiding the ProgressBar are left to the
 * caller.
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

import com.services.pelsato.R;

public final class ActivityDistributorAepsCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  /**
   * button11 and button31 are typed TextView, so a Button, which extends TextView, at these ids
   * also passes the lookup.
   */
  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button31;

  @NonNull
  public final TextView marginMini;

  @NonNull
  public final TextView mini;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  /**
   * Must be the androidx.appcompat Toolbar class at R.id.toolbar5, or bind throws
   * ClassCastException when it assigns this view.
   */
  @NonNull
  public final Toolbar toolbar5;

  private ActivityDistributorAepsCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView b1, @NonNull TextView button11, @NonNull TextView button31,
      @NonNull TextView marginMini, @NonNull TextView mini, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.button11 = button11;
    this.button31 = button31;
    this.marginMini = marginMini;
    this.mini = mini;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorAepsCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorAepsCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind gets the layout's own root and not the
    // parent; attaching, which needs a non-null parent, happens only afterwards.
    View root = inflater.inflate(R.layout.activity_distributor_aeps_commercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from b1 through toolbar5, so when several ids are missing the exception names the
   * earliest one in that order.
   */
  @NonNull
  public static ActivityDistributorAepsCommercialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the value of the last lookup tried, which is the failing one whenever the block is
    // left by a break.
    missingId: {
      id = R.id.b1;
      TextView b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.button11;
      TextView button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
        break missingId;
      }

      id = R.id.margin_mini;
      TextView marginMini = ViewBindings.findChildViewById(rootView, id);
      if (marginMini == null) {
        break missingId;
      }

      id = R.id.mini;
      TextView mini = ViewBindings.findChildViewById(rootView, id);
      if (mini == null) {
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

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // Runs only after all eight views were found; the root itself must be a RelativeLayout for
      // this cast to pass.
      return new ActivityDistributorAepsCommercialBinding((RelativeLayout) rootView, b1, button11,
          button31, marginMini, mini, progress, recyclervieww, toolbar5);
    }
    // Turns the failing id, e.g. R.id.margin_mini, into a name such as package:id/margin_mini for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
