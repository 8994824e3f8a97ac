/*
 * Turns each UtilityData into a card showing its amount, ids, account, operator, mode, commission,
 * type and service, coloured by status. SUCCESS is green with a check icon, failed or failure is
 * red, and any other status is yellow with a pending icon. The activity builds the adapter over
 * its own list and calls filterList to swap in a search result. Tapping a card passes that row,
 * the holder's progress dialog, jspString, the user id and the agency name to RaiseComplaint.show.
 */
package com.services.pelsato.UtilityTranscations;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.List;

public class UtlityRecyclerAdapter extends RecyclerView.Adapter<UtlityRecyclerAdapter.viewholder> {
    /**
     * Starts as the activity's own list, so rows it adds are shown after a notify; filterList
     * replaces it with a separate list.
     */
    private List<UtilityData> list;
    /**
     * Refreshed on every bind, so the click listener set in that bind gets the values stored at
     * that time.
     */
    String phpString,jspString,sessionUserId,registrationId,agencyName;
    private Context context;

    public UtlityRecyclerAdapter(List<UtilityData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Swaps the reference and redraws all rows; the activity's full list is left as it was.
     */
    public void filterList(List<UtilityData> filteredlist) {
        list = filteredlist;
        notifyDataSetChanged();
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself, while the parent still supplies
        // its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.utility_transactions_cardview, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(viewholder holder, int position) {
        // Re-read for each bound row, together with sessionData below, before the click listener
        // captures them.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        sessionData();

   // Matching ignores case, so Success or success also counts; a null status would throw here.
   if(list.get(position).getStatus().equalsIgnoreCase("SUCCESS")) {
            holder.amount.setText("₹ " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));

            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.green));

            holder.roundedimag.setImageResource(R.drawable.success_check);

            holder.tid.setText("TID : " + list.get(position).gettID());
            holder.account.setText(list.get(position).getAccount());
            holder.opr_tid.setText("OPR. TID : " + list.get(position).getOprTid());
            holder.date.setText(list.get(position).getDate());
            holder.operator.setText(list.get(position).getOperator());
            holder.mode.setText(list.get(position).getMode());
            holder.comm.setText("COMM. : ₹ " + list.get(position).getComm());
            holder.trans_type.setText("TRANS. TYPE : " + list.get(position).getTransType());
            holder.service.setText(list.get(position).getService());
            // The raise-issue icon is hidden in all three branches; the whole card takes the tap
            // instead.
            holder.raise_issue.setVisibility(View.GONE);
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("failed") || list.get(position).getStatus().equalsIgnoreCase("failure"))
        {
            holder.amount.setText("₹ " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.red));

            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));

            holder.roundedimag.setImageResource(R.drawable.failed_logo);

            holder.tid.setText("TID : " + list.get(position).gettID());
            holder.account.setText(list.get(position).getAccount());
            holder.opr_tid.setText("OPR. TID : " + list.get(position).getOprTid());
            holder.date.setText(list.get(position).getDate());
            holder.operator.setText(list.get(position).getOperator());
            holder.mode.setText(list.get(position).getMode());
            holder.comm.setText("COMM. : ₹ " + list.get(position).getComm());
            holder.trans_type.setText("TRANS. TYPE : " + list.get(position).getTransType());
            holder.service.setText(list.get(position).getService());
            holder.raise_issue.setVisibility(View.GONE);
        }
        else{
            holder.amount.setText("₹ " + list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.yellow));

            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));

            holder.roundedimag.setImageResource(R.drawable.pending);

            holder.tid.setText("TID : " + list.get(position).gettID());
            holder.account.setText(list.get(position).getAccount());
            holder.opr_tid.setText("OPR. TID : " + list.get(position).getOprTid());
            holder.date.setText(list.get(position).getDate());
            holder.operator.setText(list.get(position).getOperator());
            holder.mode.setText(list.get(position).getMode());
            holder.comm.setText("COMM. : ₹ " + list.get(position).getComm());
            holder.trans_type.setText("TRANS. TYPE : " + list.get(position).getTransType());
            holder.service.setText(list.get(position).getService());
            holder.raise_issue.setVisibility(View.GONE);
        }
        // The position is looked up when the card is tapped, not when it is bound, so a card moved
        // after binding opens the row it now shows.
        holder.itemView.setOnClickListener(v -> RaiseComplaint.show(context, list.get(holder.getAdapterPosition()), holder.progressDialog, jspString, sessionUserId, agencyName));
    }


    @Override
    public int getItemCount() {
        // Counts the current list, so after filterList only the matching rows are laid out.
        return list.size();
    }

    /**
     * Any key that is not stored gives an empty string.
     */
    private void sessionData() {
        SharedPreferences shared =context. getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = (shared.getString("userID",""));
        registrationId = (shared.getString("regID",""));
        agencyName = (shared.getString("agencyName",""));

    }



    /**
     * Looks up the card's views once per inflated card, and each holder owns its own progress
     * dialog made from the card's context.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        TextView amount,tid,status,account,date,operator,comm,trans_type,opr_tid,mode, service;
        ImageView roundedimag, raise_issue;
        ProgressDialog progressDialog;

        public viewholder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            tid = itemView.findViewById(R.id.tid);
            status = itemView.findViewById(R.id.status);
            account = itemView.findViewById(R.id.account);
            date = itemView.findViewById(R.id.date);
            operator = itemView.findViewById(R.id.operator);
            comm = itemView.findViewById(R.id.comm);
            trans_type = itemView.findViewById(R.id.trans_type);
            opr_tid = itemView.findViewById(R.id.opr_tid);
            mode = itemView.findViewById(R.id.mode);
            service = itemView.findViewById(R.id.service);
            roundedimag = itemView.findViewById(R.id.roundedimag);
            raise_issue = itemView.findViewById(R.id.raise_issue);
            // Created here but not shown; it is passed to RaiseComplaint.show along with the
            // tapped row.
            progressDialog = new ProgressDialog(itemView.getContext());
            progressDialog.setMessage("Processing...");
        }
    }
}
