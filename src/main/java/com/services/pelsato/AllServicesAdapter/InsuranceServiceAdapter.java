package com.services.pelsato.AllServicesAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.FAStag.FastagMain;
import com.services.pelsato.MuncipalityTax.MunicipalityTax;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.TrafficChalan.TrafficChalan;

import java.util.List;

/**
 * Adapter for the tax and toll section. A tap opens a screen chosen by position, so the list order
 * must match 0 municipality tax, 1 FAStag and 2 traffic challan.
 */
public class InsuranceServiceAdapter extends RecyclerView.Adapter<InsuranceServiceAdapter.ViewHolder> {

    private List<TravelsData> listData;

    public InsuranceServiceAdapter(List<TravelsData> listData) {
        this.listData = listData;
    }

    @Override
    public InsuranceServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View listItem = layoutInflater.inflate(R.layout.all_services_item, viewGroup, false);
        return new InsuranceServiceAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.imageview.setImageResource(listData.get(i).getImgId());
        viewHolder.text.setText(listData.get(i).getText());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        ImageView imageview;
        TextView text;

        public ViewHolder(View view) {
            super(view);
            context = view.getContext();
            imageview = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);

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
