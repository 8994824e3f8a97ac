/*
 * Displays service tiles, each an image and a caption from TravelsData in a utility_item row, and
 * opens a fixed screen for each tile position. Binding only sets the image and text. Navigation
 * lives in the ViewHolder's click listener, which is set once per holder and maps the holder's
 * current adapter position to an activity: TrafficChalan, InsuranceActivity, DigitalVoucher,
 * EmiPayments, CableTV, MunicipalityTax, DataCard and LandlineMain for positions 0 to 7. The
 * mapping depends only on the position, not on the entry's data, so the list order must follow it;
 * tiles at position 8 or later open nothing.
 */
package com.services.pelsato.RecyclerAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.CableTV.CableTV;
import com.services.pelsato.DataCard.DataCard;
import com.services.pelsato.DigitalVoucher.DigitalVoucher;
import com.services.pelsato.EmiPayments.EmiPayments;
import com.services.pelsato.Insurance.InsuranceActivity;
import com.services.pelsato.Landline.LandlineMain;
import com.services.pelsato.MuncipalityTax.MunicipalityTax;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.TrafficChalan.TrafficChalan;

import java.util.List;

public class TravelsRecyclerAdapter extends RecyclerView.Adapter<TravelsRecyclerAdapter.ViewHolder> {
    /**
     * The order of this list decides which screen each tile opens, because the click handler goes
     * by position alone.
     */
    private List<TravelsData> listData;


    public TravelsRecyclerAdapter(List<TravelsData> listData) {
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

    /**
     * Static holder; the click listener is created once per inflated row and reused across binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        TextView text;
        Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            // Stored, but the click handler reads itemView.getContext() instead.
            context = itemView.getContext();

            imageview= itemView.findViewById(R.id.image);
            text= itemView.findViewById(R.id.text);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Each check rereads getAdapterPosition, and at most one branch matches;
                    // NO_POSITION (-1) matches none, so the tap does nothing.
                    if (getAdapterPosition() == 0) {
                        Intent intent = new Intent(itemView.getContext(), TrafficChalan.class);
                        itemView.getContext().startActivity(intent);

                    }



                    // For example, tapping the second tile (position 1) skips the first check and
                    // opens InsuranceActivity.
                    if (getAdapterPosition() == 1) {
                        Intent intent = new Intent(itemView.getContext(), InsuranceActivity.class);
                        itemView.getContext().startActivity(intent);

                    }

                    if (getAdapterPosition() == 2) {
                        Intent intent = new Intent(itemView.getContext(), DigitalVoucher.class);
                        itemView.getContext().startActivity(intent);

                    }
                    if (getAdapterPosition() == 3) {
                        Intent intent = new Intent(itemView.getContext(), EmiPayments.class);
                        itemView.getContext().startActivity(intent);

                    }
                    if (getAdapterPosition() == 4) {
                        Intent intent = new Intent(itemView.getContext(), CableTV.class);
                        itemView.getContext().startActivity(intent);

                    }
                    if (getAdapterPosition() == 5) {
                        Intent intent = new Intent(itemView.getContext(), MunicipalityTax.class);
                        itemView.getContext().startActivity(intent);

                    }
                    if (getAdapterPosition() == 6) {
                        Intent intent = new Intent(itemView.getContext(), DataCard.class);
                        itemView.getContext().startActivity(intent);

                    }
                    // Last mapped position; any later tile falls through every check.
                    if (getAdapterPosition() == 7) {
                        Intent intent = new Intent(itemView.getContext(), LandlineMain.class);
                        itemView.getContext().startActivity(intent);

                    }
                }

            });
        }


    }
}
