/*
 * Shows complaint records in a RecyclerView, each row inflated from recent_complaint_lview and
 * filled from one RecentData entry in the list passed to the constructor. The adapter keeps that
 * list by reference, so entries a caller adds before calling notifyDataSetChanged appear as rows.
 * Tapping a row opens complainDetails with that complaint's id, subject line and case status.
 */
package com.services.pelsato.ComplaintSection;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;

import java.util.List;

public class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.viewholder> {
    private List<RecentData> list;
    private Context context;
    /**
     * The list is stored as given, not copied; OpenedFragment fills it after this constructor
     * runs.
     */
    public OpenAdapter(List<RecentData> transactionRecordsList, Context context) {
        this.list=transactionRecordsList;
        this.context=context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_complaint_lview,parent,false);
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, final int position) {
        // Each field gets a fixed prefix, so complaintID "105" reads "TICKET #105", and
        // transaction id "T9" with account "A1" reads "for tid-  T9 & Account- A1".
        holder.ticket.setText("TICKET #"+list.get(position).getComplaintID());
        holder.sub.setText("SUB- "+list.get(position).getSubject());
        holder.tid_ac.setText("for tid-  "+list.get(position).getTransaction_id()+" & Account- "+list.get(position).getAccount());
        holder.date.setText("Dated "+list.get(position).getTrans_date());
        holder.date_send.setText(list.get(position).getRequestTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(context,complainDetails.class);
                // The extras carry the same complaint id and the same "SUB- " prefixed subject the
                // row displays, plus caseStatus, which the row itself never shows.
                i.putExtra("complainId",list.get(position).getComplaintID());
                i.putExtra("sub","SUB- "+list.get(position).getSubject());
                i.putExtra("caseStatus",list.get(position).getCaseStatus());
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list size on each call, so rows track entries added later to the shared list.
        return list.size();
    }



    public class viewholder extends RecyclerView.ViewHolder {

        TextView ticket,sub,tid_ac,date,date_send;
        ImageView roundedimag,raise_issue;
        RelativeLayout back_color;
        public viewholder(@NonNull View itemView) {
            super(itemView);
            ticket=itemView.findViewById(R.id.ticket);
            sub=itemView.findViewById(R.id.sub);
            tid_ac=itemView.findViewById(R.id.tid_ac);
            date=itemView.findViewById(R.id.date);
            date_send=itemView.findViewById(R.id.date_send);

        }



    }


}
