/*
 * Fetches and shows the result of a mini statement transaction identified by the "imwtid"
 * argument. onCreateView reads the server base URL and user id from preferences, shows a progress
 * dialog, then posts tid and userid to checkStatus.jsp with Volley. The response listener parses
 * the payload, fills the receipt views for a success, failure or other status, loads the statement
 * lines into list for MiniAdapter, and dismisses the dialog. The home button pops the back stack
 * and the share button sends a PNG of relative_layout.
 */
package com.PelsaTo.AepsService;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniStatementConfirmation extends Fragment {
    Button home;
    Button share;
    TextView status1;
    LinearLayout linearLayoutBalance;
    RelativeLayout relative_layout;
    AppCompatTextView balance1;
    RecyclerView recyclerView;
    MiniAdapter Adapter;
    /**
     * Backing list shared with MiniAdapter; it is cleared and refilled on each successful
     * response.
     */
    ArrayList<MiniStatementTransactionData> list = new ArrayList<>();
    ImageView images;
    AppCompatTextView  status;
    AppCompatTextView imw_id;
    AppCompatTextView order_id;
    AppCompatTextView utrview;
    AppCompatTextView bene_name;
    AppCompatTextView bene_mobile;
    AppCompatTextView bank_names;
    AppCompatTextView terminal_id;
    AppCompatTextView response_message;
    String imwtid,status_check;
    Toolbar toolbar;
    LinearLayout cardTransaction;
    ProgressDialog progressdialog;
    /**
     * Set by Retailer_data: phpString1 is the base URL that checkStatus.jsp is appended to, and
     * userid is posted with the request.
     */
    String userid,phpString1,jspString1,jspPort1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view= inflater.inflate(R.layout.fragment_mini_statement_confirmation, container, false);
        // Must run before the request is built, since the URL and the posted userid come from the
        // fields it sets.
        Retailer_data();
        toolbar = view.findViewById(R.id.toolbar);
        progressdialog = new ProgressDialog(getContext());
        progressdialog.setMessage("Please Wait....");
        // Stays up until one of the response branches dismisses it, so the user waits for the
        // status lookup.
        progressdialog.show();


        if (getArguments() != null) {
            imwtid = getArguments().getString("imwtid");
            status_check = getArguments().getString("status_check");

        }
            // A status_check of "1" titles the page "Status Check"; any other value gives
            // "Invoice".
            if(status_check.equalsIgnoreCase("1")){
                toolbar.setTitle("Status Check");
            }
            else {
                toolbar.setTitle("Invoice");
            }
        status= view.findViewById(R.id.status);
        status1= view.findViewById(R.id.status1);
        imw_id= view.findViewById(R.id.imw_id);
        order_id= view.findViewById(R.id.order_id);
        utrview= view.findViewById(R.id.utr);
        bene_name= view.findViewById(R.id.bene_name);
        bene_mobile= view.findViewById(R.id.bene_mobile);
        bank_names= view.findViewById(R.id.bank_names);
        terminal_id= view.findViewById(R.id.terminal_id);
        response_message= view.findViewById(R.id.response_message);
        cardTransaction= view.findViewById(R.id.transaction_card1);
        balance1 = view.findViewById(R.id.balance123);
        share= view.findViewById(R.id.share);
        images= view.findViewById(R.id.images);
        relative_layout= view.findViewById(R.id.relative_layout);
        linearLayoutBalance= view.findViewById(R.id.linear_balance);

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject arr = new JSONObject();
            arr.put("tid", imwtid);
            jsonObject.put("status", arr);

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // No separator is added, so the stored base must end where the endpoint name can follow
        // directly, for example with a trailing slash.
        String phpBalApi = phpString1+"checkStatus.jsp";
        Log.e("url Status","" + phpBalApi);

        RequestQueue queue = Volley.newRequestQueue(getContext());

        // Volley delivers this listener on the main thread, so it can update views directly,
        // including the captured view used to find the recycler.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, phpBalApi, new Response.Listener<String>() {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void onResponse(String response) {

                Log.e("Response",""+response);

                try {

                    JSONObject phpObj = new JSONObject(response);
                    // Expects a "payload" object with status, productType, orderId, terminalCode,
                    // beneficiaryName, benfMobNumber and responseMessage; getString throws
                    // JSONException on any missing key, which jumps to the catch below before any
                    // view is filled.
                    JSONObject payloadObject = phpObj.getJSONObject("payload");
                    String txnStatus = payloadObject.getString("status");
                    payloadObject.getString("productType");
                    String orderId = payloadObject.getString("orderId");
                    String terminalCode = payloadObject.getString("terminalCode");
                    String beneficiaryName = payloadObject.getString("beneficiaryName");
                    String benfMobNumber = payloadObject.getString("benfMobNumber");
                    String txnResponseMessage = payloadObject.getString("responseMessage");
                    // Status is matched ignoring case: "success" fills the full receipt, "failure"
                    // or "failed" the failure view, and anything else the pending view.
                    if (txnStatus.equalsIgnoreCase("success")) {
                        list.clear();
                        // The payload's responseMessage is itself JSON text, parsed again here; it
                        // supplies the display message, rrn, bankName and the transactions array.
                        JSONObject responseObject = new JSONObject(txnResponseMessage);
                        String responseMessage = responseObject.getString("responseMessage");

                        cardTransaction.setVisibility(View.VISIBLE);
                        // The adapter is recreated on each success and bound to list, which was
                        // cleared just above so a repeated response does not stack lines.
                        recyclerView = view.findViewById(R.id.recycler_view1);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        Adapter = new MiniAdapter(list,getContext());
                        recyclerView.setAdapter(Adapter);
                        Adapter.notifyDataSetChanged();
                        status.setText(txnStatus);
                        status1.setText("Mini Statement is "+txnStatus+"!");
                        Glide.with(getContext())
                                .load(R.drawable.success)
                                .into(images);
                        status.setTextColor(getResources().getColor(R.color.green));
                        imw_id.setText(imwtid);
                        order_id.setText(orderId);
                        // On success the reference number comes from rrn in the nested response;
                        // the other branches show "NA".
                        utrview.setText(responseObject.getString("rrn"));
                        bene_name.setText(beneficiaryName);
                        bene_mobile.setText(benfMobNumber);
                        bank_names.setText(responseObject.getString("bankName"));
                        terminal_id.setText(terminalCode);
                        response_message.setText(responseMessage);
                        linearLayoutBalance.setVisibility(View.VISIBLE);

                        // Each array element becomes one row: for an array of three strings, list
                        // gets three items and the balance below is element index 2. An empty
                        // array makes that balance lookup call getString(-1), which throws
                        // JSONException into the catch below.
                        JSONArray longArray = responseObject.getJSONArray("transactions");
                        for (int k = 0; k < longArray.length(); k++) {
                            MiniStatementTransactionData newData = new MiniStatementTransactionData();
                            newData.transactionValue = longArray.getString(k);
                            list.add(newData);
                            Adapter.notifyDataSetChanged();
                        }
                        // the last statement line carries the balance
                        String balance = longArray.getString(longArray.length() - 1);

                        balance1.setText(balance);

                        progressdialog.dismiss();
                    } else if (txnStatus.equalsIgnoreCase("failure") || txnStatus.equalsIgnoreCase("failed")) {
                        // A failure still carries a nested JSON responseMessage, used only for its
                        // message text; the transaction card is hidden and the reference and bank
                        // show "NA".
                        JSONObject responseObject = new JSONObject(txnResponseMessage);
                        String responseMessage = responseObject.getString("responseMessage");
                        status.setText(txnStatus);
                        status1.setText("Mini Statement is "+txnStatus+"!");
                        Glide.with(getContext())
                                .load(R.drawable.failed)
                                .into(images);
                        status.setTextColor(getResources().getColor(R.color.red));
                        imw_id.setText(imwtid);
                        order_id.setText(orderId);
                        utrview.setText("NA");
                        bene_name.setText(beneficiaryName);
                        bene_mobile.setText(benfMobNumber);
                        bank_names.setText("NA");
                        terminal_id.setText(terminalCode);
                        response_message.setText(responseMessage);
                        cardTransaction.setVisibility(View.GONE);
                        progressdialog.dismiss();
                    } else {
                        cardTransaction.setVisibility(View.GONE);
                        status.setText(txnStatus);
                        Glide.with(getContext())
                                .load(R.drawable.pendingabcd)
                                .into(images);
                        status.setTextColor(getResources().getColor(R.color.yellow));
                        status1.setText("Mini Statement is "+txnStatus+"!");
                        imw_id.setText(imwtid);
                        order_id.setText(orderId);
                        utrview.setText("NA");
                        bene_name.setText(beneficiaryName);
                        bene_mobile.setText(benfMobNumber);
                        bank_names.setText("NA");
                        terminal_id.setText(terminalCode);
                        response_message.setText("NA");
                        progressdialog.dismiss();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are reported in a dialog showing the VolleyError's text.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                new MaterialAlertDialogBuilder(requireContext())
                        .setTitle("MiniStatement")
                        .setMessage("Error : " + error)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

            }
        }) {

            // Volley sends this map as the form-encoded POST body, reading tid and userid at the
            // time the request is sent.
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tid", imwtid);
                params.put("userid",userid);
                Log.e("params", "" + params);
                return params;
            }

        };
        int socketTimeout = 300000; // 5 minutes
        // The long timeout is paired with Volley's default retry count and backoff, so a request
        // that times out may be posted again with a longer timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);


        home =  view.findViewById(R.id.home);

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the host's back stack rather than starting a new
                // activity.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        return view;
    }

    /**
     * Writes the rendered receipt to finishabc.png in the external cache, the same file name
     * ConfirmationLayout uses, and shares it through a chooser. The FileProvider authority is the
     * package name, and the read-grant flag lets the receiving app open the URI. An IOException is
     * printed and nothing is shared.
     */
    private void shareImage() {
        Bitmap bitmap = getBitmapFromView(relative_layout);
        try {
            File file = new File(getContext().getExternalCacheDir(), "finishabc.png");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            file.setReadable(true, false);

            Uri photoURI = FileProvider.getUriForFile(getContext(),
                    getActivity().getPackageName(),
                    file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "Share image using"));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view into a bitmap of its laid-out size; the background drawable, when present, is
     * painted first and view.draw then paints the content over it.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(android.R.color.white);
        view.draw(canvas);
        return bitmap;
    }

    private void showMessageDialogue(String title, String message) {
        new AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                })
                .show();
    }
    /**
     * Reads the user id and the server strings from the private "retailer_details" preferences,
     * defaulting each to an empty string.
     */
    private void Retailer_data() {

        SharedPreferences prefs = this.getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid = prefs.getString("userId", "");
        jspPort1 = prefs.getString("jspPort", "");
        jspString1 = prefs.getString("jspString", "");
        phpString1 = prefs.getString("phpString", "");

    }
}
