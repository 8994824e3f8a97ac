/*
 * Draws a scrollable list of BBPS bill-payment transactions as cards, one per BBPSData entry.
 * onBindViewHolder fills every text view from the entry's getters and picks a colour from the
 * status: green for "SUCCESS", red for "failed" or "failure", yellow for anything else, each match
 * ignoring case. filterList replaces the whole backing list and redraws every row. Each bind also
 * reloads the php/jsp strings and stored session fields into adapter-level fields shared by all
 * rows. The viewholder resolves its views once and builds a progress dialog per row.
 */
package com.services.pelsato.BBPSTransaction;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.List;

public class BBPSRecycler extends RecyclerView.Adapter<BBPSRecycler.viewholder> {

    /**
     * Replaced wholesale by filterList; getItemCount and binding always use the current reference.
     */
    private List<BBPSData> list;
    /**
     * Supplied by the caller; used for colour resources and SharedPreferences during binding.
     */
    private Context context;
    /**
     * Shared by every row and overwritten on each bind, so they hold the values read at the latest
     * bind.
     */
    String phpString,jspString,sessionUserId,registrationId,agencyName;

    public BBPSRecycler(List<BBPSData> list, Context context) {
        this.list = list;
        this.context = context;

    }


    /**
     * Swaps the reference instead of copying, then calls notifyDataSetChanged, which rebinds all
     * visible rows since no finer change is reported; passing an empty list clears the screen.
     */
    public void filterList(List<BBPSData> filterdNames) {
        this.list = filterdNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout for every row; viewType is not used because all cards share one design.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbps_transactions_layout, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, final int position) {

        // Runs on every bind, so scrolling repeats these lookups for each row shown.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        // Reads the "user_details" preferences again on each bind; missing keys become empty
        // strings.
        sessionData();

        // A null status throws here, so every bound entry needs a non-null status.
        if (list.get(position).getStatus().equalsIgnoreCase("SUCCESS")){
            // String concatenation turns a null field into the text "null", for example "₹ null"
            // when pay_amount is unset.
            holder.amount.setText("₹ "+list.get(position).getPay_amount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
            holder.back_color.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.tid.setText("TID : "+list.get(position).getWallet_tid());
            holder.account.setText("Acc/Cust No. : "+list.get(position).getAccount());
            holder.opr_tid.setText("OPR. TID : "+list.get(position).getOpr_id());
            holder.bill_fetch_date.setText("Bill Fetch Time : "+list.get(position).getBillFetchTime());
            holder.bill_pay_date.setText("Bill Pay Time : "+list.get(position).getBillPayTime());
            holder.operator.setText(list.get(position).getOprator());
            holder.mode.setText(list.get(position).getWebApp());
            holder.comm.setText("COMM. : ₹ "+list.get(position).getCommE());
            holder.cust_mobile.setText("MOB. : "+list.get(position).getCust_mobile());
            holder.service.setText(list.get(position).getService());
            holder.cust_name.setText("Name : "+list.get(position).getCust_name());
            holder.tds.setText("Tds : "+list.get(position).getTds());
            // The issue icon is hidden for successful rows as for all other statuses.
            holder.raise_issue.setVisibility(View.GONE);
        }
        else if (list.get(position).getStatus().equalsIgnoreCase("failed")||list.get(position).getStatus().equalsIgnoreCase("failure")){
            holder.amount.setText("₹ "+list.get(position).getPay_amount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
            holder.back_color.setBackgroundColor(context.getResources().getColor(R.color.red));

            holder.tid.setText("TID : "+list.get(position).getWallet_tid());
            holder.account.setText("Acc/Cust No. : "+list.get(position).getAccount());
            holder.opr_tid.setText("OPR. TID : "+list.get(position).getOpr_id());
            holder.bill_fetch_date.setText("Bill Fetch Time : "+list.get(position).getBillFetchTime());
            holder.bill_pay_date.setText("Bill Pay Time : "+list.get(position).getBillPayTime());
            holder.operator.setText(list.get(position).getOprator());
            holder.mode.setText(list.get(position).getWebApp());
            holder.comm.setText("COMM. : ₹ "+list.get(position).getCommE());
            holder.cust_mobile.setText("MOB. : "+list.get(position).getCust_mobile());
            holder.service.setText(list.get(position).getService());
            holder.cust_name.setText("Name : "+list.get(position).getCust_name());
            holder.tds.setText("Tds : "+list.get(position).getTds());
            // Text content matches the success branch; only the colours differ.
            holder.raise_issue.setVisibility(View.GONE);
        }
        else {
            // Any other status, including an empty string, falls here and is drawn in yellow.
            holder.amount.setText("₹ "+list.get(position).getPay_amount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.back_color.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.tid.setText("TID : "+list.get(position).getWallet_tid());
            holder.account.setText("Acc/Cust No. : "+list.get(position).getAccount());
            holder.opr_tid.setText("OPR. TID : "+list.get(position).getOpr_id());
            holder.bill_fetch_date.setText("Bill Fetch Time : "+list.get(position).getBillFetchTime());
            holder.bill_pay_date.setText("Bill Pay Time : "+list.get(position).getBillPayTime());
            holder.operator.setText(list.get(position).getOprator());
            holder.mode.setText(list.get(position).getWebApp());
            holder.comm.setText("COMM. : ₹ "+list.get(position).getCommE());
            holder.cust_mobile.setText("MOB. : "+list.get(position).getCust_mobile());
            holder.service.setText(list.get(position).getService());
            holder.cust_name.setText("Name : "+list.get(position).getCust_name());
            holder.tds.setText("Tds : "+list.get(position).getTds());
            // Setting GONE in every branch keeps a recycled row from showing the icon, whatever
            // its earlier state.
            holder.raise_issue.setVisibility(View.GONE);
        }





    }




    @Override
    public int getItemCount() {
        // Size of the list currently set, which may be a filtered one after filterList.
        return list.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class viewholder extends RecyclerView.ViewHolder {

        TextView amount,tid,status,account,operator,comm,opr_tid,mode,service,cust_name,tds,bill_fetch_date,bill_pay_date,cust_mobile;
        ImageView raise_issue;
        RelativeLayout back_color;
        /**
         * Created per holder with a preset message; nothing in this file shows or dismisses it.
         */
        ProgressDialog progressDialog234;


        public viewholder(@NonNull View itemView) {
            super(itemView);

            amount = itemView.findViewById(R.id.amount);
            tid = itemView.findViewById(R.id.tid);
            status = itemView.findViewById(R.id.status);
            account = itemView.findViewById(R.id.account);
            operator = itemView.findViewById(R.id.operator);
            comm = itemView.findViewById(R.id.comm);
            opr_tid = itemView.findViewById(R.id.opr_tid);
            mode = itemView.findViewById(R.id.mode);
            service = itemView.findViewById(R.id.service);
            cust_name = itemView.findViewById(R.id.cust_name);
            tds = itemView.findViewById(R.id.tds);
            bill_fetch_date = itemView.findViewById(R.id.bill_fetch_date);
            bill_pay_date = itemView.findViewById(R.id.bill_pay_date);
            cust_mobile = itemView.findViewById(R.id.cust_mobile);
            back_color = itemView.findViewById(R.id.back_color);
            raise_issue = itemView.findViewById(R.id.raise_issue);


            // Built from the item view's context, so it is tied to the screen hosting the list.
            progressDialog234 = new ProgressDialog(itemView.getContext());
            progressDialog234.setMessage("Processing...");


        }


    }

    /**
     * Fills three shared adapter fields from the private "user_details" file, each defaulting to
     * an empty string.
     */
    private void sessionData() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
        agencyName = sharedPreferences.getString("agencyName", "");


    }



}
