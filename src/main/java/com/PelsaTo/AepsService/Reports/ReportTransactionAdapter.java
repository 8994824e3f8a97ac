/*
 * Shows transaction report rows and, when a row is tapped, asks a server for the current state of
 * that transaction and shows it in a bottom sheet that can be shared as an image. onBindViewHolder
 * colours each row green, red or yellow from its status text. Each viewholder reads retailer
 * settings from SharedPreferences once, when it is built, and uses phpString1 and userid to build
 * its POST requests. The cash withdrawal, mini statement and balance enquiry branches all post the
 * row's tid and userid to the same checkStatus.jsp endpoint. Each parses a "payload" object from
 * the reply and fills a bottom sheet; the share button renders part of that sheet to a PNG and
 * opens a share chooser through FileProvider.
 */
package com.PelsaTo.AepsService.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.MiniAdapter;
import com.PelsaTo.AepsService.MiniStatementTransactionData;
import com.PelsaTo.AepsService.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.services.pelsato.JsonPost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter over a list it keeps by reference and never copies, so changes the caller
 * makes to that list show up only after a notify call. The context is cast to AppCompatActivity in
 * the status reply handlers, so any other kind of Context makes those casts throw
 * ClassCastException when a reply arrives.
 */
public class ReportTransactionAdapter extends RecyclerView.Adapter<ReportTransactionAdapter.viewholder> {
    /**
     * Rows to display. Both binding and the click handler index it by adapter position, so it must
     * stay in step with what the RecyclerView has been told.
     */
    private List<ReportTransactionData> list;
    /**
     * Used for colours, SharedPreferences, dialogs, the Volley queue, FileProvider and starting
     * the share chooser, so it must live at least as long as the list is on screen.
     */
    private Context context;

    /**
     * Stores both references as given; nothing is validated, so a null list fails later in
     * getItemCount.
     */
    public ReportTransactionAdapter(List<ReportTransactionData> list, Context context) {
        this.list=list;
        this.context=context;
    }

    /**
     * RecyclerView calls this only when it needs a new holder, not on every bind. The costlier
     * setup in the viewholder constructor (ProgressDialog, preference reads, click listener)
     * therefore runs once per holder.
     */
    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the card's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_transactions_cardview,parent,false);
        viewholder v = new viewholder(view);
        return v;
    }

    /**
     * Picks one of three looks from the row status and then writes every field. Writing every
     * field in every branch matters because holders are reused, and a field left unset would keep
     * text from an earlier row. A null status throws NullPointerException at the first
     * equalsIgnoreCase.
     */
    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        // Case-insensitive, so "SUCCESS", "Success" and "success" all take the green branch.
        if(list.get(position).getStatus().equalsIgnoreCase("SUCCESS"))
        {
            // The amount is appended to a rupee prefix by string concatenation; an amount of 500
            // shows "₹ 500", and a null amount shows "₹ null".
            holder.amount.setText("₹ "+list.get(position).getAmount());
            // The colour is looked up from resources on every bind. This branch differs from the
            // other two only in this colour, the status colour and the icon.
            holder.amount.setTextColor(context.getResources().getColor(R.color.green));
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
            holder.roundedimag.setImageResource(R.drawable.success);
            // Each label is joined to its value by concatenation, so a missing value appears as
            // the word "null" after the label, for example "TID : null".
            holder.tid.setText("TID : "+list.get(position).getTid());
            holder.product.setText(list.get(position).getProduct());
            holder.order_id.setText("ORDER ID : "+list.get(position).getOrderID());
            holder.date.setText("DATE : "+list.get(position).getTransTime());
            holder.bene_name.setText("NAME : "+list.get(position).getBeneName());
            holder.utr.setText("UTR : "+list.get(position).getUtr());
            holder.msg.setText("REMARKS : "+list.get(position).getMsg());
            // Bank name and product are shown without a label prefix, unlike the other text
            // fields.
            holder.bank_name.setText(list.get(position).getBankName());
            holder.bene_mobile.setText("MOBILE NO. : "+list.get(position).getBeneMobile());
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("failed") || list.get(position).getStatus().equalsIgnoreCase("failure"))
        {
            // Reached for "failed" or "failure" in any case. Same fields as the success branch,
            // with red colours and the failed icon.
            holder.amount.setText("₹ "+list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.red));
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
            holder.roundedimag.setImageResource(R.drawable.failed);
            holder.tid.setText("TID : "+list.get(position).getTid());
            holder.product.setText(list.get(position).getProduct());
            holder.order_id.setText("ORDER ID : "+list.get(position).getOrderID());
            holder.date.setText("DATE : "+list.get(position).getTransTime());
            holder.bene_name.setText("NAME : "+list.get(position).getBeneName());
            holder.utr.setText("UTR : "+list.get(position).getUtr());
            holder.msg.setText("REMARKS : "+list.get(position).getMsg());
            holder.bank_name.setText(list.get(position).getBankName());
            holder.bene_mobile.setText("MOBILE NO. : "+list.get(position).getBeneMobile());
        }
        else
        {
            // Any other status, such as a pending or unknown value, gets the yellow pending look.
            // So does an empty string, since it matches neither test above.
            holder.amount.setText("₹ "+list.get(position).getAmount());
            holder.amount.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.status.setText(list.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.roundedimag.setImageResource(R.drawable.pendingabcd);
            holder.tid.setText("TID : "+list.get(position).getTid());
            holder.product.setText(list.get(position).getProduct());
            holder.order_id.setText("ORDER ID : "+list.get(position).getOrderID());
            holder.date.setText("DATE : "+list.get(position).getTransTime());
            holder.bene_name.setText("NAME : "+list.get(position).getBeneName());
            holder.utr.setText("UTR : "+list.get(position).getUtr());
            holder.msg.setText("REMARKS : "+list.get(position).getMsg());
            holder.bank_name.setText(list.get(position).getBankName());
            holder.bene_mobile.setText("MOBILE NO. : "+list.get(position).getBeneMobile());
        }
    }

    /**
     * The row count is the list's current size. The list must change only together with a notify
     * call, or binding can index past its end.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner, not static, so it can read the adapter's list and context. Besides its row views,
     * each holder keeps its own copy of the retailer settings and its own ProgressDialog for the
     * status checks started from its row.
     */
    public class viewholder extends RecyclerView.ViewHolder{

        /**
         * Row text views, looked up once in the constructor and rewritten by onBindViewHolder on
         * every bind.
         */
        TextView amount,tid,status,product,order_id,date,bene_name,utr,msg,bank_name,bene_mobile;
        ImageView roundedimag;
        /**
         * Filled by Retailer_data from the "retailer_details" preferences, each defaulting to ""
         * when its key is absent. phpString1 is the prefix of the status URL and userid is posted
         * with every status request.
         */
        String userid,registerMobileNumber,jspPort1,jspString1,phpString1;
        /**
         * Shown when a status request starts. Each branch hides it at its own point, described at
         * each branch.
         */
        ProgressDialog progressDialog;

        /**
         * Set-up order matters: the dialog and settings are ready before the click listener can
         * fire. Settings are read once here, so preference changes made after this holder was
         * built are not seen by it.
         */
        public viewholder(@NonNull View itemView) {
            super(itemView);
            progressDialog=new ProgressDialog(context);
            progressDialog.setMessage("Processing...");
            // Must run before any click so that phpString1 and userid are set when a request is
            // built.
            Retailer_data();
            amount = itemView.findViewById(R.id.amount);
            tid = itemView.findViewById(R.id.tid);
            status = itemView.findViewById(R.id.status);
            product = itemView.findViewById(R.id.product);
            date = itemView.findViewById(R.id.date);
            bene_name = itemView.findViewById(R.id.bene_name);
            msg = itemView.findViewById(R.id.msg);
            bank_name = itemView.findViewById(R.id.bank_name);
            order_id = itemView.findViewById(R.id.order_id);
            utr = itemView.findViewById(R.id.utr);
            bene_mobile = itemView.findViewById(R.id.bene_mobile);
            roundedimag = itemView.findViewById(R.id.roundedimag);

            // Registered once per holder. It reads the row through getAdapterPosition at click
            // time, not at bind time, so a reused holder always acts on the row it currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a null tid is caught here; an empty tid still goes to the product
                    // checks and is posted as is.
                    if(list.get(getAdapterPosition()).getTid()==null)
                    {
                        Toast.makeText(context,"TID is Null",Toast.LENGTH_SHORT).show();
                    }
                    else if(list.get(getAdapterPosition()).getProduct().equalsIgnoreCase("AEPSCashWithdrawal"))
                    {
                        // Product names are compared case-insensitively. A product other than the
                        // three named here does nothing on tap, and a null product throws
                        // NullPointerException.
                        JSONObject status=new JSONObject();
                        try {
                            JSONObject status1=new JSONObject();
                            status1.put("tid",list.get(getAdapterPosition()).getTid());
                            status.put("status",status1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The URL is phpString1 with "checkStatus.jsp" appended directly, with no
                        // separator added. The stored prefix must therefore already end where the
                        // file name belongs: a prefix "X/" gives "X/checkStatus.jsp".
                        String url1 = phpString1+"checkStatus.jsp";
                        // The tid is captured in a local so that both the reply handler and
                        // getParams use the value from the moment of the tap, even if the list
                        // changes before the request runs.
                        String cw_tid = list.get(getAdapterPosition()).getTid();
                        // The spinner goes up before the request is queued. It comes down once the
                        // outer reply parses as JSON, or in the error listener.
                        progressDialog.show();
                        
                        RequestQueue queue = JsonPost.sharedQueue(context);
                        // Volley delivers both listeners on the main thread by default, which is
                        // why these handlers can build dialogs and set view text directly.
                        StringRequest request = new StringRequest(Request.Method.POST, url1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The spinner is dismissed only after the reply text parses.
                                    // Any JSONException from here to the end of the handler is
                                    // caught below and only printed, and no sheet is shown.
                                    JSONObject jsonObject=new JSONObject(response);
                                    progressDialog.dismiss();
                                    // Every key read here uses getString, which throws
                                    // JSONException when the key is missing. A reply without any
                                    // one of them, for example without "terminalCode", ends the
                                    // handler before the sheet appears.
                                    JSONObject payload=jsonObject.getJSONObject("payload");
                                    String status=payload.getString("status");
                                    String productType=payload.getString("productType");
                                    String orderId=payload.getString("orderId");
                                    String terminal_id=payload.getString("terminalCode");
                                    String bene_mobile=payload.getString("benfMobNumber");
                                    String bene_name=payload.getString("beneficiaryName");
                                    // holds a nested JSON object with the transaction details
                                    String responseMessage=payload.getString("responseMessage");

                                    // Inflated with a null parent because the bottom sheet
                                    // supplies its own container. The cast requires the adapter's
                                    // context to be an AppCompatActivity.
                                    View dialogView = ((AppCompatActivity)context) . getLayoutInflater () . inflate(R.layout.status_check_report, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialogTheme);
                                    // Content must be set before the findViewById calls below,
                                    // which search the dialog's own view tree; before this point
                                    // they would find nothing.
                                    bottomSheetDialog.setContentView(dialogView);
                                    // Marks the shared status layout as a cash withdrawal; the
                                    // balance enquiry branch reuses the same layout with a
                                    // different title.
                                    TextView service_check = (TextView)bottomSheetDialog.findViewById(R.id.service_check);
                                    service_check.setText("CASH WITHDRAWAL");
                                    AppCompatTextView statusest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.status);
                                    AppCompatTextView imw_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.imw_id);
                                    AppCompatTextView order_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.order_id);
                                    AppCompatTextView utrest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.utr);
                                    AppCompatTextView bene_nameest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bene_name);
                                    AppCompatTextView bene_mobileest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bene_mobile);
                                    AppCompatTextView bank_nameest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bank_names);
                                    AppCompatTextView terminal_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.terminal_id);
                                    AppCompatTextView response_message = (AppCompatTextView)bottomSheetDialog.findViewById(R.id.response_message);
                                    AppCompatTextView available_balance = (AppCompatTextView)bottomSheetDialog.findViewById(R.id.available_balance);
                                    AppCompatTextView balance123 = (AppCompatTextView)bottomSheetDialog.findViewById(R.id.balance123);
                                    LinearLayout linear_balance = (LinearLayout)bottomSheetDialog.findViewById(R.id.linear_balance);
                                    TextView status1 = (TextView)bottomSheetDialog.findViewById(R.id.status1);
                                    ImageView images = (ImageView)bottomSheetDialog.findViewById(R.id.images);
                                    Button share = (Button)bottomSheetDialog.findViewById(R.id.share);
                                    RelativeLayout relative_layout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.relative_layout);

                                    // Same three-way split as in onBindViewHolder. Only the
                                    // success and failure cases parse responseMessage, so in the
                                    // pending case that field may hold text that is not JSON.
                                    if(status.equalsIgnoreCase("success")) {
                                        // The inner object supplies rrn, bankName, amount and
                                        // balanceAmount. With an inner object of
                                        // {"responseMessage":"Approved","rrn":"123","bankName":"B","amount":"500","balanceAmount":"900"}
                                        // the sheet shows 123, B, 500 and 900.
                                        JSONObject jsonObject1=new JSONObject(responseMessage);
                                        String responseMessage1=jsonObject1.getString("responseMessage");
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.success);
                                        status1.setText("Cash Withdraw is "+status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.green));
                                        imw_idest.setText(cw_tid);
                                        order_idest.setText(orderId);
                                        // The rrn value goes into the field labelled utr.
                                        utrest.setText(jsonObject1.getString("rrn"));
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText(jsonObject1.getString("bankName"));
                                        terminal_idest.setText(terminal_id);
                                        response_message.setText(responseMessage1);
                                        // For cash withdrawal the balance row is made visible in
                                        // all three cases. In the other cases it shows "NA"
                                        // placeholders, since no amounts are read there.
                                        linear_balance.setVisibility(View.VISIBLE);
                                        // Both values are shown as received, without the rupee
                                        // prefix that the "₹ NA" placeholders in the other cases
                                        // carry.
                                        balance123.setText(jsonObject1.getString("amount"));
                                        available_balance.setText(jsonObject1.getString("balanceAmount"));
                                    }
                                    else if(status.equalsIgnoreCase("failed") || status.equalsIgnoreCase("failure")) {
                                        // A failed reply is still parsed for its inner message.
                                        // rrn and bank are not read, so they show "NA".
                                        JSONObject jsonObject1=new JSONObject(responseMessage);
                                        String responseMessage1=jsonObject1.getString("responseMessage");
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.failed);
                                        status1.setText("Cash Withdraw is "+status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.red));
                                        imw_idest.setText(cw_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText("NA");
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText("NA");
                                        terminal_idest.setText(terminal_id);
                                        response_message.setText(responseMessage1);
                                        linear_balance.setVisibility(View.VISIBLE);
                                        balance123.setText("NA");
                                        available_balance.setText("₹ NA");
                                    }
                                    else
                                    {
                                        // Pending status: responseMessage is not parsed, so every
                                        // detail except tid, order, name, mobile and terminal
                                        // shows "NA".
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.pendingabcd);
                                        status1.setText("Cash Withdraw is "+status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.yellow));
                                        imw_idest.setText(cw_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText("NA");
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText("NA");
                                        terminal_idest.setText(terminal_id);
                                        response_message.setText("NA");
                                        linear_balance.setVisibility(View.VISIBLE);
                                        balance123.setText("NA");
                                        available_balance.setText("₹ NA");
                                    }
                                    // The anonymous listener below dismisses the sheet through
                                    // this final reference.
                                    final BottomSheetDialog finalBottomSheetDialog = bottomSheetDialog;
                                    ((Button)bottomSheetDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finalBottomSheetDialog.dismiss();
                                        }
                                    });
                                    // Sharing renders relative_layout, which has been laid out by
                                    // the time the user can tap it. A view of zero width or height
                                    // would make bitmap creation throw.
                                    share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            shareImage(relative_layout);
                                        }
                                    });
                                    // Tapping outside does not close the sheet; the cancel button
                                    // dismisses it.
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    bottomSheetDialog.show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network or HTTP failure: the spinner is hidden and an alert with
                                // the VolleyError's string form is shown, so the user gets a
                                // message even though no sheet appears.
                                error.printStackTrace();
                            

                                progressDialog.dismiss();
                                showMessageDialogue("Cash Withdrawal", "Error : " + error);
                            }
                        }){
                            // Volley calls getParams when it builds the request body; the TID
                            // sent is the one captured at click time. Both values go as
                            // form-encoded POST fields.
                            @Override
                            protected Map<String, String> getParams()
                            {
                                Map<String, String> params = new HashMap<String, String>();

                                // userid is "" when the preference was never stored, and that
                                // empty value is posted as is.
                                params.put("tid", cw_tid);
                                params.put("userid",userid);
                                return params;
                            }
                        };


                        // No retry policy is set for this request, so Volley's default applies,
                        // unlike the mini statement request below.
                        queue.add(request);
                    }
                    else if (list.get(getAdapterPosition()).getProduct().equalsIgnoreCase("AEPSMiniStatement")) {
                        // Same endpoint as cash withdrawal, but this reply carries a transaction
                        // list that fills a nested RecyclerView.
                        String url1 = phpString1 + "checkStatus.jsp";
                        // Shown before the tid is read. For this flow the spinner is hidden inside
                        // each status branch and in the parse-failure catch.
                        progressDialog.show();
                        String mini_tid = list.get(getAdapterPosition()).getTid();
                        RequestQueue queue = JsonPost.sharedQueue(context);

                        StringRequest request = new StringRequest(Request.Method.POST, url1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject payload = jsonObject.getJSONObject("payload");
                                    String status = payload.getString("status");
                                    String productType = payload.getString("productType");
                                    String orderId = payload.getString("orderId");
                                    String terminal_id1 = payload.getString("terminalCode");
                                    String bene_mobile = payload.getString("benfMobNumber");
                                    String bene_name = payload.getString("beneficiaryName");
                                    String responseMessage = payload.getString("responseMessage");

                                    // Uses its own layout, and no service_check title is set in
                                    // this flow.
                                    View dialogView = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.mini_statement_check_status, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(dialogView);
                                    // Holds the statement entries for MiniAdapter. It starts empty
                                    // for every reply, so the clear below has nothing to remove on
                                    // a first run.
                                    ArrayList<MiniStatementTransactionData> modelArrayList = new ArrayList<>();
                                    AppCompatTextView statusest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.status);
                                    AppCompatTextView imw_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.imw_id);
                                    AppCompatTextView order_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.order_id);
                                    AppCompatTextView utrest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.utr);
                                    AppCompatTextView bene_nameest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bene_name);
                                    AppCompatTextView bene_mobileest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bene_mobile);
                                    AppCompatTextView bank_nameest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bank_names);
                                    AppCompatTextView terminal_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.terminal_id);
                                    AppCompatTextView response_messagest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.response_message);
                                    LinearLayout transaction_card1 = (LinearLayout) bottomSheetDialog.findViewById(R.id.transaction_card1);
                                    AppCompatTextView balance123 = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.balance123);
                                    LinearLayout linear_balance = (LinearLayout) bottomSheetDialog.findViewById(R.id.linear_balance);
                                    TextView status1 = (TextView) bottomSheetDialog.findViewById(R.id.status1);
                                    ImageView images = (ImageView) bottomSheetDialog.findViewById(R.id.images);
                                    Button share = (Button) bottomSheetDialog.findViewById(R.id.share);
                                    RelativeLayout relative_layout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.relative_layout);
                                    // The success case alone shows transaction_card1 and fills the
                                    // list. In the failure and pending cases transaction_card1 and
                                    // linear_balance keep whatever visibility the layout gives
                                    // them.
                                    if (status.equalsIgnoreCase("success")) {
                                        modelArrayList.clear();
                                        JSONObject jsonObject1 = new JSONObject(responseMessage);
                                        String responseMessage1 = jsonObject1.getString("responseMessage");
                                        transaction_card1.setVisibility(View.VISIBLE);
                                        // The nested list exists only inside the sheet's view
                                        // tree, so it is looked up from the dialog like the other
                                        // views.
                                        RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.recycler_view1);

                                        recyclerView.setHasFixedSize(true);


                                        // A vertical linear layout manager is attached before the
                                        // adapter so the rows can be measured and drawn.
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                        recyclerView.setLayoutManager(layoutManager);

                                        // MiniAdapter is given the same list object that the loop
                                        // below fills. That loop adds entries only after this
                                        // adapter is set, calling notifyDataSetChanged after each
                                        // add.
                                        MiniAdapter mAdapter = new MiniAdapter(modelArrayList, context);
                                        recyclerView.setAdapter(mAdapter);
                                        mAdapter.notifyDataSetChanged();
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.success);
                                        status1.setText("Mini Statement is " + status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.green));
                                        imw_idest.setText(mini_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText(jsonObject1.getString("rrn"));
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText(jsonObject1.getString("bankName"));
                                        terminal_idest.setText(terminal_id1);
                                        response_messagest.setText(responseMessage1);

                                        linear_balance.setVisibility(View.VISIBLE);
                                        // getJSONArray throws when "transactions" is absent, which
                                        // sends control to the catch and hides the spinner. Each
                                        // element becomes one row: an array of three entries gives
                                        // three rows.
                                        JSONArray transactions = jsonObject1.getJSONArray("transactions");
                                        for (int i = 0; i < transactions.length(); i++) {
                                            // Each element is read as text and stored whole in
                                            // transactionValue; no part of it is split out here.
                                            String Date = transactions.getString(i);
                                            MiniStatementTransactionData model1 = new MiniStatementTransactionData();
                                            model1.transactionValue = Date;
                                            modelArrayList.add(model1);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        // the last entry of the statement is shown as the balance
                                        if (transactions.length() > 0) {
                                            // For an array of three entries, index 2 is shown. The
                                            // length check keeps an empty array from asking for
                                            // index -1.
                                            balance123.setText(transactions.getString(transactions.length() - 1));
                                        }

                                        // In the mini statement flow the dialog is dismissed at the
                                        // end of each branch, after every field has been read and
                                        // set, or when the reply cannot be parsed.
                                        progressDialog.dismiss();

                                    }
                                    else if(status.equalsIgnoreCase("failure") || status.equalsIgnoreCase("failed"))
                                    {
                                        // Failure still parses the inner message; rrn and bank
                                        // show "NA".
                                        JSONObject jsonObject1 = new JSONObject(responseMessage);
                                        String responseMessage1 = jsonObject1.getString("responseMessage");
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.failed);
                                        status1.setText("Mini Statement is " + status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.red));
                                        imw_idest.setText(mini_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText("NA");
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText("NA");
                                        terminal_idest.setText(terminal_id1);
                                        response_messagest.setText(responseMessage1);
                                        progressDialog.dismiss();
                                    }
                                    else {
                                        // Pending: nothing inside responseMessage is read.
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.pendingabcd);
                                        status1.setText("Mini Statement is " + status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.yellow));
                                        imw_idest.setText(mini_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText("NA");
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText("NA");
                                        terminal_idest.setText(terminal_id1);
                                        response_messagest.setText("NA");
                                        progressDialog.dismiss();
                                    }
                                    // The cancel button is the only way shown here to close the
                                    // sheet, since outside taps are turned off below.
                                    final BottomSheetDialog finalBottomSheetDialog = bottomSheetDialog;
                                    ((Button) bottomSheetDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finalBottomSheetDialog.dismiss();
                                        }
                                    });
                                    // Shares an image of relative_layout, as in the other two
                                    // flows.
                                    share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            shareImage(relative_layout);
                                        }
                                    });
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    bottomSheetDialog.show();


                                } catch (JSONException e) {
                                    // On any parse failure the spinner is hidden and the error is
                                    // only printed; the user sees no sheet and no message.
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Only the error is printed here; the handler then shows its own
                                // alert with the error's string form.
                                error.printStackTrace();
                                // The mini statement flow reports a network error in its own
                                // alert dialog.
                                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context)
                                        .setTitle("MiniStatement")
                                        .setMessage("Error : " + error)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The OK button just closes the alert.
                                                dialog.dismiss();
                                            }
                                        });
                                materialAlertDialogBuilder.show();

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();

                                // The tid posted is the one captured at tap time, along with the
                                // userid from preferences.
                                params.put("tid", mini_tid);
                                params.put("userid", userid);
                                return params;
                            }
                        };
                        // Sets a 5 * 60 * 1000 = 300000 ms timeout with one retry. Volley's
                        // DefaultRetryPolicy adds timeout * multiplier before the retry, so with
                        // 1.0 the retry waits 600000 ms, and a silent server can hold the request
                        // for up to 900000 ms in all.
                        request.setRetryPolicy(new DefaultRetryPolicy(5* 60 * 1000, 1, 1.0f));

                        queue.add(request);
                    }
                   else if(list.get(getAdapterPosition()).getProduct().equalsIgnoreCase("AEPSBalanceEnquiry"))
                    {
                        // Balance enquiry follows the cash withdrawal flow, with a different title
                        // and the balance row hidden.
                        JSONObject status=new JSONObject();
                        try {
                            JSONObject status1=new JSONObject();
                            status1.put("tid",list.get(getAdapterPosition()).getTid());
                            status.put("status",status1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Same concatenated endpoint as the other two flows; the prefix rule
                        // described there applies here too.
                        String url1 =phpString1+ "checkStatus.jsp";
                        // Captured at tap time, as in the other flows, for use by the reply
                        // handler and getParams.
                        String be_tid = list.get(getAdapterPosition()).getTid();

                        // The spinner is hidden once the reply parses, or in the error listener.
                        progressDialog.show();

                        // Queue from JsonPost.sharedQueue, as in the other two flows.
                        RequestQueue queue = JsonPost.sharedQueue(context);

                        StringRequest request = new StringRequest(Request.Method.POST, url1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject=new JSONObject(response);
                                    // As in cash withdrawal, the spinner comes down only after the
                                    // outer reply parses as JSON.
                                    progressDialog.dismiss();
                                    JSONObject payload=jsonObject.getJSONObject("payload");
                                    String productType=payload.getString("productType");
                                    String status=payload.getString("status");
                                    String orderId=payload.getString("orderId");
                                    String terminal_id=payload.getString("terminalCode");
                                    String bene_mobile=payload.getString("benfMobNumber");
                                    String bene_name=payload.getString("beneficiaryName");
                                    String responseMessage=payload.getString("responseMessage");

                                    View dialogView = ((AppCompatActivity)context) . getLayoutInflater () . inflate(R.layout.status_check_report, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(dialogView);
                                    TextView service_check = (TextView)bottomSheetDialog.findViewById(R.id.service_check);
                                    // Same layout as cash withdrawal, so only this title tells the
                                    // two apart.
                                    service_check.setText("BALANCE ENQUIRY");
                                    AppCompatTextView statusest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.status);
                                    AppCompatTextView imw_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.imw_id);
                                    AppCompatTextView order_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.order_id);
                                    AppCompatTextView utrest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.utr);
                                    AppCompatTextView bene_nameest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bene_name);
                                    AppCompatTextView bene_mobileest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bene_mobile);
                                    AppCompatTextView bank_nameest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.bank_names);
                                    AppCompatTextView terminal_idest = (AppCompatTextView) bottomSheetDialog.findViewById(R.id.terminal_id);
                                    AppCompatTextView response_message = (AppCompatTextView)bottomSheetDialog.findViewById(R.id.response_message);
                                    AppCompatTextView available_balance = (AppCompatTextView)bottomSheetDialog.findViewById(R.id.available_balance);
                                    AppCompatTextView balance123 = (AppCompatTextView)bottomSheetDialog.findViewById(R.id.balance123);
                                    LinearLayout linear_balance = (LinearLayout)bottomSheetDialog.findViewById(R.id.linear_balance);
                                    TextView status1 = (TextView)bottomSheetDialog.findViewById(R.id.status1);
                                    ImageView images = (ImageView)bottomSheetDialog.findViewById(R.id.images);
                                    Button share = (Button)bottomSheetDialog.findViewById(R.id.share);
                                    RelativeLayout relative_layout = (RelativeLayout) bottomSheetDialog.findViewById(R.id.relative_layout);

                                    // In every case the balance row is hidden and only
                                    // available_balance is filled. On success it holds
                                    // balanceAmount from the inner object, for example 900.
                                    if(status.equalsIgnoreCase("success")) {
                                        JSONObject jsonObject1=new JSONObject(responseMessage);
                                        String responseMessage1=jsonObject1.getString("responseMessage");
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.success);
                                        status1.setText("Balance Enquiry is "+status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.green));
                                        imw_idest.setText(be_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText(jsonObject1.getString("rrn"));
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText(jsonObject1.getString("bankName"));
                                        terminal_idest.setText(terminal_id);
                                        response_message.setText(responseMessage1);
                                        linear_balance.setVisibility(View.GONE);
                                        available_balance.setText(jsonObject1.getString("balanceAmount"));
                                    }
                                    else if(status.equalsIgnoreCase("failed") || status.equalsIgnoreCase("failure")) {
                                        // The inner object is parsed only for its message; rrn and
                                        // bank show "NA".
                                        JSONObject jsonObject1=new JSONObject(responseMessage);
                                        images.setImageResource(R.drawable.failed);
                                        String responseMessage1=jsonObject1.getString("responseMessage");
                                        statusest.setText(status);
                                        status1.setText("Balance Enquiry is "+status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.red));
                                        imw_idest.setText(be_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText("NA");
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText("NA");
                                        terminal_idest.setText(terminal_id);
                                        response_message.setText(responseMessage1);
                                        linear_balance.setVisibility(View.GONE);
                                        available_balance.setText("₹ NA");
                                    }
                                    else
                                    {
                                        // Pending: responseMessage is not parsed, and every amount
                                        // field shows a placeholder.
                                        statusest.setText(status);
                                        images.setImageResource(R.drawable.pendingabcd);
                                        status1.setText("Balance Enquiry is "+status);
                                        statusest.setTextColor(context.getResources().getColor(R.color.yellow));
                                        imw_idest.setText(be_tid);
                                        order_idest.setText(orderId);
                                        utrest.setText("NA");
                                        bene_nameest.setText(bene_name);
                                        bene_mobileest.setText(bene_mobile);
                                        bank_nameest.setText("NA");
                                        terminal_idest.setText(terminal_id);
                                        response_message.setText("NA");
                                        linear_balance.setVisibility(View.GONE);
                                        available_balance.setText("₹ NA");
                                    }
                                    // The dismissal wiring matches the other two flows.
                                    final BottomSheetDialog finalBottomSheetDialog = bottomSheetDialog;
                                    ((Button)bottomSheetDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finalBottomSheetDialog.dismiss();
                                        }
                                    });
                                    // Shares the rendered relative_layout, as in the other two
                                    // flows.
                                    share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            shareImage(relative_layout);
                                        }
                                    });
                                    // Outside taps do not close this sheet either.
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    bottomSheetDialog.show();
                                } catch (JSONException e) {
                                    // A malformed reply is only printed. If it fails after the
                                    // outer parse, the spinner is already hidden.
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Same error handling as cash withdrawal: hide the spinner, then
                                // show a non-cancelable alert.
                                error.printStackTrace();
                                

                                progressDialog.dismiss();
                                showMessageDialogue("Balance Enquiry", "Error : " + error);
                            }
                        }){
                            @Override
                            protected Map<String, String> getParams()
                            {
                                // Form fields built when Volley writes the request body; the tid
                                // is the one captured at tap time.
                                Map<String, String> params = new HashMap<String, String>();

                                params.put("tid", be_tid);
                                params.put("userid",userid);
                                return params;
                            }
                        };

                        // No retry policy is set, so Volley's default timeout and retry count
                        // apply.
                        queue.add(request);
                    }
                }
            });
        }
        /**
         * Renders the given layout to a bitmap, writes it as finishabc.png in the external cache
         * directory, and opens a share chooser for it. Each share overwrites the same file name.
         * An IOException is printed and no chooser opens.
         */
        private void shareImage(RelativeLayout layout) {
            // The layout must already be measured and laid out; its current width and height fix
            // the image size.
            Bitmap bitmap = getBitmapFromView(layout);
            try {
                File file = new File(context.getExternalCacheDir(), "finishabc.png");
                FileOutputStream fOut = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                // The stream is flushed and closed before the Uri is handed out, so the receiving
                // app reads a complete file.
                fOut.flush();
                fOut.close();
                // Marks the file readable by all; the Uri grant below gives the receiving app read
                // access on its own.
                file.setReadable(true, false);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                // The FileProvider authority is the package name, so the manifest's provider must
                // declare that same authority, and its paths must cover the external cache.
                // Otherwise getUriForFile throws IllegalArgumentException, which the IOException
                // catch does not handle.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the chosen app read the content Uri for as long as it handles the intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A chooser is always shown instead of sending the intent straight to a default
                // app.
                context.startActivity(Intent.createChooser(intent, "Share image using"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Draws the view onto a new ARGB_8888 bitmap of the same size. A 1080 by 1600 view takes
         * 1080 * 1600 * 4 = 6912000 bytes. Zero width or height makes createBitmap throw
         * IllegalArgumentException.
         */
        private Bitmap getBitmapFromView(View view) {
            Bitmap returnedBitmap = Bitmap
                    .createBitmap(view.getWidth(), view.getHeight(),
                            Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // The background is painted first, or white when the view has none, so transparent
            // areas do not come out clear in the PNG.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            // The view and its children are drawn over that background, giving an image of the
            // view as currently shown.
            view.draw(canvas);
            return returnedBitmap;
        }

        /**
         * Non-cancelable alert, so the user must press OK, which cancels it. Used by the cash
         * withdrawal and balance enquiry error paths.
         */
        private void showMessageDialogue(String title, String message){
            new AlertDialog.Builder(context).setCancelable(false).setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }).show();
        }
        /**
         * Reads five strings from the private "retailer_details" preferences into the holder's
         * fields, each defaulting to "" when absent. Only userid and phpString1 are used in the
         * request code shown here.
         */
        private void Retailer_data(){
            SharedPreferences sharedPreferences = context.getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
            userid = sharedPreferences.getString("userId", "");
            registerMobileNumber=sharedPreferences.getString("registerMobileNumber","");
            jspPort1=sharedPreferences.getString("jspPort","");
            jspString1=sharedPreferences.getString("jspString","");
            phpString1=sharedPreferences.getString("phpString","");

        }

    }

}
