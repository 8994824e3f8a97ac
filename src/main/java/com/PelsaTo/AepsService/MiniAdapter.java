/*
 * Adapter that shows one text row per mini statement line: each row is inflated from
 * mini_transaction_recycler_data and its text_transaction view gets the item's transaction value.
 */
package com.PelsaTo.AepsService;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MiniAdapter extends RecyclerView.Adapter<MiniAdapter.viewholder> {
    /**
     * Holds the caller's list itself, so lines the caller adds later appear once it calls a notify
     * method.
     */
    List<MiniStatementTransactionData> list;
    private final Context context;
    public MiniAdapter(List<MiniStatementTransactionData> lines,Context context){
        list=lines;
        this.context=context;
    }
    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View listItem = inflater.inflate(R.layout.mini_transaction_recycler_data, parent, false);

        MiniAdapter.viewholder viewHolder = new MiniAdapter.viewholder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MiniAdapter.viewholder holder, int position) {
        // The position indexes straight into the list, so getItemCount must match its current
        // size.
        holder.textView.setText(list.get(position).getTransactionValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Caches the row's text view so binding does not search the row layout each time.
     */
    public static class viewholder extends RecyclerView.ViewHolder {

        TextView textView;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_transaction);

        }
    }
}
