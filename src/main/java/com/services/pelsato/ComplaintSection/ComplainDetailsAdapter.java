/*
 * Renders a complaint conversation as chat rows, drawing each ComplainDetailsData either as the
 * user's message or as a support reply. Which side a row takes depends on which of its two remarks
 * equals "NA". Both kinds share one row layout, so each bind shows one side's views and hides the
 * other's. The list is held by reference and read by position on every bind.
 */
package com.services.pelsato.ComplaintSection;

import android.content.Context;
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

public class ComplainDetailsAdapter extends RecyclerView.Adapter<ComplainDetailsAdapter.viewholder> {
    private Context context;
    private List<ComplainDetailsData> list;

   public ComplainDetailsAdapter(List<ComplainDetailsData> list, Context context) {
        this.list = list;
        this.context = context;     }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // One layout holds both the user and the support views; which set is visible is chosen per
        // row in onBindViewHolder.
        View view = layoutInflater.inflate(R.layout.item_message_sent, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {

       // A support remark of "NA", in any letter case, marks the row as the user's own message. If
       // both remarks are "NA", this branch wins and the row shows the user side with the text NA.
       if (list.get(position).getSupportRemarks().equalsIgnoreCase("NA")){

            holder.text_gchat_date_me.setVisibility(View.VISIBLE);
            holder.text_gchat_message_me.setVisibility(View.VISIBLE);
            holder.text_gchat_timestamp_me.setVisibility(View.VISIBLE);

        holder.text_gchat_message_me.setText(list.get(position).getClientRemarks());
        holder.text_gchat_timestamp_me.setText(list.get(position).getTime());
        holder.text_gchat_date_me.setText(list.get(position).getDate());

        // Hides the support-side views, including the sender label, since a recycled holder may
        // have shown a support reply.
        holder.text_gchat_user_other.setVisibility(View.GONE);
        holder.text_gchat_date_other.setVisibility(View.GONE);
        holder.text_gchat_message_other.setVisibility(View.GONE);
        holder.text_gchat_timestamp_other.setVisibility(View.GONE);

        }


        else if (list.get(position).getClientRemarks().equalsIgnoreCase("NA")){

            // Reached only when the support remark is not "NA" and the client remark is; the row
            // becomes a support reply with its sender label shown.
            holder.text_gchat_date_other.setVisibility(View.VISIBLE);
            holder.text_gchat_message_other.setVisibility(View.VISIBLE);
            holder.text_gchat_timestamp_other.setVisibility(View.VISIBLE);

            holder.text_gchat_date_other.setText(list.get(position).getDate());
            holder.text_gchat_message_other.setText(list.get(position).getSupportRemarks());
            holder.text_gchat_timestamp_other.setText(list.get(position).getTime());



            holder.text_gchat_user_other.setVisibility(View.VISIBLE);

            // Hides the user-side views that a recycled user-message holder may have left visible.
            holder.text_gchat_date_me.setVisibility(View.GONE);

            holder.text_gchat_message_me.setVisibility(View.GONE);
            holder.text_gchat_timestamp_me.setVisibility(View.GONE);


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        TextView text_gchat_date_me,text_gchat_message_me,text_gchat_date_other,text_gchat_timestamp_me,
                text_gchat_message_other,text_gchat_timestamp_other,text_gchat_user_other;
        RelativeLayout back_color;
        ImageView roundedimag;
        ImageView raise_issue;
        /**
         * Finds the seven text views that the bind step switches between.
         */
        public viewholder(@NonNull View itemView) {
            super(itemView);

            text_gchat_date_me = itemView.findViewById(R.id.text_gchat_date_me);
            text_gchat_message_me = itemView.findViewById(R.id.text_gchat_message_me);
            text_gchat_date_other = itemView.findViewById(R.id.text_gchat_date_other);
            text_gchat_timestamp_me = itemView.findViewById(R.id.text_gchat_timestamp_me);
            text_gchat_message_other = itemView.findViewById(R.id.text_gchat_message_other);
            text_gchat_timestamp_other = itemView.findViewById(R.id.text_gchat_timestamp_other);
            text_gchat_user_other = itemView.findViewById(R.id.text_gchat_user_other);


          }
    }
}
