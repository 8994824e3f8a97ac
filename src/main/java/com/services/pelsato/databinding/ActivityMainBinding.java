/*
 * Binds R.layout.activity_main, whose root is a DrawerLayout, to an object holding fourteen views.
 * Thirteen of them are descendants found by id inside bind, but the drawerLayout field is the root
 * itself, cast rather than looked up. Lookups run in field order and stop at the first id with no
 * view, and bind then throws with that id's resource name. The inflate methods only create the
 * tree and pass it to bind.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.services.pelsato.R;

/**
 * Created only through bind, so every public field of an instance is non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView a;

  @NonNull
  public final ImageView abcd;

  @NonNull
  public final ProgressBar aepsProgress;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it;
   * getRoot and this field return one and the same view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager myPager;

  @NonNull
  public final TabLayout myTablayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar sliderProgress;

  @NonNull
  public final CardView walletCard;

  @NonNull
  public final ImageView walletImage;

  /**
   * Stores views that bind has already resolved, drawerLayout included; it does no lookups itself.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull CardView a,
      @NonNull ImageView abcd, @NonNull ProgressBar aepsProgress,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frameLayout, @NonNull ViewPager myPager,
      @NonNull TabLayout myTablayout, @NonNull NavigationView navView,
      @NonNull ProgressBar sliderProgress, @NonNull CardView walletCard,
      @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.a = a;
    this.abcd = abcd;
    this.aepsProgress = aepsProgress;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.myPager = myPager;
    this.myTablayout = myTablayout;
    this.navView = navView;
    this.sliderProgress = sliderProgress;
    this.walletCard = walletCard;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false defers attaching to the addView call below while still using parent for
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Returns null when no view below the root has this id, and throws ClassCastException when
      // the view found there is not a CardView.
      id = R.id.a;
      CardView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.abcd;
      ImageView abcd = ViewBindings.findChildViewById(rootView, id);
      if (abcd == null) {
        break missingId;
      }

      id = R.id.aeps_progress;
      ProgressBar aepsProgress = ViewBindings.findChildViewById(rootView, id);
      if (aepsProgress == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookup sequence, so a root of another class throws
      // ClassCastException here, after the first five lookups pass and before fab is searched for.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the cast; id was not changed there, so a later break still reports
      // the failed lookup's own id.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.my_pager;
      ViewPager myPager = ViewBindings.findChildViewById(rootView, id);
      if (myPager == null) {
        break missingId;
      }

      id = R.id.my_tablayout;
      TabLayout myTablayout = ViewBindings.findChildViewById(rootView, id);
      if (myTablayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.slider_progress;
      ProgressBar sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.wallet_card;
      CardView walletCard = ViewBindings.findChildViewById(rootView, id);
      if (walletCard == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups pass; the root cast repeats the check already made
      // for drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, a, abcd, aepsProgress,
          bottomAppBar, bottomNavigationView, drawerLayout, fab, frameLayout, myPager, myTablayout,
          navView, sliderProgress, walletCard, walletImage);
    }
    // Example: if slider_progress is the first absent view, id equals R.id.slider_progress and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException that carries that name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
