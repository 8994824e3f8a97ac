/*
 * Turns a list of LedgerData entries into expandable ledger cards in a RecyclerView.
 * onCreateViewHolder inflates one card layout per holder. The viewholder constructor looks up the
 * card's child views once and makes a tap on card_click show or hide the details card.
 * onBindViewHolder fills those views for one position: the channel or oprKey together with
 * pay_type picks the description text, and trans_type picks the amount's sign, icon and colour.
 * The adapter reads the list it was given directly and uses the context only to look up colour
 * resources.
 */
package com.services.pelsato.Ledger;

import android.content.Context;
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

/**
 * Only one view type is used and every holder comes from the same layout, so all rows have the
 * same set of views. Only the text, icon, colour and details visibility differ from one bind to
 * the next.
 */
public class LedgerRecyclerAdapter extends RecyclerView.Adapter<LedgerRecyclerAdapter.viewholder> {
    /**
     * The constructor stores the caller's list without copying it, and getItemCount and every bind
     * read it directly. After the caller changes this list, it must call one of the adapter's
     * notify methods before the change shows.
     */
    List<LedgerData> list;
    /**
     * Used only to look up the green and red colour resources during binding. Inflation uses the
     * parent's context instead.
     */
    private final Context context;
    int n = 2;

    public LedgerRecyclerAdapter(List<LedgerData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent lets the layout params on the XML root apply. attachToRoot is false
        // because RecyclerView adds the row to itself, and attaching it here as well would give
        // the view two parents.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_recycler_view, parent, false);
        return new viewholder(view);
    }

    /**
     * The else-if chain is evaluated in order and only the first matching branch runs. Comparisons
     * ignore case, so "RECEIPT" and "receipt" match alike. A null channel, pay_type, trans_type or
     * oprKey throws on equalsIgnoreCase. A row that matches no branch is shown with its own fields
     * and an empty description, because holders are recycled. A new pay_type therefore needs its
     * own branch here for a description. The details card is collapsed on every bind, so its
     * expand state does not carry over from the previous row.
     */
    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        holder.details.setVisibility(View.GONE);
        // Case trace: channel "RECEIPT", pay_type "credit", trans_type "cr" and amount "500" enter
        // this branch and the Cr sub-branch. The amount reads "+ ₹ 500" in green with the
        // rupees_add icon.
        if (list.get(position).getChannel().equalsIgnoreCase("Receipt") && list.get(position).getPay_type().equalsIgnoreCase("Credit")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                // The amount is concatenated exactly as the getter returns it, with no rounding or
                // grouping applied here. Every branch below builds its amount text the same way.
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            // The collapsed card shows pay_type as its title. tid1, date, clsbal and remarks1 are
            // filled in the same way by every branch, so a new branch must set all of them too, or
            // recycled text stays.
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            // Date and time are joined with a single space after the "DATE : " label, with no
            // parsing or reformatting.
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // mode decides which reference is quoted. "Manual Credit" in any case quotes only the
            // UTR from optional3; any other mode also quotes refid. Both forms show optional1,
            // then optional2 in brackets. A null mode throws here.
            if (list.get(position).getMode().equalsIgnoreCase("Manual Credit")) {
                holder.tid.setText("Payment Credited by System Admin for UTR : " + list.get(position).getOptional3() + ",  Credited in " + list.get(position).getOptional1() + " (" + list.get(position).getOptional2() + ")");

            } else {
                holder.tid.setText("Payment Credited by Accepting Payment Request ref. " + list.get(position).getRefid() + "  UTR :  " + list.get(position).getOptional3() + ",  Credited in " + list.get(position).getOptional1() + " (" + list.get(position).getOptional2() + ").");
            }
        } else if (list.get(position).getChannel().equalsIgnoreCase("Receipt") && list.get(position).getPay_type().equalsIgnoreCase("Reverse")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // Only processedBy goes into this description. The account and optional fields are not
            // shown for a reversal.
            holder.tid.setText("Payment Reversed by " + list.get(position).getProcessedBy() + " with.");

        } else if (list.get(position).getChannel().equalsIgnoreCase("utility") && list.get(position).getPay_type().equalsIgnoreCase("Recharge")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // Example: operator "X", account "123" and servcie_type "Prepaid" give "Utility
            // Transaction of X  on A/c-  123 (Prepaid)". The double spaces in the literal appear
            // on screen as written.
            holder.tid.setText("Utility Transaction of " + list.get(position).getOperator() + "  on A/c-  " + list.get(position).getAccount() + " (" + list.get(position).getServcie_type() + ")");
        } else if (list.get(position).getChannel().equalsIgnoreCase("utility") && list.get(position).getPay_type().equalsIgnoreCase("Refund")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            holder.tid.setText("Charges  refunded for  Utility Transaction  on A/c-" + list.get(position).getAccount());
        } else if (list.get(position).getChannel().equalsIgnoreCase("utility") && list.get(position).getPay_type().equalsIgnoreCase("Comm")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // This first text is the default. The two checks below may replace it, so at most one
            // of the GST or TDS amounts ever appears.
            holder.tid.setText("Comm. for transaction  on A/c- " + list.get(position).getAccount() + " " + list.get(position).getOperator() + "  net Comm.  " + list.get(position).getEarned_comm());
            // gst is parsed on every Comm bind. Null throws NullPointerException and text that is
            // not a number throws NumberFormatException, so "0" or "0.00" is needed to mean no
            // GST. Zero and negative values leave the default text.
            if (Double.parseDouble(list.get(position).getGst()) > 0) {
                holder.tid.setText("Comm. for transaction  on A/c- " + list.get(position).getAccount() + " " + list.get(position).getOperator() + " Deducted GST - ₹ " + list.get(position).getGst() + "  net Comm.  " + list.get(position).getEarned_comm());
            }
            // Checked after GST, so when both are positive this text replaces the GST text.
            // Example: gst "1.80" and tds "0.50" show the TDS wording, and the GST amount is not
            // shown.
            if (Double.parseDouble(list.get(position).getTds()) > 0) {
                holder.tid.setText("Comm. for transaction  on A/c- " + list.get(position).getAccount() + " " + list.get(position).getOperator() + " TDS- ₹ " + list.get(position).getTds() + "  net Comm.  " + list.get(position).getEarned_comm());
            }
        }//DMT CASE STARTS HERE...
        else if (list.get(position).getOprKey().equalsIgnoreCase("DMT") && list.get(position).getPay_type().equalsIgnoreCase("Acc Verify")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // optional2 goes in brackets after the account, optional1 after "bank" and optional3
            // after "with sender". The next four DMT branches place these three fields the same
            // way.
            holder.tid.setText("Charges for  account verification on A/c- " + list.get(position).getAccount() + "( " + list.get(position).getOptional2() + ")   bank  " + list.get(position).getOptional1() + " with sender " + list.get(position).getOptional3());

        } else if (list.get(position).getOprKey().equalsIgnoreCase("DMT") && list.get(position).getPay_type().equalsIgnoreCase("Transaction")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            holder.tid.setText("used for DMT on A/c- " + list.get(position).getAccount() + "(" + list.get(position).getOptional2() + ")   bank  " + list.get(position).getOptional1() + " with sender " + list.get(position).getOptional3());

        } else if (list.get(position).getOprKey().equalsIgnoreCase("DMT") && list.get(position).getPay_type().equalsIgnoreCase("DMT")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            holder.tid.setText("Amount refunded for DMT for A/c- " + list.get(position).getAccount() + "(" + list.get(position).getOptional2() + ")   bank  " + list.get(position).getOptional1() + " with sender " + list.get(position).getOptional3());

        } else if (list.get(position).getOprKey().equalsIgnoreCase("DMT") && list.get(position).getPay_type().equalsIgnoreCase("Transfer Charge Refund")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            holder.tid.setText("Charges refunded for DMT for A/c- " + list.get(position).getAccount() + "(" + list.get(position).getOptional2() + ")   bank  " + list.get(position).getOptional1() + " with sender " + list.get(position).getOptional3());

        } else if (list.get(position).getOprKey().equalsIgnoreCase("DMT") && list.get(position).getPay_type().equalsIgnoreCase("Transfer Charge")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // This literal puts a space before the closing bracket, unlike the other DMT
            // descriptions, so "(X )" shows with that space.
            holder.tid.setText("Charges for  DMT on A/c- " + list.get(position).getAccount() + " (" + list.get(position).getOptional2() + " )  bank  " + list.get(position).getOptional1() + " with sender " + list.get(position).getOptional3());

        } else if (list.get(position).getOprKey().equalsIgnoreCase("DMT") && list.get(position).getPay_type().equalsIgnoreCase("Comm")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            // tid is set before the shared fields. Each of those writes a different view, so that
            // order does not matter, but the GST and TDS checks must come after this line because
            // they overwrite it.
            holder.tid.setText("Comm. for  DMT  on A/c- " + list.get(position).getAccount() + " (" + list.get(position).getOptional2() + ")  net Comm.  " + list.get(position).getEarned_comm());
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // Same parsing rules and zero threshold as the utility Comm branch. A null or
            // non-numeric gst or tds throws, and a positive TDS replaces the GST text.
            if (Double.parseDouble(list.get(position).getGst()) > 0) {
                holder.tid.setText("Comm. for  DMT  on A/c- " + list.get(position).getAccount() + " (" + list.get(position).getOptional2() + ") Deducted GST - ₹ " + list.get(position).getGst() + "  net Comm.  " + list.get(position).getEarned_comm());
            }
            if (Double.parseDouble(list.get(position).getTds()) > 0) {
                holder.tid.setText("Comm. for  DMT  on A/c- " + list.get(position).getAccount() + " (" + list.get(position).getOptional2() + ") TDS- ₹ " + list.get(position).getTds() + "  net Comm.  " + list.get(position).getEarned_comm());
            }
        }//LAST OF THE DMT CASE...

        //PRODUCT SERVICE ACTIVATION STARTS HERE...
        else if (list.get(position).getChannel().equalsIgnoreCase("Product") && list.get(position).getPay_type().equalsIgnoreCase("Service Activation")) {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            // Cleared on purpose, because the recycled holder may still show a description from an
            // earlier row.
            holder.tid.setText("");
        } else {
            if (list.get(position).getTrans_type().equalsIgnoreCase("Cr")) {
                holder.amount.setText("+ ₹ " + list.get(position).getAmount());
                holder.roundimaga.setImageResource(R.drawable.rupees_add);
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            } else if (list.get(position).getTrans_type().equalsIgnoreCase("Dr")) {
                holder.roundimaga.setImageResource(R.drawable.rupee_debit);
                holder.amount.setText("- ₹ " + list.get(position).getAmount());

                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.remarks.setText(list.get(position).getPay_type());
            holder.tid1.setText("Transaction ID : " + list.get(position).getTid());
            holder.date.setText("DATE : " + list.get(position).getDate() + " " + list.get(position).getTime());
            holder.clsbal.setText("Running BAL : ₹ " + list.get(position).getCls_bal());
            holder.remarks1.setText("Remarks : " + list.get(position).getRemarks());
            holder.tid.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called. A null list throws
        // here.
        return list.size();
    }

    /**
     * Static, so it keeps no reference to the adapter. It looks up its views once in the
     * constructor, so binding does no view searches.
     */
    public static class viewholder extends RecyclerView.ViewHolder {
        TextView ac_details;
        TextView amount;
        TextView tid;
        TextView opnbal;
        TextView clsbal;
        TextView date;
        TextView remarks;
        ImageView roundimaga;
        TextView remarks1;
        TextView utr_banktid;
        TextView opn_crd;
        TextView cls_crd;
        TextView opn_due;
        TextView cls_due;
        TextView tid1;
        /**
         * details is the section that is shown or hidden. card_click receives the tap and is also
         * the root whose layout change is animated.
         */
        CardView details, card_click;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            // Each lookup searches the inflated ledger_recycler_view row. An id missing from that
            // layout gives null, which throws only where the code later uses that field; for
            // card_click that is the setOnClickListener call below.
            amount = itemView.findViewById(R.id.amount);
            tid = itemView.findViewById(R.id.tid);
            opnbal = itemView.findViewById(R.id.opnbal);
            clsbal = itemView.findViewById(R.id.clsbal);
            date = itemView.findViewById(R.id.date);
            remarks = itemView.findViewById(R.id.remarks);
            roundimaga = itemView.findViewById(R.id.roundedimag);
            remarks1 = itemView.findViewById(R.id.remarks1);
            utr_banktid = itemView.findViewById(R.id.utr_banktid);
            opn_crd = itemView.findViewById(R.id.opn_crd);
            cls_crd = itemView.findViewById(R.id.cls_crd);
            opn_due = itemView.findViewById(R.id.opn_due);
            cls_due = itemView.findViewById(R.id.cls_due);
            tid1 = itemView.findViewById(R.id.tid1);
            details = itemView.findViewById(R.id.details_card_view);
            card_click = itemView.findViewById(R.id.card_click);

            // Toggles the details card. The state lives only in the view's visibility, not in
            // LedgerData, so each bind resets it to collapsed.
            card_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any state other than GONE, including INVISIBLE, counts as expanded, so a tap
                    // collapses it.
                    if (details.getVisibility() == View.GONE) {
                        // beginDelayedTransition must run before the visibility change so it
                        // records the starting layout. With card_click as the root, the card's
                        // change in size and the details' fade run as one animation.
                        TransitionManager.beginDelayedTransition(card_click,
                                new AutoTransition());
                        details.setVisibility(View.VISIBLE);

                    } else {
                        // Same order on the collapse path: start the transition first, then hide
                        // the details, or the change is applied without animation.
                        TransitionManager.beginDelayedTransition(card_click,
                                new AutoTransition());
                        details.setVisibility(View.GONE);

                    }
                }
            });
        }
    }
}
