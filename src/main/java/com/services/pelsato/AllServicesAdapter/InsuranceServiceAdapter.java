package com.services.pelsato.AllServicesAdapter;

import android.content.Intent;
import android.view.View;

import com.services.pelsato.FAStag.FastagMain;
import com.services.pelsato.MuncipalityTax.MunicipalityTax;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.TrafficChalan.TrafficChalan;

import java.util.List;

/**
 * Adapter for the tax and toll section. A tap opens a screen chosen by position, so the list order
 * must match 0 municipality tax, 1 FAStag and 2 traffic challan.
 */
public class InsuranceServiceAdapter extends ServiceTileAdapter<InsuranceServiceAdapter.ViewHolder> {

    public InsuranceServiceAdapter(List<TravelsData> listData) {
        super(listData);
    }

    @Override
    ViewHolder newHolder(View listItem) {
        return new ViewHolder(listItem);
    }

    public static class ViewHolder extends TileHolder {

        public ViewHolder(View view) {
            super(view);

            // The position is read at click time; NO_POSITION (-1) and positions above 2 open
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == 0) {
                        Intent intent = new Intent(context, MunicipalityTax.class);
                        context.startActivity(intent);
                    }
                    if (getAdapterPosition() == 1) {
                        Intent intent = new Intent(context, FastagMain.class);
                        context.startActivity(intent);
                    }
                    if (getAdapterPosition() == 2) {
                        Intent intent = new Intent(context, TrafficChalan.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
