/*
 * Binds each AllRecyclerData item to one all_services_item view, setting the image from its
 * resource ID and the label from its text; the holders keep no click handlers.
 */
package com.services.pelsato.RecyclerAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.AllRecyclerData;

import java.util.List;

/**
 * Grid adapter for AllRecyclerData tiles. Each row shows the tile's image and label; a tap does
 * nothing.
 */
public class AllServicesRecyclerAdapter extends RecyclerView.Adapter<AllServicesRecyclerAdapter.ViewHolder> {

    private List<AllRecyclerData> listData;

    public AllServicesRecyclerAdapter(List<AllRecyclerData> listData) {
        // The list is kept by reference; changes to it appear only after the caller notifies the
        // adapter.
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View listItem = layoutInflater.inflate(R.layout.all_services_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // getImgId must be a drawable resource ID, since setImageResource looks it up in the app's
        // resources.
        holder.imageview.setImageResource(listData.get(i).getImgId());
        holder.text.setText(listData.get(i).getText());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            imageview = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
