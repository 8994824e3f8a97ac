/*
 * Adapter that inflates one select_state_item_layout row per SelectStateData and puts the row's
 * getText into its operator_name view. On a tap it passes the row view and that text to the
 * listener from setOnItemClickListener1, if one is set.
 */
package com.services.pelsato.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.SelectStateData;

import java.util.List;

/**
 * List of the state picker sheet. Each row shows getText of its SelectStateData, and a tap hands
 * the row view and that text to the listener set with setOnItemClickListener1.
 */
public class StateRecycler extends RecyclerView.Adapter<StateRecycler.ViewHolder> {
    /**
     * Held as the constructor received it, so the row count and texts follow whatever this list
     * holds when the RecyclerView next asks.
     */
    List<SelectStateData> listData;
    onRecyclerViewItemClickListener1 mItemClickListener1;

    public StateRecycler(List<SelectStateData> listData) {
        this.listData = listData;
    }

    public void setOnItemClickListener1(onRecyclerViewItemClickListener1 mItemClickListener1) {
        this.mItemClickListener1 = mItemClickListener1;
    }

    public interface onRecyclerViewItemClickListener1 {
        void onItemClickListener1(View view, String name);
    }

    @Override
    public StateRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem = inflater.inflate(R.layout.select_state_item_layout, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // Rows are recycled, so both the text and the click listener are set on every bind,
        // replacing what the row's previous item left.
        holder.textView.setText(listData.get(i).getText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, since callers set it after setAdapter.
                if (mItemClickListener1 != null) {
                    // The position is read at tap time rather than taken from the bound i, so a
                    // row that has shifted since binding reports its current text.
                    mItemClickListener1.onItemClickListener1(v, listData.get(holder.getAdapterPosition()).getText());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.operator_name);
        }
    }
}
