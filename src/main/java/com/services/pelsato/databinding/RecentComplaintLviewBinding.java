/*
 * Binds the recent_complaint_lview resource, a RelativeLayout root with one inner RelativeLayout
 * and five TextViews, to final typed fields. Callers inflate through either inflate overload or
 * pass an existing root to bind. bind finds each child in a fixed order and throws on the first
 * absent one, so a returned binding has all six views.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class RecentComplaintLviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout inside the root, found by R.id.back_color; it is a separate view from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout backColor;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateSend;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView ticket;

  @NonNull
  public final TextView tidAc;

  /**
   * Private; instances come only from bind, which passes views it has already checked for null.
   */
  private RecentComplaintLviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backColor, @NonNull TextView date, @NonNull TextView dateSend,
      @NonNull TextView sub, @NonNull TextView ticket, @NonNull TextView tidAc) {
    this.rootView = rootView;
    this.backColor = backColor;
    this.date = date;
    this.dateSend = dateSend;
    this.sub = sub;
    this.ticket = ticket;
    this.tidAc = tidAc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentComplaintLviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentComplaintLviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root; attaching is a separate
    // step, so passing false leaves the caller to add the view.
    View root = inflater.inflate(R.layout.recent_complaint_lview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentComplaintLviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups go back_color, date, date_send, sub, ticket, tid_ac. With date_send and ticket both
    // absent, the break leaves id at date_send, and only that one is reported.
    missingId: {
      id = R.id.back_color;
      RelativeLayout backColor = ViewBindings.findChildViewById(rootView, id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_send;
      TextView dateSend = ViewBindings.findChildViewById(rootView, id);
      if (dateSend == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.ticket;
      TextView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.tid_ac;
      TextView tidAc = ViewBindings.findChildViewById(rootView, id);
      if (tidAc == null) {
        break missingId;
      }

      // Only reached with all six views found; the root must itself be a RelativeLayout or this
      // cast throws ClassCastException.
      return new RecentComplaintLviewBinding((RelativeLayout) rootView, backColor, date, dateSend,
          sub, ticket, tidAc);
    }
    // The message uses the full resource name, so a missing tid_ac reads as ending in id/tid_ac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
