/*
 * Binds the views of the activity_distributor_main layout, whose root is a DrawerLayout, to typed
 * fields. inflate builds the view tree and hands its root to bind. bind looks up twelve child
 * views by id in a fixed order and, for the OnlineOffline view, wraps what it finds in a
 * DistributorDashboardmainBinding before continuing. The root itself is stored twice, as rootView
 * and as drawerLayout. A binding is returned only after every lookup and the nested bind call have
 * completed without throwing; otherwise a NullPointerException names the first missing id.
 */
package com.services.pelsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public final class ActivityDistributorMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the views it exposes are reached as
   * OnlineOffline's own fields.
   */
  @NonNull
  public final DistributorDashboardmainBinding OnlineOffline;

  @NonNull
  public final CardView a;

  @NonNull
  public final ImageView abcd;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Same object as rootView, so drawerLayout and getRoot() give one and the same DrawerLayout.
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
  public final CardView walletCard;

  @NonNull
  public final ImageView walletImage;

  private ActivityDistributorMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DistributorDashboardmainBinding OnlineOffline, @NonNull CardView a,
      @NonNull ImageView abcd, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout frameLayout,
      @NonNull ViewPager myPager, @NonNull TabLayout myTablayout, @NonNull NavigationView navView,
      @NonNull CardView walletCard, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.OnlineOffline = OnlineOffline;
    this.a = a;
    this.abcd = abcd;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.myPager = myPager;
    this.myTablayout = myTablayout;
    this.navView = navView;
    this.walletCard = walletCard;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the step below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_distributor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributorMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.OnlineOffline;
      // Found as a plain View and then handed to DistributorDashboardmainBinding.bind, which
      // supplies the typed views reached through it.
      View OnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (OnlineOffline == null) {
        break missingId;
      }
      // This nested bind runs before a and the later ids are looked up. If it throws, the later
      // ids are never checked, and the error comes from the nested binding rather than from this
      // method's message.
      DistributorDashboardmainBinding binding_OnlineOffline = DistributorDashboardmainBinding.bind(OnlineOffline);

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

      // No lookup for the drawer: the root is cast directly, which throws ClassCastException if
      // the layout root is not a DrawerLayout. It sits in the lookup order but can never trigger
      // the break.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      // By this point the earlier cast of rootView has already succeeded, so this cast cannot
      // fail.
      return new ActivityDistributorMainBinding((DrawerLayout) rootView, binding_OnlineOffline, a,
          abcd, bottomAppBar, bottomNavigationView, drawerLayout, fab, frameLayout, myPager,
          myTablayout, navView, walletCard, walletImage);
    }
    // id still holds the id set just before the failed lookup; for example, a missing fab view
    // gives a message with the full resource name ending in id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
