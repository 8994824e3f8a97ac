/*
 * Adapter for a RecyclerView that shows one row per commission slab, inflated from
 * aeps_commercial_item. It keeps the list reference it is given, so rows the caller appends to
 * that list appear once the caller calls notifyDataSetChanged(). getItemCount reads the list's
 * size on every call.
 */
package com.services.pelsato.AEPSCommercial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.DmtCommercial.DmtCommercialData;
import com.services.pelsato.R;

import java.util.List;

public class AepsAdapter extends RecyclerView.Adapter<AepsAdapter.viewholder> {
    private List<DmtCommercialData> list;

    private Context context;

    public AepsAdapter(List<DmtCommercialData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View recyclerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aeps_commercial_item, parent, false);

        return new viewholder(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {

        // The slab text joins the two slot bounds, so Slot1 "100" and Slot21 "3000" show as "₹ 100
        // - 3000". The margin gets the same prefix, so "12" shows as "₹ 12". Only slab and
        // margin_value are looked up in the view holder.
        holder.slab.setText("₹ " + list.get(position).getSlot1()+" - "+list.get(position).getSlot21());
        holder.margin_value.setText("₹ " + list.get(position).getMargin());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        TextView slab, margin_value, charges, margin_type;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            slab = itemView.findViewById(R.id.slab);
            margin_value = itemView.findViewById(R.id.margin);


        }
    }
}
