/*
 * Shows operators as rows of a name and a remote icon; tapping a row returns that operator's
 * fields to the hosting activity as a RESULT_OK intent and finishes it. The adapter reads
 * whichever list reference it was last given, either in the constructor or through filterList, so
 * changes to that list show after a notify call.
 */
package com.services.pelsato.SelectOperatorBBPS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectOPRecyclerBBPS extends RecyclerView.Adapter<SelectOPRecyclerBBPS.ViewHolder> {
    List<SelectOperatorBBPSData> listData;

    public SelectOPRecyclerBBPS(List<SelectOperatorBBPSData> listData) {
        this.listData = listData;
    }
   /**
    * Swaps in the caller's list reference without copying it and redraws every row. The caller
    * keeps ownership, and later changes to the old list are no longer shown.
    */
   @SuppressLint("NotifyDataSetChanged")
    public void filterList(List<SelectOperatorBBPSData> filteredList) {
        listData = filteredList;
        notifyDataSetChanged();
    }
    @Override
    public SelectOPRecyclerBBPS.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem= inflater.inflate(R.layout.select_operator_item, parent, false);
        SelectOPRecyclerBBPS.ViewHolder viewHolder = new SelectOPRecyclerBBPS.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.textView.setText(listData.get(position).getOperatorName());
        // Picasso loads the image asynchronously into the view; a recycled row may briefly show
        // the previous icon until the new one arrives.
        Picasso.get().load(listData.get(position).getImage1()).into(holder.imageview);

        // The position is captured at bind time. The extra keys must match what the calling
        // activity reads back, and "ad1" carries getAdditional(), not getAd1().
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The row's context is cast to Activity below, so this adapter must be attached to
                // a RecyclerView inflated with an Activity context.
                intent.putExtra("OperatorName", listData.get(position).getOperatorName());
                intent.putExtra("Category", listData.get(position).getCategory());
                intent.putExtra("ViewBill", listData.get(position).getViewBill());
                intent.putExtra("parameter_main", listData.get(position).getParameter_main());
                intent.putExtra("OperatorID", listData.get(position).getOperatorID());
                intent.putExtra("state", listData.get(position).getState());
                intent.putExtra("ad1", listData.get(position).getAdditional());

              ((Activity) v.getContext()).setResult(Activity.RESULT_OK,intent);
                ((Activity) v.getContext()).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageview;
        private final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.operator_name);
            this.imageview = (ImageView) itemView.findViewById(R.id.operator_image);
            this.context = itemView.getContext();

        }
    }
}
