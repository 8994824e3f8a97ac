/*
 * Shows operators, each with an image and a name, and returns the tapped one to the activity that
 * launched the host screen. filterList swaps the list and rebinds all rows. Each bind installs a
 * click listener that puts the operator's name under "operator" and its spkey under "spkey" in a
 * result Intent, sets RESULT_OK and finishes the activity. The cast in that listener requires the
 * row's context to be an Activity.
 */
package com.services.pelsato.RecyclerAdapter;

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
import com.services.pelsato.RecyclerData.SelectOperatorData;

import java.util.List;

public class SelectOperatorRecycler extends RecyclerView.Adapter<SelectOperatorRecycler.ViewHolder> {
    /**
     * Package-private, and replaced as a whole by filterList.
     */
    List<SelectOperatorData> listData;

    /**
     * The caller passes a list that is already filtered; only the reference is stored, so later
     * changes to that list show only after another notify.
     */
    public void filterList(List<SelectOperatorData> filteredList) {
        listData = filteredList;
        notifyDataSetChanged();
    }

    public SelectOperatorRecycler(List<SelectOperatorData> listData) {
        this.listData = listData;

    }

    @Override
    public SelectOperatorRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View listItem = inflater.inflate(R.layout.select_operator_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The image is set from a drawable resource id held by the entry.
        holder.imageview.setImageResource(listData.get(i).getImage());
        holder.textView.setText(listData.get(i).getText1());

        // Return the chosen operator to the calling activity
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Reads the entry at bind-time index i from the list that is current at click
                // time; filterList rebinds all rows, which keeps the index and the list aligned.
                intent.putExtra("operator",listData.get(i).getText1());
                intent.putExtra("spkey",listData.get(i).getSpkey());
                ((Activity)v.getContext()).setResult(Activity.RESULT_OK,intent);
                ((Activity)v.getContext()).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static holder that caches the name and image views and the row's context.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        TextView textView;
        ImageView imageview;
        private final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.operator_name);
            imageview = itemView.findViewById(R.id.operator_image);
            context = itemView.getContext();
        }
    }
}
