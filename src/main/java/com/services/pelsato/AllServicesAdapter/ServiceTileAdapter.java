/*
 * Base adapter for one section of the services grid, where a subclass supplies only the holder
 * through newHolder and inflation, binding and counting are shared here. onCreateViewHolder
 * inflates the tile layout and hands it to newHolder; onBindViewHolder then fills that holder's
 * image and text from the TravelsData at the same position. The constructor keeps the caller's
 * list itself, so later changes to that list show only after the adapter is notified.
 */
package com.services.pelsato.AllServicesAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.TravelsData;

import java.util.List;

/**
 * A section of the all-services grid: one all_services_item tile per entry, showing its image and
 * text. What a tap opens is up to the section's holder.
 */
abstract class ServiceTileAdapter<VH extends ServiceTileAdapter.TileHolder> extends RecyclerView.Adapter<VH> {

    private List<TravelsData> listData;

    ServiceTileAdapter(List<TravelsData> listData) {
        this.listData = listData;
    }

    /** The section's holder for a new tile. */
    abstract VH newHolder(View listItem);

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false lets the tile's layout params apply while
        // RecyclerView does the attaching itself.
        View listItem = layoutInflater.inflate(R.layout.all_services_item, viewGroup, false);
        return newHolder(listItem);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int i) {
        // Position i indexes straight into listData, so the list must not shrink before the
        // adapter is notified, or get throws IndexOutOfBoundsException.
        viewHolder.imageview.setImageResource(listData.get(i).getImgId());
        viewHolder.text.setText(listData.get(i).getText());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class TileHolder extends RecyclerView.ViewHolder {

        Context context;
        ImageView imageview;
        TextView text;

        TileHolder(View view) {
            super(view);
            context = view.getContext();
            imageview = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);
        }
    }
}
