/*
 * Shows each complaint record from a caller-supplied list as one RecyclerView row, filling five
 * text views with prefixed labels. A tap on a row starts the complainDetails screen and passes
 * that row's complaint id, prefixed subject and case status as intent extras. The list is held by
 * reference, so the owner must call a notify method after changing it.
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

public class ClosedAdapter extends RecyclerView.Adapter<ClosedAdapter.viewholder> {
    private Context context;
    private List<RecentData> list;

   /**
    * The context kept here is the one used to launch the details screen when a row is tapped.
    */
   public ClosedAdapter(List<RecentData> list, Context context) {
        this.list = list;
        this.context = context;     }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.recent_complaint_lview, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        // Labels are built by string concatenation, so complaint id 42 shows as "TICKET #42", and
        // a null field would show as the text null.
        holder.ticket.setText("TICKET #"+list.get(position).getComplaintID());

        holder.sub.setText("SUB- "+list.get(position).getSubject());

        // Puts transaction id and account on one line: tid 7 and account 99 give "for tid-  7 &
        // Account- 99".
        holder.tid_ac.setText("for tid-  "+list.get(position).getTransaction_id()+" & Account- "+list.get(position).getAccount());
        holder.date.setText("Dated "+list.get(position).getTrans_date());
        holder.date_send.setText(list.get(position).getRequestTime());



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent(context , complainDetails.class);
                intent.putExtra("complainId",list.get(position).getComplaintID());
                // The subject extra carries the same "SUB- " prefix as the row text, so the
                // receiver gets it ready to display.
                intent.putExtra("sub","SUB- "+list.get(position).getSubject());
                intent.putExtra("caseStatus",list.get(position).getCaseStatus());

                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {

        TextView ticket,date,sub,tid_ac,date_send;
        RelativeLayout back_color;
        ImageView roundedimag;
        ImageView raise_issue;
        /**
         * Looks up the five text views that onBindViewHolder fills.
         */
        public viewholder(@NonNull View itemView) {
            super(itemView);

            ticket = itemView.findViewById(R.id.ticket);
            sub = itemView.findViewById(R.id.sub);
            tid_ac = itemView.findViewById(R.id.tid_ac);
            date = itemView.findViewById(R.id.date);
            date_send = itemView.findViewById(R.id.date_send);
          }
    }
}
