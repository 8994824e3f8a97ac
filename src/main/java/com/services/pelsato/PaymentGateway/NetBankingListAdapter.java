/*
 * Binds each SelectBankData's name into a row. Each holder's click listener is set once in its
 * constructor and looks up the current row when it fires, so a recycled holder reports the bank it
 * now shows. The Activity that receives the result is taken from the tapped view's context.
 */
package com.services.pelsato.PaymentGateway;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.SelectBankData;

import java.util.List;

/**
 * Rows of the net-banking bank list. A tap returns the bank to PaymentGateway as RESULT_OK with
 * the extras "bankList" (bank name) and "ifscList" (the gateway's bank code), then closes the list.
 */
public class NetBankingListAdapter extends RecyclerView.Adapter<NetBankingListAdapter.ViewHolder> {

    private List<SelectBankData> listData;

    public NetBankingListAdapter(List<SelectBankData> listData) {
        // Stored by reference: the activity fills this same list after its request returns.
        this.listData = listData;
    }

    @Override
    public NetBankingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_bank_list_item, parent, false);
        return new NetBankingListAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(NetBankingListAdapter.ViewHolder holder, int position) {
        // Only the bank name is shown; the bank code travels only in the result Intent.
        holder.operator_name.setText(listData.get(position).getBankList());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView operator_name;

        public ViewHolder(View itemView) {
            super(itemView);
            operator_name = itemView.findViewById(R.id.operator_name);

            itemView.findViewById(R.id.card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or the data is being
                    // redrawn; returning here avoids indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("bankList", listData.get(getAdapterPosition()).getBankList());
                    intent.putExtra("ifscList", listData.get(getAdapterPosition()).getIfscList());
                    ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
                    ((Activity) v.getContext()).finish();
                }
            });
        }
    }
}
