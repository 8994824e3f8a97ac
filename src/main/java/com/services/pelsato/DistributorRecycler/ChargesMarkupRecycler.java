/*
 * Shows a list of icon-and-label rows from ChargesMarkupData and turns a tap into navigation. The
 * row's adapter position alone decides the action, not its data. The adapter binds each row's
 * image and text. Each ViewHolder wires its own click listener once, in its constructor, so the
 * order of the list the caller supplies fixes what each row does. Taps on rows 0, 2 and 3 open
 * DistributorPackageList with different packageValue extras, and row 1 only shows a toast.
 */
package com.services.pelsato.DistributorRecycler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.Distributor.DistributorPackageList;
import com.services.pelsato.DistributorData.ChargesMarkupData;
import com.services.pelsato.R;

import java.util.List;

public class ChargesMarkupRecycler extends RecyclerView.Adapter<ChargesMarkupRecycler.ViewHolder> {

    /**
     * Held by reference as given, so item count and binding always read the caller's current list.
     */
    private List<ChargesMarkupData> listData;

    public ChargesMarkupRecycler(List<ChargesMarkupData> listData)
    {
        this.listData = listData;
    }

    @Override
    public ChargesMarkupRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the shared layout
        // must contain views with the ids image and text.
        View listItem= layoutInflater.inflate(R.layout.usermanagement_recycler_layout, parent, false);
        ChargesMarkupRecycler.ViewHolder viewHolder = new ChargesMarkupRecycler.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChargesMarkupRecycler.ViewHolder holder, final int position) {
        // Binds only the visual fields; the click behaviour comes from the holder's position in
        // the constructor's listener, so nothing about clicks is reset here.
        holder.imageview.setImageResource(listData.get(position).getImgId());
        holder.text.setText(listData.get(position).getText());

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageview;
        TextView text;

        String phpString;
        String jspString;
        private final Context context ;

        //session data
        String sessionUserId;

        public ViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            //php and jsp link
            PhpValue ph =new  PhpValue();
            phpString =ph.stringFromPhp();
            JspValue js=new JspValue();
            jspString =js.stringFromJsp();

            sessionData();

            imageview = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            // The listener is built once per holder and reads getAdapterPosition at tap time, so a
            // recycled holder acts for whichever row it now shows. Positions above 3, or
            // NO_POSITION (-1) while the holder is unbound, match no branch and the tap does
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getAdapterPosition()==0)
                    {
                        Intent intent = new Intent(context, DistributorPackageList.class);
                        // The packageValue extra is the only thing that tells
                        // DistributorPackageList apart for rows 0, 2 and 3; each row sends a
                        // different key.
                        intent.putExtra("packageValue","utility");
                        context.startActivity(intent);
                    }
                    if(getAdapterPosition()==1)
                    {
                        Toast.makeText(itemView.getContext(), "coming soon", Toast.LENGTH_SHORT).show();
                    }
                    if(getAdapterPosition()==2)
                    {
                        Intent intent = new Intent(context, DistributorPackageList.class);
                        intent.putExtra("packageValue","dmtRegular");
                        context.startActivity(intent);
                    }
                    if(getAdapterPosition()==3)
                    {
                        Intent intent = new Intent(context, DistributorPackageList.class);
                        intent.putExtra("packageValue","UPI");
                        context.startActivity(intent);
                    }
                }
            });
        }

        private void sessionData() {

            //Session Data
            SharedPreferences preferences = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
            // Falls back to an empty string when user_details holds no userID.
            sessionUserId = preferences.getString("userID", "");
        }
    }
}
