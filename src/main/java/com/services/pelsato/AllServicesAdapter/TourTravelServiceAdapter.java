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
 * Display-only adapter for tour and travel services. It binds an image and a label per row and
 * sets no click listener, so tapping a row does nothing.
 */
public class TourTravelServiceAdapter extends  RecyclerView.Adapter <TourTravelServiceAdapter.ViewHolder>{

    private List<TravelsData> listData;

    public TourTravelServiceAdapter(List <TravelsData> listData) {
        this.listData = listData;
    }

    @Override
    public TourTravelServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Create new views
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = layoutInflater.inflate(R.layout.all_services_item, viewGroup, false);
        TourTravelServiceAdapter.ViewHolder viewHolder = new TourTravelServiceAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    /**
     * Item i is read fresh on each bind. The list is held by reference, so outside changes appear
     * only after a notify call.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
    // - get data from your itemsData at this position
    // - replace the contents of the view with that itemsData
        viewHolder.imageview.setImageResource(listData.get(i).getImgId());
        viewHolder.text .setText(listData.get(i).getText());

    }

    @Override
    public int getItemCount() {
      // return the size of your itemsData (invoked by the layout manager)
        return listData.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        ImageView imageview;
        TextView text;

        /**
         * The holder only caches the two views, so binding avoids a findViewById on every scroll.
         */
        public ViewHolder(View view) {
          super(view);
          context = view.getContext();
          imageview=view.findViewById(R.id.image);
          text=view.findViewById(R.id.text);
        }

    }


}
