/*
 * Fills a list of product rows from ProductsRecyclerData, each row showing an image, a product
 * name, an actual price and a sell price in a pacakge_products_item_layout row. RecyclerView
 * inflates each row through onCreateViewHolder, which looks up its views once and caches them in a
 * ViewHolder. onBindViewHolder then copies the entry at the bound position into those cached
 * views. Each holder also keeps references to the row's info and activate buttons.
 */
package com.services.pelsato.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.ProductsRecyclerData;

import java.util.List;

public class ProductsRecyclerAdapter extends RecyclerView.Adapter<ProductsRecyclerAdapter.ViewHolder> {

    /**
     * Indexed by position on each bind; its size is the item count.
     */
    private List<ProductsRecyclerData> listData;


    public ProductsRecyclerAdapter(List<ProductsRecyclerData> listData) {
        this.listData = listData;

    }

    @Override
    public ProductsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.pacakge_products_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        // The image is set from a drawable resource id held by the entry.
        holder.imageview.setImageResource(listData.get(i).getImgId());
        holder.product.setText(listData.get(i).getProducts());
        holder.actual_price.setText(listData.get(i).getActualPrice());
        holder.sell_price.setText(listData.get(i).getSellPrice());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; each findViewById runs once per
     * inflated row, not on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        Button info,activate;
        TextView product,actual_price,sell_price;
        /**
         * Context of the inflated row, taken from its view.
         */
        private final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            imageview = itemView.findViewById(R.id.image_products);
            info = itemView.findViewById(R.id.info);
            activate = itemView.findViewById(R.id.activate);
            product = itemView.findViewById(R.id.product);
            actual_price = itemView.findViewById(R.id.actual_price);
            sell_price = itemView.findViewById(R.id.sell_price);


        }


    }
}
