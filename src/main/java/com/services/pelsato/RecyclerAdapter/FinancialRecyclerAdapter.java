/*
 * Shows a list of financial items, each row an image and a caption taken from a financialData
 * entry, and reports taps on a row to one listener that the owner registers. RecyclerView calls
 * onCreateViewHolder to inflate a financial_item row, then onBindViewHolder to fill it from the
 * list entry at that position. The ViewHolder catches the click itself and forwards the view and
 * the current adapter position through the adapter's mItemClickListener field. The list is kept by
 * reference, so a caller that changes it has to notify the adapter before the rows reflect it.
 */
package com.services.pelsato.RecyclerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.financialData;

import java.util.List;

public class FinancialRecyclerAdapter extends RecyclerView.Adapter<FinancialRecyclerAdapter.ViewHolder> {

    /**
     * Backing list, indexed by position in onBindViewHolder and sized in getItemCount; it must not
     * be null, since getItemCount calls size() on it.
     */
    private List<financialData> listData;
    Context context;
    /**
     * Set only through setOnItemClickListener; until then it is null and ViewHolder.onClick does
     * nothing.
     */
    private onRecyclerViewItemClickListener mItemClickListener;
    String city, postalCode, state,longitude, latitude, stateCode;

    public FinancialRecyclerAdapter(List<financialData> listData, Context context) {
        this.listData = listData;
        this.context=context;
    }

    @Override
    public FinancialRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.financial_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // Entry at the bound position; an index outside the list throws IndexOutOfBoundsException
        // here, before any view is touched.
        final financialData financialData = listData.get(i);
        holder.imageview.setImageResource(listData.get(i).getImgId());
        holder.text.setText(listData.get(i).getText());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    // Each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // The super call's result is discarded; returning the position makes, for example, rows 0
        // and 3 report types 0 and 3, so a holder is only reused for the same position, while
        // onCreateViewHolder ignores the type and always inflates the same layout.
        super.getItemViewType(position);
        return position;
    }

    /**
     * Caches the row's image, caption and card views once, when the row is inflated, and serves as
     * the row's click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imageview;
        TextView text;
        String sessionUserId, mobilenumber, agencyName, address, registrationId;
        CardView card_label;


        private void sessionData() {
            SharedPreferences sp = itemView.getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
            sessionUserId = sp.getString("userID","");
            mobilenumber  =sp.getString("registerMobile","");
            agencyName = sp.getString("agencyName","");
            address=sp.getString("address","");
            registrationId=sp.getString("regID","");
        }


        public ViewHolder(View itemView) {
            super(itemView);
            imageview= (ImageView) itemView.findViewById(R.id.image);
            text= (TextView) itemView.findViewById(R.id.text);
            card_label=(CardView)itemView.findViewById(R.id.card_label) ;
            // Registering the holder once per inflated row avoids a new listener on every bind;
            // the position is read when the click happens rather than captured at bind time.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getAdapterPosition gives the row's current position, which can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed or the data is
                // being refreshed.
                mItemClickListener.onItemClickListener(v, getAdapterPosition());
            }

        }

    }



    private void LocationData() {
        SharedPreferences sp = context.getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sp.getString("city","");
        postalCode=sp.getString("postalCode","");
        longitude=sp.getString("longitude","");
        latitude = sp.getString("latitude","");
        state=sp.getString("state","");

    }

    // Setting the listener
    public void setOnItemClickListener(onRecyclerViewItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null stops click reporting.
        this.mItemClickListener = itemClickListener;
    }

    // Item click callback
    public interface onRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view and its adapter position.
         */
        void onItemClickListener(View view, int position);
    }
}
