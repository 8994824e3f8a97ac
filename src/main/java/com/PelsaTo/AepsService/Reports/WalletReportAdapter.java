/*
 * Binds WalletReportData rows to aeps_wallet_cardview cards in a RecyclerView. The holder looks up
 * each text and image view once and records the card's original amount colours and icon. Binding
 * then restyles the amount by pay_type and puts the original look back when a recycled card
 * receives a row of another type. The list is read live by position and size, so the owner changes
 * it and then notifies the adapter.
 */
package com.PelsaTo.AepsService.Reports;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.R;

import java.util.List;

public class WalletReportAdapter extends RecyclerView.Adapter<WalletReportAdapter.viewholder> {

    /**
     * The list is held by reference, not copied, so additions and clears made by the fragment show
     * up on the next notify.
     */
    private List<WalletReportData> list;
    private Context context;
    int n=2;

    public static class viewholder extends RecyclerView.ViewHolder {
        TextView amount, tid, opnbal, clsbal, date, remarks, servcie_type, optional2, earned_comm, bene_mobile, refID, optional1, tds;
        CardView details;

        ImageView roundimaga;
        /**
         * Taken in the constructor, before any bind has changed them, so they are the layout's own
         * colours and icon.
         */
        ColorStateList defaultAmountColors;
        Drawable defaultIcon;
         public viewholder(View itemView) {
             super(itemView);
             amount = (TextView)itemView.findViewById(R.id.amount);
             tid = (TextView)itemView.findViewById(R.id.tid);
             opnbal = (TextView)itemView.findViewById(R.id.opn_bal);
             clsbal = (TextView)itemView.findViewById(R.id.cls_bal);
             date = (TextView)itemView.findViewById(R.id.date);
             remarks = (TextView)itemView.findViewById(R.id.remarks);
             roundimaga = (ImageView)itemView.findViewById(R.id.roundedimag);
             // These must be read here, ahead of any binding, because a recycled holder's amount
             // may already be green or red.
             defaultAmountColors = amount.getTextColors();
             defaultIcon = roundimaga.getDrawable();

             tds = (TextView)itemView.findViewById(R.id.tds);
             servcie_type = (TextView)itemView.findViewById(R.id.servcie_type);
             optional2 = (TextView)itemView.findViewById(R.id.optional2);
             earned_comm = (TextView)itemView.findViewById(R.id.earned_comm);
             bene_mobile = (TextView)itemView.findViewById(R.id.bene_mobile);
             refID = (TextView)itemView.findViewById(R.id.refID);
             optional1 = (TextView)itemView.findViewById(R.id.optional1);
        }
    }

    public WalletReportAdapter(List<WalletReportData> list, Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself; the
        // parent is still passed so the card's layout params resolve.
        View Layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.aeps_wallet_cardview,parent,false);
        viewholder vh = new viewholder(Layout);

        return vh;
    }

    @Override
    public void onBindViewHolder(viewholder holder, int position) {
        // "Cr" gives a green "+ ₹" amount with the credit icon, and "Dr" a red "- ₹" amount with
        // the debit icon. Comparison is case-sensitive. Any other value shows the plain amount
        // with the card's own colour and icon. A null pay_type throws here.
        if (list.get(position).getPay_type().equals("Cr")) {
            holder.amount.setText("+ ₹ "+list.get(position).getAmount());
            holder.roundimaga.setImageResource(R.drawable.credit);
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));
        } else if (list.get(position).getPay_type().equals("Dr")) {
            holder.roundimaga.setImageResource(R.drawable.debit);
            holder.amount.setText("- ₹ "+list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.amount.setText(" ₹ "+list.get(position).getAmount());
            // Restoring both is needed because a recycled card may still carry the colour and icon
            // of an earlier Cr or Dr row.
            holder.roundimaga.setImageDrawable(holder.defaultIcon);
            holder.amount.setTextColor(holder.defaultAmountColors);
        }

        // Each value is joined to its label as is, so a null field prints as "null".
        holder.tid.setText("TID : "+list.get(position).getTid());
        holder.opnbal.setText("OPN. BAL : ₹ "+list.get(position).getOpn_bal());
        holder.clsbal.setText("CLS. BAL : ₹ "+list.get(position).getCls_bal());
        holder.date.setText("DATE : "+list.get(position).getTimeStamp());
        holder.remarks.setText("REMARKS : "+list.get(position).getRemarks());

        holder.servcie_type.setText(list.get(position).getServcie_type());
        holder.optional2.setText(list.get(position).getOptional2());
        holder.earned_comm.setText("COMM. : ₹ "+list.get(position).getEarned_comm());
        // The account field is the value that appears under the "Mobile No." label.
        holder.bene_mobile.setText("Mobile No. : "+list.get(position).getAccount());
        holder.refID.setText("REF. ID : "+list.get(position).getRefID());
        // optional1 is the value labelled UTR on the card.
        holder.optional1.setText("UTR : "+list.get(position).getOptional1());
        holder.tds.setText("TDS : ₹ "+list.get(position).getTds());
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count changes as soon as the fragment clears or fills
        // the list.
        return list.size();
    }

}
