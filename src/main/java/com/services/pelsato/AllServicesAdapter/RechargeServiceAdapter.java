/*
 * Shows recharge service tiles, each an image and label taken from a list of TravelsData, and
 * opens a screen when a tile is tapped. The adapter binds each entry's image resource and text
 * into a shared item layout. Each ViewHolder loads stored user and location details from
 * SharedPreferences when it is built, and sets one click listener that picks the target activity
 * from the holder's current adapter position. Position 0 opens mobile recharge and 1 DTH recharge,
 * both posted through a Handler, while 2 and 3 start their activities straight away. The order of
 * the supplied list must therefore match these fixed positions.
 */
package com.services.pelsato.AllServicesAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DataCard.DataCard;
import com.services.pelsato.DigitalVoucher.DigitalVoucher;
import com.services.pelsato.DthRecharge.DthRechargeMain;
import com.services.pelsato.MobileRecharge.MobileRechargeMain;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.TravelsData;

import java.util.List;

public class RechargeServiceAdapter extends  RecyclerView.Adapter <RechargeServiceAdapter.ViewHolder>{

    /**
     * Kept by reference, so later changes to the caller's list reach the screen only after the
     * adapter is notified.
     */
    private List<TravelsData> listData;

    public RechargeServiceAdapter(List <TravelsData> listData) {
        this.listData = listData;
    }

    @Override
    public RechargeServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Create new views
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's size parameters resolve against it.
        View listItem = layoutInflater.inflate(R.layout.all_services_item, viewGroup, false);
        RechargeServiceAdapter.ViewHolder viewHolder = new RechargeServiceAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
    // - get data from your itemsData at this position
    // - replace the contents of the view with that itemsData
        viewHolder.imageview.setImageResource(listData.get(i).getImgId());
        // Both lookups use the same index i, which RecyclerView keeps between 0 and getItemCount()
        // - 1.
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
         * Taken from the item view; used both to read SharedPreferences and to start activities
         * from the click listener.
         */
        Context context;
        ImageView imageview;
        TextView text;
        /**
         * Filled once per holder by sessionData and LocationData; any key missing from the
         * preferences leaves the field as an empty string.
         */
        String phpString,jspString,sessionUserId,mobilenumber,agencyName,address,registrationId,state,city,postalCode,longitude,latitude;



        public ViewHolder(View view) {
          super(view);
          context = view.getContext();
          imageview=view.findViewById(R.id.image);
          text=view.findViewById(R.id.text);

            phpString = new PhpValue().stringFromPhp();
            jspString = new JspValue().stringFromJsp();

            // Must run after context is set, because both methods open SharedPreferences through
            // it.
            sessionData();
            LocationData();


            // Holders are recycled across rows, so the listener reads the position at tap time
            // with getAdapterPosition instead of capturing an index when the holder is built.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition returns NO_POSITION (-1) while the item is being removed
                    // or a layout is pending; no branch matches then and the tap does nothing. The
                    // checks are separate ifs, but the positions are distinct, so at most one
                    // fires.
                    if (getAdapterPosition() == 0){

                     // A Handler built with no looper argument uses the calling thread's looper,
                     // the main thread for clicks, so the activity starts after the current click
                     // dispatch returns.
                     new Handler().post(new Runnable() {
                       @Override
                       public void run() {

                        Intent intent = new Intent(context, MobileRechargeMain.class);
                        context.startActivity(intent);

                       }
                     });

                    }
                    ////dth recharge main page
                    if (getAdapterPosition() == 1){

                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent(context, DthRechargeMain.class);
                                context.startActivity(intent);

                            }
                        });

                    }

                    // Unlike positions 0 and 1, this starts the activity synchronously inside
                    // onClick.
                    if (getAdapterPosition() == 2) {
                        Intent intent = new Intent(context, DigitalVoucher.class);
                        context.startActivity(intent);
                    }
                    // Highest mapped position: tiles at index 4 or above show their content but
                    // open nothing.
                    if (getAdapterPosition() == 3) {
                        Intent intent = new Intent(context, DataCard.class);
                        context.startActivity(intent);
                    }

                }
            });

        }

        private void sessionData() {

            // Reads the private "user_details" file; key names must match whatever code writes
            // that file.
            SharedPreferences sharedPreferences =context.getSharedPreferences("user_details",Context.MODE_PRIVATE);
            sessionUserId = sharedPreferences.getString("userID","");
            mobilenumber = sharedPreferences.getString("registerMobile","");
            agencyName=sharedPreferences.getString("agencyName","");
            address=sharedPreferences.getString("address","");
            registrationId=sharedPreferences.getString("regID","");
        }

        private void LocationData() {

            // Reads the separate private "Location_Info" file, again defaulting each value to an
            // empty string.
            SharedPreferences sharedPreferences =context.getSharedPreferences("Location_Info",Context.MODE_PRIVATE);
            city = sharedPreferences.getString("city","");
            postalCode=sharedPreferences.getString("postalCode","");
            longitude=sharedPreferences.getString("longitude","");
            latitude=sharedPreferences.getString("latitude","");
            state=sharedPreferences.getString("state","");


        }

    }


}
