/*
 * Shows a distributor's registered users as expandable cards, each letting the distributor change
 * that user's status or assign a package. onBindViewHolder fills each card, colours it by status
 * and collapses it. The static ViewHolder wires three listeners in its constructor and reaches the
 * rows through the static listData field using getAdapterPosition. Confirming a status change
 * POSTs the row's current status and agent id to a JSP endpoint through a shared Volley queue. A
 * progress dialog stays up until the reply, and on SUCCESS RegisteredUserList restarts so the list
 * reloads.
 */
package com.services.pelsato.DistributorRecycler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.Distributor.DistributorAssignPackage;
import com.services.pelsato.Distributor.RegisteredUserList;
import com.services.pelsato.DistributorData.RegisteredUserListData;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredUserListRecycler extends RecyclerView.Adapter<RegisteredUserListRecycler.ViewHolder> {

    /**
     * Static so the static ViewHolder's listeners can read rows without an adapter reference; as a
     * result, every instance shares one list, and the latest constructor or filterList call
     * decides its contents.
     */
    private  static List<RegisteredUserListData> listData;

    public RegisteredUserListRecycler(List<RegisteredUserListData> listData)
    {
        // Assigns the shared static field even though it is written through this.
        this.listData = listData;
    }

    public void filterList(List<RegisteredUserListData> filteredList) {
        // Also redirects every holder's click handlers, since they read listData at tap time
        // rather than keeping a row of their own.
        listData = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public RegisteredUserListRecycler.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // distributor_user_list must provide every id the holder looks up, including the abc
        // details card and the two action layouts, or the constructor fails when it attaches
        // listeners to a null view.
        View listItem= layoutInflater.inflate(R.layout.distributor_user_list, parent, false);
        RegisteredUserListRecycler.ViewHolder viewHolder = new RegisteredUserListRecycler.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RegisteredUserListRecycler.ViewHolder holder, final int position) {

        // Status is compared ignoring case: "Active" or "ACTIVE" gives green and "Inactive" gives
        // red. Any other value, such as an empty string, gives black, and a null status throws
        // here. All three branches set the same texts and differ only in colour.
        if(listData.get(position).getStatus().equalsIgnoreCase("Active"))
        {
            holder.back_color.setBackgroundColor(holder.itemView.getResources().getColor(R.color.green));

            holder.agency_name.setText(listData.get(position).getAgnecyName());
            // The retailer_id view shows the last balance, while the amount view on the next line
            // shows the agent id.
            holder.retailer_id.setText("Last Bal. : "+listData.get(position).getBal());
            holder.amount.setText(listData.get(position).getAgentId());
            holder.cust_name.setText("Name : " +listData.get(position).getFirstName());
            holder.contact_number.setText("Contact No. : " +listData.get(position).getMobile());
            holder.email1.setText("E-mail : " +listData.get(position).getEmail());
            holder.city.setText("City : " +listData.get(position).getAgencyCity());
            holder.register_on.setText("Registered On : " +listData.get(position).getDateApply());
            holder.status.setText(listData.get(position).getStatus());
            holder.status.setTextColor(holder.itemView.getResources().getColor(R.color.green));
        }
        else if(listData.get(position).getStatus().equalsIgnoreCase("Inactive"))
        {
            holder.back_color.setBackgroundColor(holder.itemView.getResources().getColor(R.color.red));

            holder.agency_name.setText(listData.get(position).getAgnecyName());
            holder.retailer_id.setText("Last Bal. : "+listData.get(position).getBal());
            holder.amount.setText(listData.get(position).getAgentId());
            holder.cust_name.setText("Name : " +listData.get(position).getFirstName());
            holder.contact_number.setText("Contact No. : " +listData.get(position).getMobile());
            holder.email1.setText("E-mail : " +listData.get(position).getEmail());
            holder.city.setText("City : " +listData.get(position).getAgencyCity());
            holder.register_on.setText("Registered On : " +listData.get(position).getDateApply());
            holder.status.setText(listData.get(position).getStatus());
            holder.status.setTextColor(holder.itemView.getResources().getColor(R.color.red));
        }
        else
        {
            holder.back_color.setBackgroundColor(holder.itemView.getResources().getColor(R.color.black));

            holder.agency_name.setText(listData.get(position).getAgnecyName());
            holder.retailer_id.setText("Last Bal. : "+listData.get(position).getBal());
            holder.amount.setText(listData.get(position).getAgentId());
            holder.cust_name.setText("Name : " +listData.get(position).getFirstName());
            holder.contact_number.setText("Contact No. : " +listData.get(position).getMobile());
            holder.email1.setText("E-mail : " +listData.get(position).getEmail());
            holder.city.setText("City : " +listData.get(position).getAgencyCity());
            holder.register_on.setText("Registered On : " +listData.get(position).getDateApply());
            holder.status.setText(listData.get(position).getStatus());
            holder.status.setTextColor(holder.itemView.getResources().getColor(R.color.black));
        }

        // A holder left expanded for one row would otherwise show that row's open state with
        // another row's data after scrolling. The arrow icon is reset with it so the two stay in
        // step.
        holder.abc.setVisibility(View.GONE);
        holder.imageview.setImageResource(R.drawable.down11);


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Static nested class with no reference to its adapter; every listener it sets finds its row
     * as listData.get(getAdapterPosition()).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageview;

        TextView agency_name, amount, retailer_id,cust_name,contact_number,email1,city,register_on, status;

        /**
         * card_view is the tap target that toggles abc, the details card that binding hides.
         */
        CardView card_view, abc;

        RelativeLayout back_color;

        ProgressDialog progressDialog;

        String phpString;
        String jspString;
        /**
         * The two action areas inside the details card: one opens the status dialog, the other
         * opens package assignment.
         */
        RelativeLayout active_inactive, assign_package;

        private final Context context ;

        //session data
        String sessionUserId;
        String registrationId;

        /**
         * Runs once per created holder, so each listener below is attached once and serves
         * whatever row the holder is later bound to.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //php and jsp link

            context=itemView.getContext();
            PhpValue ph =new  PhpValue();
            phpString =ph.stringFromPhp();
            JspValue js=new JspValue();
            // jspString is the base that the status-change URL below is appended to.
            jspString =js.stringFromJsp();

            imageview = itemView.findViewById(R.id.imageview);

            agency_name = itemView.findViewById(R.id.agency_name);

            back_color = itemView.findViewById(R.id.back_color);

            amount = itemView.findViewById(R.id.amount);

            retailer_id = itemView.findViewById(R.id.retailer_id);

            cust_name = itemView.findViewById(R.id.cust_name);

            contact_number = itemView.findViewById(R.id.contact_number);

            email1 = itemView.findViewById(R.id.email1);

            city = itemView.findViewById(R.id.city);

            register_on = itemView.findViewById(R.id.register_on);

            status = itemView.findViewById(R.id.status);

            card_view = itemView.findViewById(R.id.card_view);

            abc = itemView.findViewById(R.id.abc);

            active_inactive = itemView.findViewById(R.id.active_inactive);

            assign_package = itemView.findViewById(R.id.assign_package);

            // One progress dialog per holder, built on the item's context and reused for every
            // status change made from this card.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("processing...");

            // Must run after context is set, because it reads the preferences through it.
            sessionData();

            // Opens a confirm dialog; nothing is sent until its btn is pressed, and btn_cancel
            // only closes it.
            active_inactive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(itemView.getContext());
                    // Casts the item's context to Activity to reach its inflater, so the list must
                    // be hosted directly in an Activity.
                    final View view = ((Activity)itemView.getContext()).getLayoutInflater().inflate(R.layout.distributor_change_status_active_inactive,null);
                    builder.setView(view);
                    final AlertDialog alertDialog = builder.create();

                    Button btn = view.findViewById(R.id.btn);

                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shown before the request is queued. It is dismissed in each of the
                            // four outcomes: success, a non-success reply, an unparsable reply and
                            // a network error.
                            progressDialog.show();
                            String server_url = jspString + "Dist/change_userStatus.jsp";


                            // The process's one request queue carries it.
                            RequestQueue requestQueue = JsonPost.sharedQueue(context);
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, server_url, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {

                                        // Closes the confirm dialog as soon as any reply arrives,
                                        // before parsing, so an unparsable reply still leaves it
                                        // closed.
                                        alertDialog.dismiss();

                                        JSONObject jsonObject = new JSONObject(response);

                                        // A missing status key throws JSONException and lands in
                                        // the catch below, which still dismisses the progress
                                        // dialog.
                                        if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {

                                            progressDialog.dismiss();

                                            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
                                            // The title echoes the server's status word, for
                                            // example "Status Change SUCCESS", and the body shows
                                            // its msg field.
                                            alertDialog.setTitle("Status Change " + jsonObject.getString("status"))
                                                    .setMessage(jsonObject.getString("msg"))
                                                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // Starting RegisteredUserList afresh and finishing
                                                            // this screen reloads the list so the new status
                                                            // shows. setCancelable(false) makes Done the only
                                                            // way out of this dialog.
                                                            Intent intent = new Intent(context, RegisteredUserList.class);
                                                            context.startActivity(intent);
                                                            ((Activity) context).finish();

                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setCancelable(false)
                                                    .show();
                                        }
                                        else
                                        {
                                            progressDialog.dismiss();

                                            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
                                            // Same dialog form, but OK only closes it; the list is
                                            // not reloaded, so the card keeps its old status.
                                            alertDialog.setTitle("Status Change " + jsonObject.getString("status"))
                                                    .setMessage(jsonObject.getString("msg"))
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                        Toast.makeText(context, "Status change failed", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Volley routes network failures, timeouts after the retry and
                                    // HTTP error codes here, and all of them get the same toast.
                                    progressDialog.dismiss();
                                    Toast.makeText(context, "Status change failed", Toast.LENGTH_LONG).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() {

                                    Map<String, String> param = new HashMap<>();
                                    param.put("curStatus", listData.get(getAdapterPosition()).getStatus());
                                    param.put("userid", listData.get(getAdapterPosition()).getAgentId());

                                    return param;
                                }
                            };

                            // With DefaultRetryPolicy(300000, 1, 1.0f) the first attempt may wait
                            // 300000 ms. Volley then adds timeout × 1.0 before its single retry,
                            // so the second attempt may wait 600000 ms, about 15 minutes in all
                            // before the error listener runs.
                            int socketTimeout = 300000;//5 minutes
                            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
                            stringRequest.setRetryPolicy(policy);
                            requestQueue.add(stringRequest);

                        }
                    });

                    Button btn_cancel = view.findViewById(R.id.btn_cancel);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                }
            });

            assign_package.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DistributorAssignPackage.class);
                    // Passes the row's agent id as retailer_id and its agency name as agency_name;
                    // this screen stays open underneath.
                    intent.putExtra("retailer_id", listData.get(getAdapterPosition()).getAgentId());
                    intent.putExtra("agency_name", listData.get(getAdapterPosition()).getAgnecyName());
                    context.startActivity(intent);
                }
            });

            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded state lives only in the view, not in the row data, so it is
                    // reset to collapsed each time the holder is bound.
                    if(abc.getVisibility()==View.VISIBLE)
                    {
                        // beginDelayedTransition must be called before the visibility change, so
                        // the card animates the resize instead of jumping.
                        TransitionManager.beginDelayedTransition(card_view,new AutoTransition());
                        abc.setVisibility(View.GONE);
                        imageview.setImageResource(R.drawable.down11);
                    }
                    else
                    {
                        TransitionManager.beginDelayedTransition(card_view,new AutoTransition());
                        abc.setVisibility(View.VISIBLE);
                        imageview.setImageResource(R.drawable.up11);
                    }
                }
            });
        }

        private void sessionData() {

            //Session Data
            SharedPreferences preferences = context.getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
            // Reads distributor_details; a missing userID or regID becomes an empty string.
            sessionUserId = preferences.getString("userID", "");
            registrationId = preferences.getString("regID", "");
        }
    }
}
