/*
 * Lists package margin slabs. Each row shows a slot range, its margin type and its margin value,
 * all read from GetPackageDetailsData. The adapter only binds data and attaches no click handling,
 * so the rows are display-only.
 */
package com.services.pelsato.DistributorRecycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.DistributorData.GetPackageDetailsData;
import com.services.pelsato.R;

import java.util.List;

public class GetPackageDetailsRecycler extends RecyclerView.Adapter<GetPackageDetailsRecycler.ViewHolder> {

    private List<GetPackageDetailsData> listData;

    public GetPackageDetailsRecycler(List<GetPackageDetailsData> listData)
    {
        this.listData = listData;
    }

    @Override
    public GetPackageDetailsRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The get_package_details_recycler layout must provide the slot, margin_type and margin
        // ids, or findViewById returns null and binding fails.
        View listItem= layoutInflater.inflate(R.layout.get_package_details_recycler, parent, false);
        GetPackageDetailsRecycler.ViewHolder viewHolder = new GetPackageDetailsRecycler.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GetPackageDetailsRecycler.ViewHolder holder, final int position) {
        // Builds the range label from the two slot ends; for example, slot values 100 and 500 give
        // "100 - 500".
        holder.slot.setText(listData.get(position).getSlot1() + " - " + listData.get(position).getSlot21());
        holder.margin_type.setText(listData.get(position).getMarginType());
        holder.margin.setText(listData.get(position).getMargin());
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list as given, so an empty list shows no rows.
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageview;
        TextView slot, margin_type, margin, net_charged, margin_received;
        private final Context context ;

        public ViewHolder(View itemView) {
            super(itemView);

            context=itemView.getContext();
            slot = itemView.findViewById(R.id.slot);

            margin_type = itemView.findViewById(R.id.margin_type);

            margin = itemView.findViewById(R.id.margin);

        }
    }
}
