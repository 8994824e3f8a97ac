/*
 * Binds each AgentPaymentRequestData to a card showing agency, ids, amount, date and remarks, and
 * forwards a tap on the card to the OnRequestClickListener given at construction. The adapter
 * reads the caller's list in place, so the caller changes that list and then notifies the adapter
 * to update the rows.
 */
package com.services.pelsato.DistributorRecycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.DistributorData.AgentPaymentRequestData;
import com.services.pelsato.R;

import java.util.List;

/**
 * Lists the payment requests of the distributor's users. A tap hands the row to the listener,
 * which lets the distributor transfer or discard it.
 */
public class AgentPaymentRequestRecycler extends RecyclerView.Adapter<AgentPaymentRequestRecycler.ViewHolder> {

    /**
     * Implemented by the screen that owns the list. It receives the whole request object,
     * including bankName, which the row itself does not show.
     */
    public interface OnRequestClickListener {
        void onRequestClick(AgentPaymentRequestData data);
    }

    private List<AgentPaymentRequestData> listData;
    private OnRequestClickListener listener;

    /**
     * Keeps the list reference. Every card tap calls listener directly, so it is expected to be
     * set here.
     */
    public AgentPaymentRequestRecycler(List<AgentPaymentRequestData> listData, OnRequestClickListener listener)
    {
        this.listData = listData;
        this.listener = listener;
    }

    @Override
    public AgentPaymentRequestRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.agent_payment_request_recycler, parent, false);
        return new AgentPaymentRequestRecycler.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(AgentPaymentRequestRecycler.ViewHolder holder, final int position) {
        // Binding only sets text. The click handler is attached once in the ViewHolder and looks
        // up its row by position at tap time, so a recycled holder acts on the row it currently
        // shows.
        AgentPaymentRequestData data = listData.get(position);
        holder.agency_name.setText(data.getAgencyName());
        holder.user_id.setText("User ID : " + data.getAgentId());
        holder.request_id.setText("Request ID : " + data.getRequestId());
        // Amount is shown as sent; for example, "500" becomes "Amount : ₹ 500".
        holder.amount.setText("Amount : ₹ " + data.getAmount());
        holder.date_of_transaction.setText("Date : " + data.getDate());
        holder.remarks.setText("Remarks : " + data.getRemarks());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView agency_name, user_id, request_id, amount, date_of_transaction, remarks;

        public ViewHolder(View itemView) {
            super(itemView);

            agency_name = itemView.findViewById(R.id.agency_name);
            user_id = itemView.findViewById(R.id.user_id);
            request_id = itemView.findViewById(R.id.request_id);
            amount = itemView.findViewById(R.id.amount);
            date_of_transaction = itemView.findViewById(R.id.date_of_transaction);
            remarks = itemView.findViewById(R.id.remarks);

            // Only the card_view child is the tap target, not the whole item view.
            itemView.findViewById(R.id.card_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose row was removed, or is mid-layout, reports NO_POSITION (-1).
                    // listData.get(-1) would throw, so such taps are ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onRequestClick(listData.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
