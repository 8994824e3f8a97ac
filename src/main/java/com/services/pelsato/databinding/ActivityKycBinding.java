/*
 * Binds the activity_kyc layout. inflate inflates it and hands the root to bind, which finds six
 * child views (four buttons, an image and a toolbar) and wraps them with the RelativeLayout root
 * in final fields. A missing id stops binding with a NullPointerException that names the id, so
 * every binding object has all six fields set.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.services.pelsato.R;

public final class ActivityKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aadharBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button other1Btn;

  @NonNull
  public final Button other2Btn;

  @NonNull
  public final Button panBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind, reached directly or through inflate, is the only way to get an instance; it
   * stores references and checks nothing.
   */
  private ActivityKycBinding(@NonNull RelativeLayout rootView, @NonNull Button aadharBtn,
      @NonNull ImageView image, @NonNull Button other1Btn, @NonNull Button other2Btn,
      @NonNull Button panBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aadharBtn = aadharBtn;
    this.image = image;
    this.other1Btn = other1Btn;
    this.other2Btn = other2Btn;
    this.panBtn = panBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is attached with
   * parent.addView. Inflating with attachToRoot false keeps the returned view the layout root that
   * bind expects.
   */
  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from aadhar_btn to toolbar. If both pan_btn and toolbar are absent,
   * only pan_btn is reported, because the block is left at the first null.
   */
  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aadhar_btn;
      Button aadharBtn = ViewBindings.findChildViewById(rootView, id);
      if (aadharBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.other1_btn;
      Button other1Btn = ViewBindings.findChildViewById(rootView, id);
      if (other1Btn == null) {
        break missingId;
      }

      id = R.id.other2_btn;
      Button other2Btn = ViewBindings.findChildViewById(rootView, id);
      if (other2Btn == null) {
        break missingId;
      }

      id = R.id.pan_btn;
      Button panBtn = ViewBindings.findChildViewById(rootView, id);
      if (panBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The RelativeLayout cast can still throw
      // ClassCastException if the root has another type.
      return new ActivityKycBinding((RelativeLayout) rootView, aadharBtn, image, other1Btn,
          other2Btn, panBtn, toolbar);
    }
    // Resolving the id to its resource name makes the exception message name the view instead of
    // giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
