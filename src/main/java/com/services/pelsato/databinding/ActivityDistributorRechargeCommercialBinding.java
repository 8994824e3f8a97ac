/*
 * Gives calling code typed references to the views of the commercial recharge layout, including
 * nine TextViews, a TabLayout, a RecyclerView and a MaterialCardView. The inflate overloads build
 * the tree from R.layout.activity_distributor_recharge_commercial and pass its root to bind, which
 * can also wrap a tree inflated elsewhere. bind resolves fifteen child ids in a fixed order and
 * throws for the first one missing, so a constructed binding never holds a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.services.pelsato.R;

/**
 * Only bind can create an instance, because the constructor is private.
 */
public final class ActivityDistributorRechargeCommercialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout abc;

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
  public final MaterialCardView card;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclervieww;

  /**
   * Named from the id tabLayout_viewplan: the underscore is dropped and the next letter
   * capitalised.
   */
  @NonNull
  public final TabLayout tabLayoutViewplan;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar5;

  /**
   * Nine consecutive TextView parameters mean a reordering in bind would compile silently and
   * cross-wire the button fields, so both lists must stay in the same order.
   */
  private ActivityDistributorRechargeCommercialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abc, @NonNull TextView button, @NonNull TextView button1,
      @NonNull TextView button11, @NonNull TextView button111, @NonNull TextView button19,
      @NonNull TextView button2, @NonNull TextView button21, @NonNull TextView button3,
      @NonNull TextView button31, @NonNull MaterialCardView card, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclervieww, @NonNull TabLayout tabLayoutViewplan,
      @NonNull androidx.appcompat.widget.Toolbar toolbar5) {
    this.rootView = rootView;
    this.abc = abc;
    this.button = button;
    this.button1 = button1;
    this.button11 = button11;
    this.button111 = button111;
    this.button19 = button19;
    this.button2 = button2;
    this.button21 = button21;
    this.button3 = button3;
    this.button31 = button31;
    this.card = card;
    this.progress = progress;
    this.recyclervieww = recyclervieww;
    this.tabLayoutViewplan = tabLayoutViewplan;
    this.toolbar5 = toolbar5;
  }

  /**
   * Returns the RelativeLayout passed to bind; ViewBinding declares View, and this override
   * narrows the type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributorRechargeCommercialBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributorRechargeCommercialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_distributor_recharge_commercial, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either yields a view of the declared type or breaks out with id set to the failing
   * id.
   */
  @NonNull
  public static ActivityDistributorRechargeCommercialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Keeping id outside the labeled block is what lets the code after it know which lookup
    // failed.
    missingId: {
      id = R.id.abc;
      RelativeLayout abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.button;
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

      id = R.id.card;
      // The view with id card must be a MaterialCardView or a subclass; a plain CardView would
      // throw ClassCastException at this assignment.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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
      // Order decides the reported id: with both tabLayout_viewplan and toolbar5 missing, the
      // message names tabLayout_viewplan.
      TabLayout tabLayoutViewplan = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutViewplan == null) {
        break missingId;
      }

      id = R.id.toolbar5;
      androidx.appcompat.widget.Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen children resolved, so a non-RelativeLayout
      // root still fails even with every id present.
      return new ActivityDistributorRechargeCommercialBinding((RelativeLayout) rootView, abc,
          button, button1, button11, button111, button19, button2, button21, button3, button31,
          card, progress, recyclervieww, tabLayoutViewplan, toolbar5);
    }
    // Example message: "Missing required view with ID: com.services.pelsato:id/toolbar5".
    String missingId = rootView.getResources().getResourceName(id);
    // No null is ever returned; a missing view always ends bind with this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
