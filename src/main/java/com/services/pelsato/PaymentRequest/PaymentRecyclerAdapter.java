/*
 * Shows payment requests in a RecyclerView, one inflated row per PaymentRequestData item. Each
 * row's viewholder looks up its ten TextViews once, and onBindViewHolder fills them from the item
 * at that position. Status and requested amount are coloured green when the status is "Approved"
 * and red otherwise. The adapter keeps the list reference it is given, so the caller changes that
 * same list and then calls notifyDataSetChanged to refresh the rows.
 */
package com.services.pelsato.PaymentRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;

import java.util.List;

public class PaymentRecyclerAdapter extends RecyclerView.Adapter<PaymentRecyclerAdapter.viewholder>{

    /**
     * The caller's own list object; getItemCount and binding both read it, so items the caller
     * adds appear after a notify call.
     */
    List<PaymentRequestData> list;
    /**
     * Used only to resolve colour resources while binding.
     */
    private final Context context;


    public PaymentRecyclerAdapter(List<PaymentRequestData> list, Context context)
    {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from the list.
        final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_request_recycler_view,parent,false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, final int position) {

        // The status text must be non-null, since equalsIgnoreCase is called on it; "approved" or
        // "APPROVED" also take the green branch.
        if(list.get(position).getStatus().equalsIgnoreCase("Approved"))
        {
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
            // Amounts are shown as received strings after a rupee sign, with no number formatting.
            holder.req_amount.setText("₹ "+list.get(position).getReqAmount());
            holder.req_amount.setTextColor(context.getResources().getColor(R.color.green));
            holder.mode.setText(list.get(position).getMode());
            // Bank and account join as bank(account): a bank "X" with account "123" shows as
            // X(123).
            holder.ac_details.setText(list.get(position).getBank()+"("+list.get(position).getBankAccount()+")");
            holder.tid.setText("Wallet TID : "+list.get(position).getWalletTid());
            holder.app_amount.setText("App Amount :"+list.get(position).getAppAmount());
            holder.requested_on.setText("Requested ON : "+list.get(position).getRequestedOn());
            holder.action_on.setText("Action ON : "+list.get(position).getActionOn());
            holder.dot.setText("Transaction Date :"+list.get(position).getDot());
            holder.remarks.setText("Remarks : "+list.get(position).getRemarks());
        }
        else {

            // Every other status, including empty text, gets red colouring; the remaining fields
            // are filled the same way as in the approved branch.
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
            holder.req_amount.setText("₹ "+list.get(position).getReqAmount());
            holder.req_amount.setTextColor(context.getResources().getColor(R.color.red));
            holder.mode.setText(list.get(position).getMode());
            holder.ac_details.setText(list.get(position).getBank()+"("+list.get(position).getBankAccount()+")");
            holder.tid.setText("Wallet TID : "+list.get(position).getWalletTid());
            holder.app_amount.setText("App Amount :"+list.get(position).getAppAmount());
            holder.requested_on.setText("Requested ON : "+list.get(position).getRequestedOn());
            holder.action_on.setText("Action ON : "+list.get(position).getActionOn());
            holder.dot.setText("Transaction Date :"+list.get(position).getDot());
            holder.remarks.setText("Remarks : "+list.get(position).getRemarks());
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views so binding a reused row does not search its layout again.
     */
    public static class viewholder extends RecyclerView.ViewHolder
    {
        TextView mode, req_amount, ac_details, tid, app_amount, requested_on, action_on, dot, status, remarks;

        public viewholder(@NonNull View view) {
            super(view);
            mode=view.findViewById(R.id.mode);
            req_amount=view.findViewById(R.id.req_amount);
            ac_details=view.findViewById(R.id.ac_details);
            tid=view.findViewById(R.id.tid);
            app_amount=view.findViewById(R.id.app_amount);
            requested_on=view.findViewById(R.id.requested_on);
            action_on=view.findViewById(R.id.action_on);
            dot=view.findViewById(R.id.dot);
            status=view.findViewById(R.id.status);
            remarks=view.findViewById(R.id.remarks);

        }
    }
}
