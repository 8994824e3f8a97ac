package com.PelsaTo.AepsService;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Bank picker rows for SelectBank. Tapping a row ends the hosting Activity and returns the bank
 * name as "bankList" and its IFSC code as "ifscList".
 */
public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    List<SelectBankData> listData;

    public BankListAdapter(List<SelectBankData> listData) {
        this.listData = listData;
    }

    /**
     * Shows the given (filtered) list from now on; clicks read from it too.
     */
    public void filterList(List<SelectBankData> filteredList) {
        listData = filteredList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_bank_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.bankName.setText(listData.get(position).getBankList());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBankData selected = listData.get(holder.getAdapterPosition());
                Intent intent = new Intent();
                intent.putExtra("bankList", selected.getBankList());
                intent.putExtra("ifscList", selected.getIfscList());
                // The row's context is the SelectBank activity, which returns the choice to its
                // caller.
                ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) v.getContext()).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView bankName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.operator_name);
        }
    }
}
