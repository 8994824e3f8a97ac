/*
 * Renders DmtCommercialData rows for the commercial screens and supplies readSlab, which turns one
 * JSON row into a slab. Callers add parsed slabs to the list they gave the constructor, then
 * notify the adapter. Binding formats each slab into the range, charges and margin text views.
 */
package com.services.pelsato.DmtCommercial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one commission slab per row: the amount range, the charges, the margin type and the
 * margin. Holds the caller's list without copying, so rows appended to it appear after a notify.
 */
public class DmtCommercialRecyclerAdapter extends RecyclerView.Adapter<DmtCommercialRecyclerAdapter.viewholder> {
    private List<DmtCommercialData> list;
    /**
     * Used to inflate the rows, instead of the parent's context.
     */
    private Context context;

    public DmtCommercialRecyclerAdapter(List<DmtCommercialData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** One slab from a "MainCom" row of mycommercial.php. */
    public static DmtCommercialData readSlab(JSONObject row) throws JSONException {
        DmtCommercialData slab = new DmtCommercialData();
        slab.charges = row.getString("charges");
        slab.margin = row.getString("margin");
        slab.slot21 = row.getString("Slot21");
        slab.marginType = row.getString("marginType");
        slab.slot1 = row.getString("Slot1");
        return slab;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(context).inflate(R.layout.dmt_commercial_data, parent, false);
        return new viewholder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        DmtCommercialData data = list.get(position);
        // The range reads as "₹ Slot1 - Slot21", e.g. "₹ 100 - 1000".
        holder.slab.setText("₹ " + data.getSlot1() + " - " + data.getSlot21());
        // Charges get the rupee sign. Margin and margin type are shown exactly as sent, with no
        // unit added.
        holder.charges.setText("₹ " + data.getCharges());
        holder.margin_type.setText(data.getMarginType());
        holder.margin_value.setText(data.getMargin());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        /**
         * slab shows the range; charges, margin_type and margin_value mirror the slab fields of
         * the same names.
         */
        TextView slab, charges, margin_type, margin_value;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            slab = itemView.findViewById(R.id.slab);
            charges = itemView.findViewById(R.id.charges);
            margin_type = itemView.findViewById(R.id.margin_type);
            margin_value = itemView.findViewById(R.id.margin_value);
        }
    }
}
