/*
 * Shows utility-bill service tiles from a list of TravelsData and opens the matching bill-payment
 * screen on tap. The adapter binds each entry's image and label into the shared item layout, and
 * each ViewHolder attaches a click listener that maps the holder's position at tap time to one of
 * seven activities: 0 electricity, 1 water, 2 gas booking, 3 piped gas, 4 broadband, 5 landline, 6
 * cable TV. Every activity starts directly from the item view's context. The order of the supplied
 * list must match these fixed positions for tiles to open the right screen.
 */
package com.services.pelsato.AllServicesAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.BroadBand.BroadbandMain;
import com.services.pelsato.CableTV.CableTV;
import com.services.pelsato.ElectricityBillPay.ElectricityMain;
import com.services.pelsato.Gas.GasBooking;
import com.services.pelsato.Landline.LandlineMain;
import com.services.pelsato.PipedGas.PipedGas;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.Water.WaterMain;

import java.util.List;

public class UtilitiesServiceAdapter extends  RecyclerView.Adapter <UtilitiesServiceAdapter.ViewHolder>{

    /**
     * Held by reference; the adapter shows whatever this list contains when RecyclerView asks for
     * rows.
     */
    private List<TravelsData> listData;

    public UtilitiesServiceAdapter(List <TravelsData> listData) {
        this.listData = listData;
    }

    @Override
    public UtilitiesServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Create new views
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false so RecyclerView can attach and recycle the row itself.
        View listItem = layoutInflater.inflate(R.layout.all_services_item, viewGroup, false);
        UtilitiesServiceAdapter.ViewHolder viewHolder = new UtilitiesServiceAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
    // - get data from your itemsData at this position
    // - replace the contents of the view with that itemsData
        viewHolder.imageview.setImageResource(listData.get(i).getImgId());
        // Image and label come from the same entry, so each tile's picture and name always match.
        viewHolder.text .setText(listData.get(i).getText());

    }

    @Override
    public int getItemCount() {
      // return the size of your itemsData (invoked by the layout manager)
        return listData.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Context of the inflated item view, used to start the target activity on tap.
         */
        Context context;

        ImageView imageview;
        TextView text;

        public ViewHolder(View view) {

          super(view);
          context = view.getContext();

          imageview=view.findViewById(R.id.image);
          text=view.findViewById(R.id.text);

          // Set once per holder; because holders are reused for other rows, the branch is chosen
          // from getAdapterPosition at tap time.
          view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {


                  // A tap during a pending layout yields NO_POSITION (-1), which matches no branch
                  // and is ignored.
                  if (getAdapterPosition() == 0){
                      Intent intent = new Intent(context, ElectricityMain.class);
                      context.startActivity(intent);
                  }
                  if (getAdapterPosition() == 1){
                      Intent intent = new Intent(context, WaterMain.class);
                      context.startActivity(intent);
                  }
                  if (getAdapterPosition() == 2){
                      Intent intent = new Intent(context, GasBooking.class);
                      context.startActivity(intent);
                  }
                  if (getAdapterPosition() == 3){
                      Intent intent = new Intent(context, PipedGas.class);
                      context.startActivity(intent);
                  }
                  if (getAdapterPosition() == 4){
                      Intent intent = new Intent(context, BroadbandMain.class);
                      context.startActivity(intent);
                  }

                  // Each branch compares against a distinct position, so only one activity can
                  // start per tap.
                  if (getAdapterPosition() == 5){
                      Intent intent = new Intent(context, LandlineMain.class);
                      context.startActivity(intent);
                  }
                  // Last mapped position; with more than seven entries the extra tiles open
                  // nothing.
                  if (getAdapterPosition() == 6){
                      Intent intent = new Intent(context, CableTV.class);
                      context.startActivity(intent);
                  }


              }
          });

        }

    }


}
