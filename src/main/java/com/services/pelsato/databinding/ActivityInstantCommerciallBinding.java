/*
 * Wraps the view tree of the activity_instant_commerciall layout: a RelativeLayout root with eight
 * required child views found by ID. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks each view up in order and either returns a binding holding all of them, or
 * throws naming the first ID not found.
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

/**
 * Instances are built only by bind, so every field is non-null once a binding exists.
 */
public final class ActivityInstantCommerciallBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView b1;

  /**
   * Although named like buttons, button11, button111, button21 and button31 are bound as TextView,
   * so Button-specific calls need a cast.
   */
  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button111;

  @NonNull
  public final TextView button21;

  @NonNull
  public final TextView button31;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final Toolbar toolbar5;

  private ActivityInstantCommerciallBinding(@NonNull RelativeLayout rootView, @NonNull TextView b1,
      @NonNull TextView button11, @NonNull TextView button111, @NonNull TextView button21,
      @NonNull TextView button31, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull Toolbar toolbar5) {
    this.rootView = rootView;
    this.b1 = b1;
    this.button11 = button11;
    this.button111 = button111;
    this.button21 = button21;
    this.button31 = button31;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.toolbar5 = toolbar5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the root element in XML are dropped.
   */
  @NonNull
  public static ActivityInstantCommerciallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the returned view is the layout root and not
   * parent. It then adds that root itself; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static ActivityInstantCommerciallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instant_commerciall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantCommerciallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The first lookup that returns null stops the search. If both progress and toolbar5 are
    // missing, id holds R.id.progress and only that ID appears in the error.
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

      id = R.id.button111;
      TextView button111 = ViewBindings.findChildViewById(rootView, id);
      if (button111 == null) {
        break missingId;
      }

      id = R.id.button21;
      TextView button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button31;
      TextView button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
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

      // Reached only when all eight views were found.
      return new ActivityInstantCommerciallBinding((RelativeLayout) rootView, b1, button11,
          button111, button21, button31, progress, recyclervieww, toolbar5);
    }
    // getResourceName gives a package:id/entry string, so the exception names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
