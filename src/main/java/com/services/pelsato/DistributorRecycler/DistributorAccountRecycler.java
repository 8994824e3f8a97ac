/*
 * Displays icon-and-label rows from DistributorAccountData and maps a tap on each of the first
 * three positions to its own distributor screen. Binding sets only the image and text. Navigation
 * is decided in the holder's constructor from getAdapterPosition, so the caller's list order fixes
 * which row opens DistributorRequestPayment, AgentPaymentRequest or DistributorPaymentTransfer.
 */
package com.services.pelsato.DistributorRecycler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.Distributor.AgentPaymentRequest;
import com.services.pelsato.Distributor.DistributorPaymentTransfer;
import com.services.pelsato.Distributor.DistributorRequestPayment;
import com.services.pelsato.DistributorData.DistributorAccountData;
import com.services.pelsato.R;

import java.util.List;

public class DistributorAccountRecycler extends RecyclerView.Adapter<DistributorAccountRecycler.ViewHolder> {

    private List<DistributorAccountData> listData;

    public DistributorAccountRecycler(List<DistributorAccountData> listData)
    {
        this.listData = listData;
    }

    @Override
    public DistributorAccountRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Uses the same row layout as the charges list, so it needs views with the ids image and
        // text.
        View listItem= layoutInflater.inflate(R.layout.usermanagement_recycler_layout, parent, false);
        DistributorAccountRecycler.ViewHolder viewHolder = new DistributorAccountRecycler.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DistributorAccountRecycler.ViewHolder holder, final int position) {
        // position is always below listData.size(), because getItemCount reports that size.
        holder.imageview.setImageResource(listData.get(position).getImgId());
        holder.text.setText(listData.get(position).getText());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageview;
        TextView text;
        private final Context context ;

        public ViewHolder(View itemView) {
            super(itemView);

            // Captured once because the click listener outlives the constructor and needs a
            // context to start activities.
            context=itemView.getContext();

            imageview = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 requests payment, 1 opens agent payment requests and 2 opens
                    // payment transfer, with no extras. Any other position, including NO_POSITION
                    // (-1) for an unbound holder, is ignored.
                    if(getAdapterPosition()==0)
                    {
                        Intent intent = new Intent(context, DistributorRequestPayment.class);
                        context.startActivity(intent);
                    }
                    if(getAdapterPosition()==1)
                    {
                        Intent intent = new Intent(context, AgentPaymentRequest.class);
                        context.startActivity(intent);
                    }
                    if(getAdapterPosition()==2)
                    {
                        Intent intent = new Intent(context, DistributorPaymentTransfer.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
