/*
 * Shows utility service tiles, each an image and a caption from UtlityData in a utility_item row,
 * and opens a service screen for each tile position. Each ViewHolder, when it is created, stores
 * its row context, keeps the strings returned by PhpValue and JspValue, loads the user ID from the
 * "user_details" preferences, and installs a click listener. That listener maps the current
 * adapter position to MobileRechargeMain, DthRechargeMain, ElectricityMain, WaterMain, GasBooking,
 * BroadbandMain, FastagMain or PipedGas for positions 0 to 7. Positions 0 and 1 start their
 * activity from a Runnable posted to a Handler, and the others start it at once. The list order
 * has to follow this mapping.
 */
package com.services.pelsato.RecyclerAdapter;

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
import com.services.pelsato.BroadBand.BroadbandMain;
import com.services.pelsato.DthRecharge.DthRechargeMain;
import com.services.pelsato.ElectricityBillPay.ElectricityMain;
import com.services.pelsato.FAStag.FastagMain;
import com.services.pelsato.Gas.GasBooking;
import com.services.pelsato.MobileRecharge.MobileRechargeMain;
import com.services.pelsato.PipedGas.PipedGas;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.UtlityData;
import com.services.pelsato.Water.WaterMain;

import java.util.List;

public class UtilityRecyclerAdapter extends RecyclerView.Adapter<UtilityRecyclerAdapter.ViewHolder> {
    /**
     * The order of this list decides which screen each tile opens, because the click handler goes
     * by position alone.
     */
    private List<UtlityData> listData;


    public UtilityRecyclerAdapter(List<UtlityData> listData) {
        this.listData = listData;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.utility_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        holder.imageview.setImageResource(listData.get(i).getImgId());
        holder.text.setText(listData.get(i).getText());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageview;
        TextView text;
        /**
         * Filled once per holder in the constructor, not on each bind.
         */
        String sessionUserId, phpString, jspString;
        private final Context context;

        /**
         * Reads "userID" from the private "user_details" preferences, falling back to an empty
         * string; it needs the context field to be set first.
         */
        private void sessionData() {
            SharedPreferences sp = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
            sessionUserId = sp.getString("userID","");

        }
        public ViewHolder(View itemView) {
            super(itemView);
            // Assigned first because sessionData reads it.
            context = itemView.getContext();
            phpString = new PhpValue().stringFromPhp();
            jspString = new JspValue().stringFromJsp();
            // Runs when the holder is created, so the stored user ID reflects the preferences at
            // that moment, not at the time of a tap.
            sessionData();
            imageview= itemView.findViewById(R.id.image);
            text= itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Used by the branches for positions 2 to 7; the first two branches declare
                    // their own Intent inside the Runnable.
                    Intent intent;

                    if (getAdapterPosition() == 0) {
                        // A Handler built with no arguments uses the current thread's Looper,
                        // which here is the main thread delivering the click, so the start runs
                        // after the current click dispatch returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // context is the holder's field, captured when the row was
                                // inflated.
                                Intent intent = new Intent(context, MobileRechargeMain.class);
                                context.startActivity(intent);
                            }
                        });

                    }

                    if (getAdapterPosition() == 1) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, DthRechargeMain.class);
                                context.startActivity(intent);
                            }
                        });
                    }

                    // Positions 2 to 7 start their screen directly, within the click callback.
                    if (getAdapterPosition() == 2) {
                        intent = new Intent(context, ElectricityMain.class);
                        context.startActivity(intent);

                    }

                    if (getAdapterPosition() == 3) {
                        intent = new Intent(context, WaterMain.class);
                        context.startActivity(intent);

                    }

                    if (getAdapterPosition() == 4) {
                        intent = new Intent(context, GasBooking.class);
                        context.startActivity(intent);

                    }

                    if (getAdapterPosition() == 5) {
                        intent = new Intent(context, BroadbandMain.class);
                        context.startActivity(intent);

                    }
                    // For example, tapping the seventh tile (position 6) opens FastagMain.
                    if (getAdapterPosition() == 6) {
                        intent = new Intent(context, FastagMain.class);
                        context.startActivity(intent);

                    }

                    // Last mapped position; a tap on any later tile, or one at NO_POSITION (-1),
                    // matches no branch and does nothing.
                    if (getAdapterPosition() == 7) {
                        intent = new Intent(context, PipedGas.class);
                        context.startActivity(intent);

                    }

                }

            });
        }
    }
}
