/*
 * Gives calling code typed references to the views of
 * R.layout.activity_distributor_recharge_show_pacakge: nine TextViews, a ProgressBar, a
 * RecyclerView and a Toolbar under a RelativeLayout root. The inflate overloads pass the inflated
 * root to bind. bind resolves the twelve ids in order and constructs the binding only when none is
 * missing; otherwise it throws, naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

/**
 * Fields are final and filled once by the private constructor, so a binding never changes which
 * views it points at.
 */
public final class ActivityDistributorRechargeShowPacakgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button11;

  @NonNull
  public final TextView button111;

  @NonNull
  public final TextView button19;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button21;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button31;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Every parameter is required. The nine TextView arguments in bind must match this order, since
   * a swap would still compile.
   */
  private ActivityDistributorRechargeShowPacakgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView button, @NonNull TextView button1, @NonNull TextView button11,
      @NonNull TextView button111, @NonNull TextView button19, @NonNull TextView button2,
      @NonNull TextView button21, @NonNull TextView button3, @NonNull TextView button31,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclervieww,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.button11 = button11;
    this.button111 = button111;
    this.button19 = button19;
    this.button2 = button2;
    this.button21 = button21;
    this.button3 = button3;
    this.button31 = button31;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.toolbar = toolbar;
  }

  /**
   * Gives back the exact root passed to bind, so removing or attaching it moves the whole bound
   * tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorRechargeShowPacakgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorRechargeShowPacakgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false, so inflate returns the
    // new root, not the parent.
    View root = inflater.inflate(R.layout.activity_distributor_recharge_show_pacakge, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, not only one produced by inflate above.
   */
  @NonNull
  public static ActivityDistributorRechargeShowPacakgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor and leaves id naming the lookup that returned
    // null.
    missingId: {
      id = R.id.button;
      // The generic lookup casts to TextView on assignment, so a view of the wrong class with this
      // id throws ClassCastException, not a null.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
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

      id = R.id.button19;
      TextView button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button21;
      TextView button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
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

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      // Checked last, so it is reported only when every earlier id was found.
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all twelve lookups, so a root of another class fails
      // here with ClassCastException.
      return new ActivityDistributorRechargeShowPacakgeBinding((RelativeLayout) rootView, button,
          button1, button11, button111, button19, button2, button21, button3, button31, progress,
          recyclervieww, toolbar);
    }
    // Message example: "Missing required view with ID: com.services.pelsato:id/recyclervieww".
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure path ends in this throw, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
