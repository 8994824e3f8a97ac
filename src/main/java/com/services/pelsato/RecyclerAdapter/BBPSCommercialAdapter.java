/*
 * Binds BBPSCommercialData rows into bbps_commercial_recycler_view items, showing each operator
 * name and its margin. The list field is the only state: the constructor stores the first list,
 * and filterList replaces it and triggers a full redraw.
 */
package com.services.pelsato.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.BBPSCommercialData;

import java.util.List;

/**
 * Lists BBPS operators with their margin. filterList swaps in the rows a tab or search kept.
 */
public class BBPSCommercialAdapter extends RecyclerView.Adapter<BBPSCommercialAdapter.viewholder> {
    private List<BBPSCommercialData> list;
    private Context context;

    public BBPSCommercialAdapter(List<BBPSCommercialData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View listItem = LayoutInflater.from(context).inflate(R.layout.bbps_commercial_recycler_view, parent, false);
        return new viewholder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        BBPSCommercialData data = list.get(position);
        holder.operator_name.setText(data.getOperator());
        // The margin with its type, e.g. "1.5 Percent".
        holder.margin.setText(data.getMargin() + " " + data.getMarginType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void filterList(List<BBPSCommercialData> filterlist) {
        // The adapter now reads the caller's list object; later changes to it need another notify
        // call to appear.
        list = filterlist;
        // A full redraw is used because the new list may differ from the old one at any position.
        notifyDataSetChanged();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        TextView operator_name, margin;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            operator_name = itemView.findViewById(R.id.operator_name);
            margin = itemView.findViewById(R.id.margin);
        }
    }
}
