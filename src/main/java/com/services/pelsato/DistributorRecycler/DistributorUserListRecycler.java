/*
 * Shows registered users as one-line rows and lets the user pick one to hand back to the calling
 * screen. The list lives in a static field, so every instance of this adapter shares it.
 * filterList swaps that list for a filtered one and redraws all rows. A tap puts the row's agency
 * name and agent id into a result Intent and finishes the hosting Activity, so that screen must
 * have been started for a result.
 */
package com.services.pelsato.DistributorRecycler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.DistributorData.RegisteredUserListData;
import com.services.pelsato.R;

import java.util.List;

public class DistributorUserListRecycler extends RecyclerView.Adapter<DistributorUserListRecycler.ViewHolder> {

    /**
     * Static, so there is one list for all instances; constructing another adapter or calling
     * filterList changes what every instance shows.
     */
    private static List<RegisteredUserListData> listData;

    public DistributorUserListRecycler(List<RegisteredUserListData> listData)
    {
        this.listData = listData;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also rebuilds each row's click
     * listener against the new list. For example, filtering 10 users down to 2 makes getItemCount
     * report 2, so only positions 0 and 1 are bound.
     */
    public void filterList(List<RegisteredUserListData> filteredList) {
        listData = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public DistributorUserListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.distributor_user_list_recycler, parent, false);
        DistributorUserListRecycler.ViewHolder viewHolder = new DistributorUserListRecycler.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DistributorUserListRecycler.ViewHolder holder, final int position) {

        // Status must not be null. Only rows whose status is "Active", ignoring case, show their
        // text as "agency (agentId)"; other rows get empty text.
        if(listData.get(position).getStatus().equalsIgnoreCase("Active"))
        {
            holder.operator_name.setText(listData.get(position).getAgnecyName() + " (" +listData.get(position).getAgentId() + ")");
        }
        else
        {
            holder.operator_name.setText("");
        }

        // The listener captures the position it was bound with, and it casts the view's context to
        // Activity. Rows with blank text are still clickable and return their ids all the same.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("agencyName", listData.get(position).getAgnecyName());
                intent.putExtra("AgentId", listData.get(position).getAgentId());
                ((Activity) v.getContext()).setResult(Activity.RESULT_OK, intent);
                ((Activity) v.getContext()).finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView operator_name;
        ImageView imageview;

        public ViewHolder(View itemView) {
            super(itemView);

            context=itemView.getContext();

            // Only operator_name is looked up, so the layout must provide that id.
            operator_name = itemView.findViewById(R.id.operator_name);

        }

        //session data
        String sessionUserId;
        String registrationId;

        private final Context context ;

        private void sessionData() {

            //Session Data
            SharedPreferences preferences = context.getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
            sessionUserId = preferences.getString("userID", "");
            registrationId = preferences.getString("regID", "");
        }
    }

}
