/*
 * Shows recharge plans as cards and lets the user pick one, sending the pick back to the screen
 * that started the host activity. filterList swaps in a narrowed list and redraws every row.
 * onBindViewHolder formats the amount, talk time, validity and benefits, and installs a click
 * listener that puts the plan's amount into a result Intent, sets RESULT_OK and finishes the
 * activity. The row's context must therefore be the Activity that hosts the list, and that
 * Activity should have been started for a result.
 */
package com.services.pelsato.RecyclerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.ViewPlanData;

import java.util.List;

public class RecyclerViewPlanAdapter extends RecyclerView.Adapter<RecyclerViewPlanAdapter.viewholder> {
    private List<ViewPlanData> list;
    private Context context;
    public RecyclerViewPlanAdapter(List<ViewPlanData> list, Context context){
        this.list = list;
        this.context=context;
    }

    /**
     * Stores the given list reference rather than a copy; notifyDataSetChanged rebinds every
     * visible row, so the positions captured by click listeners are refreshed against the new
     * list.
     */
    public void filterList(List<ViewPlanData>filteredlist) {
        list = filteredlist;
        notifyDataSetChanged();
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.view_plan_card_layout,parent,false);
        return new viewholder(listItem);
    }

    @Override
    public void onBindViewHolder(viewholder holder, final int position) {
        // For example, an amount of "199" is shown as "₹ 199" with a space, while the talk time
        // below gets no space.
        holder.amount.setText("₹ "+list.get(position).getAmount());
        // Only a talk time of exactly "DTH" (case-sensitive) hides the tak view; a null talk time
        // throws NullPointerException here.
        if(list.get(position).getTalktime().equals("DTH")){
            holder.tak.setVisibility(View.GONE);
        }else{
            // Visibility is set in both branches because a recycled row may still be hidden from
            // an earlier DTH plan.
            holder.tak.setVisibility(View.VISIBLE);
            holder.talk_time.setText("₹"+list.get(position).getTalktime());
        }
        // "NA" in any letter case is shown as it is; any other value gets "days" appended with no
        // space, so "28" becomes "28days".
        if(list.get(position).getValidity().equalsIgnoreCase("NA")){
            holder.validity.setText(list.get(position).getValidity());
          }
        else
          {
            holder.validity.setText(list.get(position).getValidity()+"days");
         }
        holder.benefit.setText("Benefits : "+list.get(position).getBenefit());

        // Return the chosen amount to the calling activity
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // position is the value captured at bind time; because filterList rebinds all
                // rows, it indexes the list that is current when the click happens.
                intent.putExtra("amount",list.get(position).getAmount());
                ((Activity)v.getContext()).setResult(Activity.RESULT_OK,intent);
                ((Activity)v.getContext()).finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's five TextViews once per inflated row.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        TextView amount, validity, talk_time, benefit,tak;
        public viewholder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            validity= itemView.findViewById(R.id.validity);
            talk_time = itemView.findViewById(R.id.talk_time);
            benefit = itemView.findViewById(R.id.benefit);
            tak = itemView.findViewById(R.id.tak);
        }
    }
}
