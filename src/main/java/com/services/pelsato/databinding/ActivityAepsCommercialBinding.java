/*
 * Gives typed access to the views of the AEPS commercial layout: several text views, a progress
 * bar, a RecyclerView and a toolbar. inflate builds the tree from
 * R.layout.activity_aeps_commercial and passes its root to bind. bind finds eight child views by
 * id in order, and either returns a binding holding them all or throws, naming the first id it
 * could not find. Fields are final and assigned once in the private constructor.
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

public final class ActivityAepsCommercialBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass of it, or
   * bind throws on assignment.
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

  @NonNull
  public final Toolbar toolbar5;

  private ActivityAepsCommercialBinding(@NonNull RelativeLayout rootView, @NonNull TextView b1,
      @NonNull TextView button11, @NonNull TextView button31, @NonNull TextView marginMini,
      @NonNull TextView mini, @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull Toolbar toolbar5) {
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
  public static ActivityAepsCommercialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsCommercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs.
    // Attaching is then done by addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_aeps_commercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsCommercialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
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

      // Example: if progress is missing, the five lookups above succeed and id becomes
      // R.id.progress. The break leaves the block and the exception names progress.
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

      // Runs only after all eight lookups returned views.
      return new ActivityAepsCommercialBinding((RelativeLayout) rootView, b1, button11, button31,
          marginMini, mini, progress, recyclervieww, toolbar5);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
