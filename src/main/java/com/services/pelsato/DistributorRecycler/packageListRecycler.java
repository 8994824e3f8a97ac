/*
 * Shows the package name of each packageListData and, on tap, opens DistributorGetPackageDetails
 * for that package. The service extra is derived from the row's packageshow at tap time:
 * "dmt_Instant" is renamed to "UPI", and other keys pass through unchanged. The list is read in
 * place, so the caller fills it and then notifies the adapter.
 */
package com.services.pelsato.DistributorRecycler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.Distributor.DistributorGetPackageDetails;
import com.services.pelsato.DistributorData.packageListData;
import com.services.pelsato.R;

import java.util.List;

/**
 * Lists the package names of one category. A tap opens the package's slabs in
 * DistributorGetPackageDetails with the extras "pack" (package name) and "service".
 */
public class packageListRecycler extends RecyclerView.Adapter<packageListRecycler.ViewHolder> {

    /**
     * Held by reference; both binding and taps read its current contents.
     */
    private List<packageListData> listData;

    public packageListRecycler(List<packageListData> listData)
    {
        this.listData = listData;
    }

    @Override
    public packageListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.package_list_layout, parent, false);
        packageListRecycler.ViewHolder viewHolder = new packageListRecycler.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(packageListRecycler.ViewHolder holder, final int position) {
        holder.name_of_package.setText(listData.get(position).getPackage1());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_of_package;
        /**
         * Taken from the item view, so the details screen is started from the context the row was
         * inflated in.
         */
        private final Context context ;

        public ViewHolder(View itemView) {
            super(itemView);

            context=itemView.getContext();
            name_of_package = itemView.findViewById(R.id.name_of_package);

            // The whole row is the tap target.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a row that was removed, or is mid-layout, gives NO_POSITION (-1),
                    // which would fail in listData.get.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Looked up at tap time, so a recycled holder opens the package it currently
                    // shows.
                    packageListData data = listData.get(getAdapterPosition());
                    // The UPI category comes from the "dmt_Instant" array; the details screen
                    // knows that service as "UPI".
                    String service = data.getPackageshow().equalsIgnoreCase("dmt_Instant") ? "UPI" : data.getPackageshow();
                    Intent intent = new Intent(context, DistributorGetPackageDetails.class);
                    intent.putExtra("pack", data.getPackage1());
                    // A key such as "aeps" goes through unchanged. "DMT_INSTANT" also becomes
                    // "UPI", because the comparison ignores case.
                    intent.putExtra("service", service);
                    context.startActivity(intent);
                }
            });
        }
    }
}
