/*
 * RecyclerView adapter that shows one sales report row per UtilityData entry. It keeps the list it
 * is given, so the owning screen changes rows by editing that list and calling
 * notifyDataSetChanged. onCreateViewHolder inflates a row layout, viewholder caches the row's
 * seven text views, and onBindViewHolder fills them from the entry at that position.
 */
package com.services.pelsato.SalesReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.UtilityTranscations.UtilityData;

import java.util.List;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.viewholder> {

    /**
     * Held by reference rather than copied, so getItemCount and onBindViewHolder always read the
     * list's current contents.
     */
    private List<UtilityData> list;
    private Context context;
    public SalesReportAdapter(List<UtilityData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public SalesReportAdapter.viewholder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's root gets fitting layout params.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_report_recycler_item, parent, false);
        viewholder viewholder = new viewholder(listItem);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull SalesReportAdapter.viewholder holder, final int position) {

        // Operator and service are shown as received. Each of the five amounts gets a label and
        // the rupee sign, so a TotalSales of 150.00 shows as Total Sales : ₹ 150.00.
        holder.operator_sales.setText(list.get(position).getOperatorSales());
        holder.service_sales.setText(list.get(position).getServiceSales());
        holder.gst_deducted.setText("GST Deducted : "+"\u20B9"+" "+list.get(position).getGSTDeductedSales());
        holder.tds_deducted.setText("TDS Deducted : "+"\u20B9"+" "+list.get(position).getTDSDeductedSales());
        holder.total_success.setText("Total Success : "+"\u20B9"+" "+list.get(position).getTotalSuccessSales());
        holder.net_earning.setText("Net Earning : "+"\u20B9"+" "+list.get(position).getNetEarningSales());
        holder.total_sales.setText("Total Sales : "+"\u20B9"+" "+list.get(position).getTotalSalesSales());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the seven text views once per inflated row, so binding does not search the layout
     * again when a row is reused.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        TextView operator_sales,service_sales,gst_deducted,tds_deducted,total_success,net_earning,total_sales;
        public viewholder(@NonNull View itemView) {
            super(itemView);
            operator_sales = (TextView)itemView.findViewById(R.id.operator_sales);
            service_sales = (TextView)itemView.findViewById(R.id.service_sales);
            gst_deducted = (TextView)itemView.findViewById(R.id.gst_deducted);
            tds_deducted = (TextView)itemView.findViewById(R.id.tds_deducted);
            total_success = (TextView)itemView.findViewById(R.id.total_success);
            net_earning = (TextView)itemView.findViewById(R.id.net_earning);
            total_sales = (TextView)itemView.findViewById(R.id.total_sales);
        }
    }
}
