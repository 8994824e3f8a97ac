/*
 * Turns the transaction list into wallet_transaction_view cards. onBindViewHolder picks the sign,
 * icon and amount colour from the row's type and fills the same set of labelled fields in every
 * case. Each viewholder looks up its views once, keeps the layout's default amount colour and
 * icon, and expands or collapses its details card on tap. The adapter reads the list it was given,
 * so rows the activity adds later appear after notifyDataSetChanged.
 */
package com.services.pelsato.WalletTransaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;

import java.util.List;

public class walletTransactionRecyclerAdapter extends RecyclerView.Adapter<walletTransactionRecyclerAdapter.viewholder> {
    /**
     * The reference passed in by the activity, not a copy; getItemCount and binding always read
     * its current contents.
     */
    private List<walletRecyclerData> list;
    int columnCount = 2;
    private Context context;

    public walletTransactionRecyclerAdapter(List<walletRecyclerData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from((parent.getContext())).inflate(R.layout.wallet_transaction_view, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(final viewholder holder, int position) {
            // Collapsed on every bind, so a recycled holder that was expanded for an earlier row
            // does not show the new row expanded.
            holder.details.setVisibility(View.GONE);

            // "Cr" in any letter case marks a credit: a "+" before the rupee sign, a green amount
            // and the add icon. For example, type "cr" with amount "50" shows "+ ₹ 50".
            if (list.get(position).getType().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ \u20B9 " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
                holder.tid.setText("TID : " +list.get(position).getTid());
                holder.opnbal.setText("OPN. BAL : \u20B9 " + list.get(position).getOpnBal());
                holder.clsbal.setText("CLS. BAL : \u20B9 " + list.get(position).getClsBal());
                holder.date.setText("DATE : " + list.get(position).getDate());
                holder.remarks.setText(list.get(position).getRemarks());
                holder.ac_details.setText("AC Details : " + list.get(position).getAccountNumber());
                holder.utr_banktid.setText("UTR/BANK TID : " + list.get(position).getuTR());
                holder.opn_crd.setText("OPN. CREDIT : \u20B9 " + list.get(position).getOpnCred());
                holder.cls_crd.setText("CLS. CREDIT : \u20B9 " + list.get(position).getClsCred());
                holder.opn_due.setText("OPN. DUE : \u20B9 " + list.get(position).getOpnDue());
                holder.cls_due.setText("CLS. DUE : \u20B9 " + list.get(position).getClsDue());
            } else if (list.get(position).getType().equalsIgnoreCase("Dr")) {
                // "Dr" in any letter case marks a debit: a "-" before the rupee sign, a red amount
                // and the debit icon; all other labels match the credit case.
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- \u20B9 " + list.get(position).getAmount());
                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
                holder.tid.setText("TID : " +list.get(position).getTid());
                holder.opnbal.setText("OPN. BAL : \u20B9 " + list.get(position).getOpnBal());
                holder.clsbal.setText("CLS. BAL : \u20B9 " + list.get(position).getClsBal());
                holder.date.setText("DATE : " + list.get(position).getDate());
                holder.remarks.setText(list.get(position).getRemarks());
                holder.ac_details.setText("AC Details : " + list.get(position).getAccountNumber());
                holder.utr_banktid.setText("UTR/BANK TID : " + list.get(position).getuTR());
                holder.opn_crd.setText("OPN. CREDIT : \u20B9 " + list.get(position).getOpnCred());
                holder.cls_crd.setText("CLS. CREDIT : \u20B9 " + list.get(position).getClsCred());
                holder.opn_due.setText("OPN. DUE : \u20B9 " + list.get(position).getOpnDue());
                holder.cls_due.setText("CLS. DUE : \u20B9 " + list.get(position).getClsDue());
            } else {
                // Any other type gets no sign and goes back to the icon and colour captured in the
                // holder; without this, a holder recycled from a credit or debit row would keep
                // its green or red.
                holder.amount.setText(" \u20B9 " + list.get(position).getAmount());
                holder.roundimaga.setImageDrawable(holder.defaultIcon);
                holder.amount.setTextColor(holder.defaultAmountColors);
                holder.tid.setText("TID : " +list.get(position).getTid());
                holder.opnbal.setText("OPN. BAL : \u20B9 " + list.get(position).getOpnBal());
                holder.clsbal.setText("CLS. BAL : \u20B9 " + list.get(position).getClsBal());
                holder.date.setText("DATE : " + list.get(position).getDate());
                holder.remarks.setText(list.get(position).getRemarks());
                holder.ac_details.setText("AC Details : " + list.get(position).getAccountNumber());
                holder.utr_banktid.setText("UTR/BANK TID : " + list.get(position).getuTR());
                holder.opn_crd.setText("OPN. CREDIT : \u20B9 " + list.get(position).getOpnCred());
                holder.cls_crd.setText("CLS. CREDIT : \u20B9 " + list.get(position).getClsCred());
                holder.opn_due.setText("OPN. DUE : \u20B9 " + list.get(position).getOpnDue());
                holder.cls_due.setText("CLS. DUE : \u20B9 " + list.get(position).getClsDue());

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches every view of one card, so onBindViewHolder only sets text, colour and icon.
     */
    public class viewholder extends RecyclerView.ViewHolder {

        TextView amount, date, opnbal, clsbal, opn_crd, cls_crd, opn_due, cls_due, utr_banktid, ac_details, remarks, tid;
        ImageView roundimaga;
        CardView card_click_wallet, details;
        ColorStateList defaultAmountColors;
        Drawable defaultIcon;

        public viewholder(View itemView) {
            super(itemView);
            amount = (TextView) itemView.findViewById(R.id.amount);
            tid = (TextView) itemView.findViewById(R.id.tid);
            opnbal = (TextView) itemView.findViewById(R.id.opnbal);
            clsbal = (TextView) itemView.findViewById(R.id.clsbal);
            date = (TextView) itemView.findViewById(R.id.date);
            remarks = (TextView) itemView.findViewById(R.id.remarks);
            roundimaga = (ImageView) itemView.findViewById(R.id.roundedimag);
            // Captured in the constructor before any bind changes them, so they hold the layout's
            // own colour and icon for the fallback case in onBindViewHolder.
            defaultAmountColors = amount.getTextColors();
            defaultIcon = roundimaga.getDrawable();
            ac_details = (TextView) itemView.findViewById(R.id.ac_details);
            utr_banktid = (TextView) itemView.findViewById(R.id.utr_banktid);
            opn_crd = (TextView) itemView.findViewById(R.id.opn_crd);
            cls_crd = (TextView) itemView.findViewById(R.id.cls_crd);
            opn_due = (TextView) itemView.findViewById(R.id.opn_due);
            cls_due = (TextView) itemView.findViewById(R.id.cls_due);

            details = itemView.findViewById(R.id.details_card_view);

            card_click_wallet = itemView.findViewById(R.id.card_click_wallet);

            // Tapping the card expands or collapses the details section
            card_click_wallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // beginDelayedTransition runs before the visibility change so the expand or
                    // collapse is animated. The open state lives only in the view and is reset to
                    // GONE on the next bind.
                    if(details.getVisibility()==View.GONE) {
                        TransitionManager.beginDelayedTransition(card_click_wallet,
                                new AutoTransition());
                        details.setVisibility(View.VISIBLE);
                    }else {
                        TransitionManager.beginDelayedTransition(card_click_wallet,
                                new AutoTransition());
                        details.setVisibility(View.GONE);
                    }
                }
            });

        }


    }
}
