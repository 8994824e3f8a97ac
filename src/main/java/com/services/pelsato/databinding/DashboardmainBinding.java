/*
 * Binds the dashboardmain layout, whose root is a FrameLayout, to fields for its marquee and slide
 * texts, a TabLayout, a ViewPager2, two RecyclerViews and a RelativeLayout. Either inflate
 * overload ends in bind. bind looks up each child by id in a fixed order and constructs the
 * binding only if all are found; otherwise it throws with the first missing id's name. Unlike the
 * other fields, linearBottomBehaviour is not looked up by id, because it is the root view itself.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;

public final class DashboardmainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView and getRoot, since bind takes it from the root
   * rather than from a child id.
   */
  @NonNull
  public final FrameLayout linearBottomBehaviour;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TabLayout tablayoutPager;

  @NonNull
  public final MaterialTextView textSlide;

  @NonNull
  public final RecyclerView travelsRecycler;

  @NonNull
  public final RecyclerView utilityRecycler;

  @NonNull
  public final ViewPager2 viewpager;

  private DashboardmainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout linearBottomBehaviour, @NonNull TextView marqueeText,
      @NonNull RelativeLayout relative, @NonNull TabLayout tablayoutPager,
      @NonNull MaterialTextView textSlide, @NonNull RecyclerView travelsRecycler,
      @NonNull RecyclerView utilityRecycler, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.linearBottomBehaviour = linearBottomBehaviour;
    this.marqueeText = marqueeText;
    this.relative = relative;
    this.tablayoutPager = tablayoutPager;
    this.textSlide = textSlide;
    this.travelsRecycler = travelsRecycler;
    this.utilityRecycler = utilityRecycler;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, and parent only lends layout
    // params. Because addView uses parent directly, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboardmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardmainBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast here before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout linearBottomBehaviour = (FrameLayout) rootView;

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tablayoutPager;
      TabLayout tablayoutPager = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutPager == null) {
        break missingId;
      }

      // Ids use the layout's snake_case names: R.id.text_slide feeds textSlide, and
      // R.id.travels_recycler feeds travelsRecycler.
      id = R.id.text_slide;
      MaterialTextView textSlide = ViewBindings.findChildViewById(rootView, id);
      if (textSlide == null) {
        break missingId;
      }

      id = R.id.travels_recycler;
      RecyclerView travelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (travelsRecycler == null) {
        break missingId;
      }

      id = R.id.utility_recycler;
      RecyclerView utilityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (utilityRecycler == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DashboardmainBinding((FrameLayout) rootView, linearBottomBehaviour, marqueeText,
          relative, tablayoutPager, textSlide, travelsRecycler, utilityRecycler, viewpager);
    }
    // This point is reached only through a break, with id holding the first missing view. For
    // example, an absent marqueeText is reported even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
