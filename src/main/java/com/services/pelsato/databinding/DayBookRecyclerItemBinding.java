/*
 * Binds the day_book_recycler_item layout, a RelativeLayout root with ten TextViews, to public
 * final fields. Both inflate overloads hand the freshly inflated root to bind. bind resolves the
 * ten ids in a fixed order and builds the binding only if every view exists. The first absent view
 * stops the lookups and is named in a NullPointerException, so a successful binding holds no null
 * view.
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

public final class DayBookRecyclerItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to RelativeLayout only after every
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aepsDaybook;

  @NonNull
  public final TextView bbpsDaybook;

  /**
   * Bound from R.id.date_day_book. The other fields follow the same snake_case-to-camelCase
   * pairing, e.g. regularDmtDaybook comes from R.id.regular_dmt_daybook.
   */
  @NonNull
  public final TextView dateDayBook;

  @NonNull
  public final TextView instantDaybook;

  @NonNull
  public final TextView rechargeDaybook;

  @NonNull
  public final TextView regularDmtDaybook;

  @NonNull
  public final TextView totalEarning;

  @NonNull
  public final TextView totalSales;

  @NonNull
  public final TextView upiDaybook;

  @NonNull
  public final TextView walletDaybook;

  private DayBookRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aepsDaybook, @NonNull TextView bbpsDaybook, @NonNull TextView dateDayBook,
      @NonNull TextView instantDaybook, @NonNull TextView rechargeDaybook,
      @NonNull TextView regularDmtDaybook, @NonNull TextView totalEarning,
      @NonNull TextView totalSales, @NonNull TextView upiDaybook, @NonNull TextView walletDaybook) {
    this.rootView = rootView;
    this.aepsDaybook = aepsDaybook;
    this.bbpsDaybook = bbpsDaybook;
    this.dateDayBook = dateDayBook;
    this.instantDaybook = instantDaybook;
    this.rechargeDaybook = rechargeDaybook;
    this.regularDmtDaybook = regularDmtDaybook;
    this.totalEarning = totalEarning;
    this.totalSales = totalSales;
    this.upiDaybook = upiDaybook;
    this.walletDaybook = walletDaybook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayBookRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached, and its root layout_ attributes have no parent
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayBookRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, which is what bind needs. The
    // manual addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.day_book_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayBookRecyclerItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Each failed lookup jumps past the return with id holding the id just tried. For example, if
    // recharge_daybook is missing, the four earlier views were found and the remaining five are
    // never searched.
    missingId: {
      id = R.id.aeps_daybook;
      TextView aepsDaybook = ViewBindings.findChildViewById(rootView, id);
      if (aepsDaybook == null) {
        break missingId;
      }

      id = R.id.bbps_daybook;
      TextView bbpsDaybook = ViewBindings.findChildViewById(rootView, id);
      if (bbpsDaybook == null) {
        break missingId;
      }

      id = R.id.date_day_book;
      TextView dateDayBook = ViewBindings.findChildViewById(rootView, id);
      if (dateDayBook == null) {
        break missingId;
      }

      id = R.id.instant_daybook;
      TextView instantDaybook = ViewBindings.findChildViewById(rootView, id);
      if (instantDaybook == null) {
        break missingId;
      }

      id = R.id.recharge_daybook;
      TextView rechargeDaybook = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDaybook == null) {
        break missingId;
      }

      id = R.id.regular_dmt_daybook;
      TextView regularDmtDaybook = ViewBindings.findChildViewById(rootView, id);
      if (regularDmtDaybook == null) {
        break missingId;
      }

      id = R.id.total_earning;
      TextView totalEarning = ViewBindings.findChildViewById(rootView, id);
      if (totalEarning == null) {
        break missingId;
      }

      id = R.id.total_sales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.upi_daybook;
      TextView upiDaybook = ViewBindings.findChildViewById(rootView, id);
      if (upiDaybook == null) {
        break missingId;
      }

      id = R.id.wallet_daybook;
      TextView walletDaybook = ViewBindings.findChildViewById(rootView, id);
      if (walletDaybook == null) {
        break missingId;
      }

      // The cast happens after all ten lookups, so a non-RelativeLayout root still passes the
      // lookups and then fails here with ClassCastException.
      return new DayBookRecyclerItemBinding((RelativeLayout) rootView, aepsDaybook, bbpsDaybook,
          dateDayBook, instantDaybook, rechargeDaybook, regularDmtDaybook, totalEarning, totalSales,
          upiDaybook, walletDaybook);
    }
    // getResourceName turns the int id of the first missing view into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
