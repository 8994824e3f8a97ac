/*
 * Wraps the sales_report_recycler_item layout so a list row's seven TextViews are reached through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so every instance has passed its checks. bind needs
 * a RelativeLayout root that holds every listed view, and it stops at the first one absent.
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

public final class SalesReportRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gstDeducted;

  @NonNull
  public final TextView netEarning;

  @NonNull
  public final TextView operatorSales;

  @NonNull
  public final TextView serviceSales;

  @NonNull
  public final TextView tdsDeducted;

  @NonNull
  public final TextView totalSales;

  @NonNull
  public final TextView totalSuccess;

  private SalesReportRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gstDeducted, @NonNull TextView netEarning,
      @NonNull TextView operatorSales, @NonNull TextView serviceSales,
      @NonNull TextView tdsDeducted, @NonNull TextView totalSales,
      @NonNull TextView totalSuccess) {
    this.rootView = rootView;
    this.gstDeducted = gstDeducted;
    this.netEarning = netEarning;
    this.operatorSales = operatorSales;
    this.serviceSales = serviceSales;
    this.tdsDeducted = tdsDeducted;
    this.totalSales = totalSales;
    this.totalSuccess = totalSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesReportRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesReportRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned root is
    // the row itself. Attaching is done by hand afterwards. Setting attachToParent to true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.sales_report_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesReportRecyclerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gst_deducted;
      // id is set before each lookup, so a break leaves it naming the first missing view. For
      // example, if gst_deducted and net_earning are found but operator_sales is not, id ends as
      // R.id.operator_sales and the later four views are never searched.
      TextView gstDeducted = ViewBindings.findChildViewById(rootView, id);
      if (gstDeducted == null) {
        break missingId;
      }

      id = R.id.net_earning;
      TextView netEarning = ViewBindings.findChildViewById(rootView, id);
      if (netEarning == null) {
        break missingId;
      }

      id = R.id.operator_sales;
      TextView operatorSales = ViewBindings.findChildViewById(rootView, id);
      if (operatorSales == null) {
        break missingId;
      }

      id = R.id.service_sales;
      TextView serviceSales = ViewBindings.findChildViewById(rootView, id);
      if (serviceSales == null) {
        break missingId;
      }

      id = R.id.tds_deducted;
      TextView tdsDeducted = ViewBindings.findChildViewById(rootView, id);
      if (tdsDeducted == null) {
        break missingId;
      }

      id = R.id.total_sales;
      TextView totalSales = ViewBindings.findChildViewById(rootView, id);
      if (totalSales == null) {
        break missingId;
      }

      id = R.id.total_success;
      TextView totalSuccess = ViewBindings.findChildViewById(rootView, id);
      if (totalSuccess == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SalesReportRecyclerItemBinding((RelativeLayout) rootView, gstDeducted, netEarning,
          operatorSales, serviceSales, tdsDeducted, totalSales, totalSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
