/*
 * Lists commercialData entries in commurcal_recycler rows, each row showing an operator, a
 * service, a "below" value and two type/margin pairs as text. onCreateViewHolder inflates a row
 * and caches its seven TextViews in a viewholder. onBindViewHolder then copies the seven getter
 * values of the entry at that position into the matching views. Rows have no click handling.
 */
package com.services.pelsato.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.commercialData;

import java.util.List;

public class RecyclerViewCommercial extends RecyclerView.Adapter<RecyclerViewCommercial.viewholder> {
    private List<commercialData> list;
    private Context context;
    /**
     * The context is stored, but rows are inflated from the parent view's own context.
     */
    public RecyclerViewCommercial(List<commercialData> list,Context context){
        this.list = list;
        this.context =context;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem = inflater.inflate(R.layout.commurcal_recycler,parent,false);
        return new viewholder(listItem);
    }

    @Override
    public void onBindViewHolder(viewholder holder, int i) {
        // Each getter fills the view of the same name, so type1 pairs with margin1 and type2 with
        // margin2.
        holder.operator.setText(list.get(i).getOperator());
        holder.service.setText(list.get(i).getService());
        holder.below.setText(list.get(i).getBelow());
        holder.type1.setText(list.get(i).getType1());
        holder.margin1.setText(list.get(i).getMargin1());
        holder.type2.setText(list.get(i).getType2());
        holder.margin2.setText(list.get(i).getMargin2());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; it holds no state
     * besides the cached views.
     */
    public class viewholder extends RecyclerView.ViewHolder{
        TextView operator,service,below,type1,type2,margin1,margin2;
        public viewholder(View itemView) {
            super(itemView);
            operator=itemView.findViewById(R.id.operator);
            service=itemView.findViewById(R.id.service);
            below = itemView.findViewById(R.id.below);
            type1 = itemView.findViewById(R.id.type1);
            type2 = itemView.findViewById(R.id.type2);
            margin1 = itemView.findViewById(R.id.margin1);
            margin2 = itemView.findViewById(R.id.margin2);

        }
    }
}
