/*
 * Lists the signed-in user's payment requests for a date range, fetched from a server report and
 * shown through PaymentRecyclerAdapter. onCreate reads the user id from shared preferences, sets
 * both ends of the range to today and runs searchTransactions once. Pull-to-refresh reruns it for
 * the same range, and the calendar icon opens a dialog whose two date pickers replace the range
 * before running it again. searchTransactions empties the shared list, posts the range and user id
 * as JSON, and on reply rebuilds the adapter over that list and fills it from the "data" array.
 * Each new search cancels requests still queued under this activity's tag, so only the latest
 * range is loaded.
 */
package com.services.pelsato.PaymentRequest;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequest extends AppCompatActivity {

    /**
     * phpString is the base of the report URL; sessionUserId is sent with every search.
     */
    String jspString, phpString, sessionUserId, registrationId;
    RecyclerView recyclerView;
    PaymentRecyclerAdapter Adapter;
    ProgressBar progressBar;
    /**
     * Shared with the adapter, which shows whatever this list holds; searchTransactions clears it
     * and the response handler adds to it.
     */
    ArrayList<PaymentRequestData> list = new ArrayList<PaymentRequestData>();
    Toolbar toolbar;
    int day, month, year;
    ImageView transactions;
    /**
     * Range ends in yyyy-MM-dd form, sent as "from" and "to" and shown in the toolbar subtitle.
     */
    String fromDate,toDate;
    SwipeRefreshLayout swipeRefreshLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        // Must be set before any search, because searchTransactions builds its URL from phpString.
        phpString = new PhpValue().stringFromPhp();
        jspString =new JspValue().stringFromJsp();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(Html.fromHtml("<small>Payment Request</small>"));

        progressBar = (ProgressBar) findViewById(R.id.progress);

        transactions = (ImageView) findViewById(R.id.transactions);
        // Runs before the first search so the request carries the stored user id instead of null;
        // progressBar and toolbar, also used by the search, are found above.
        sessionData();
        Calendar cal = Calendar.getInstance();
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);

        // Calendar.MONTH counts from zero, so 1 is added: a month value of 2 and day 7 give month
        // "03" and day "07", each padded to two digits.
        fromDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day);
        toDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day);
        // Both ends are the same day, so the first search covers today only.
        searchTransactions();


        swipeRefreshLayout= (SwipeRefreshLayout)findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchTransactions();
                // The spinner stops at once; the progress bar shown by searchTransactions tracks
                // the request instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PaymentRequest.this);
                // Inflated with no parent because the dialog supplies its own container.
                View viewInflated = LayoutInflater.from(PaymentRequest.this).inflate(R.layout.wallet_transaction_date_dialog, null);
                builder.setView(viewInflated);
                final AlertDialog alertDialog=builder.create();
                final EditText from_Date = (EditText) viewInflated.findViewById(R.id.from_date);
                final EditText to_Date = (EditText) viewInflated.findViewById(R.id.to_date);



                from_Date.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Each tap opens a picker that starts at today's date.
                        Calendar calendar = Calendar.getInstance();
                        int year_var = calendar.get(Calendar.YEAR);
                        int month_var = calendar.get(Calendar.MONTH);
                        int day_var = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(PaymentRequest.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based as well, so 0 is written as "01".
                                from_Date.setText(year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth)));
                            }
                        }, year_var, month_var, day_var);
                        // Set max date to today
                        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                        datePickerDialog.show();
                    }
                });
                to_Date.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Calendar calendar = Calendar.getInstance();
                        int year_var = calendar.get(Calendar.YEAR);
                        int month_var = calendar.get(Calendar.MONTH);
                        int day_var = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(PaymentRequest.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                to_Date.setText(year + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", (dayOfMonth)));
                            }
                        }, year_var, month_var, day_var);
                        // Same limit as the from picker: no day after today can be chosen.
                        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                        datePickerDialog.show();
                    }
                });


                Button continueButton = (Button) viewInflated.findViewById(R.id.select_btn);
                Button cancelButton = (Button) viewInflated.findViewById(R.id.btn_cancel);
                // Set up the buttons
                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields must hold text; otherwise an alert is shown and the dialog
                        // stays open with the range unchanged.
                        if (!from_Date.getText().toString().equals("") && !to_Date.getText().toString().equals(""))  {
                            fromDate = from_Date.getText().toString();
                            toDate = to_Date.getText().toString();
                            // The new range is stored first because searchTransactions reads
                            // fromDate and toDate.
                            searchTransactions();
                            alertDialog.dismiss();
                        } else {
                            new MaterialAlertDialogBuilder(PaymentRequest.this)
                                    .setTitle("Rio Pay")
                                    .setMessage("Please Select date are Properly.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                                    //set icon
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();

                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });
    }

    /**
     * Starts one report request for the current fromDate, toDate and sessionUserId. Rows disappear
     * at once because the list is cleared and the adapter notified before the network call; the
     * reply fills the list later.
     */
    private void searchTransactions() {
        progressBar.setVisibility(View.VISIBLE);

        list.clear();
        // Before the first reply there is no adapter yet, so there is nothing to notify.
        if (Adapter != null) {
            Adapter.notifyDataSetChanged();
        }


        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("from", fromDate);
            jsonBody.put("to", toDate);
            jsonBody.put("userid", sessionUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        toolbar.setSubtitle(Html.fromHtml("<small>" + fromDate +" to "+ toDate + "</small>"));

        // The URL is phpString followed by the report file name.
        String URLstring = phpString + "paymentRequestReport.php";
        // One request queue is shared by all searches.
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        // A search still pending for an earlier range is dropped.
        requestQueue.cancelAll(this);

        // Volley delivers both listeners below on the main thread, so they may update views
        // directly.
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, URLstring, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A new adapter and layout manager are attached on each reply, over
                            // the same list.
                            recyclerView = (RecyclerView)findViewById(R.id.recyclervieww);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(PaymentRequest.this));
                            Adapter= new PaymentRecyclerAdapter(list,PaymentRequest.this);
                            recyclerView.setAdapter(Adapter);
                            Adapter.notifyDataSetChanged();

                            JSONArray jsonArray = response.getJSONArray("data");
                            // An empty array shows a "No Data Found." dialog and leaves the list
                            // empty; a missing "data" key throws JSONException, which the catch
                            // below handles.
                            if(response.getJSONArray("data").length() == 0){
                                new MaterialAlertDialogBuilder(PaymentRequest.this)
                                        .setTitle("Payment Request ")
                                        .setMessage("No Data Found.")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();

                            }else{
                                // Each element needs all eleven keys; getString throws on a
                                // missing one, ending the loop with the rows read so far kept in
                                // the list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    PaymentRequestData paymentRequestData = new PaymentRequestData();
                                    paymentRequestData.setMode(jsonObject.getString("mode"));
                                    paymentRequestData.setBankAccount(jsonObject.getString("bankAccount"));
                                    paymentRequestData.setBank(jsonObject.getString("bank"));
                                    paymentRequestData.setAppAmount(jsonObject.getString("appAmount"));
                                    paymentRequestData.setWalletTid(jsonObject.getString("walletTid"));
                                    paymentRequestData.setDot(jsonObject.getString("dot"));
                                    paymentRequestData.setReqAmount(jsonObject.getString("reqAmount"));
                                    paymentRequestData.setRequestedOn(jsonObject.getString("requestedOn"));
                                    paymentRequestData.setActionOn(jsonObject.getString("actionOn"));
                                    paymentRequestData.setRemarks(jsonObject.getString("remarks"));
                                    paymentRequestData.setStatus(jsonObject.getString("status"));

                                    list.add(paymentRequestData);
                                    // Notifying after each add redraws the whole list once per
                                    // row.
                                    Adapter.notifyDataSetChanged();

                                }
                            }


                            // Reached only on success; the catch hides the bar on the
                            // parse-failure path.
                            progressBar.setVisibility(View.INVISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(PaymentRequest.this, "Unable to read payment requests.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Network or HTTP failures, timeouts included, hide the bar and show a toast; the
                // list stays empty.
                e.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(PaymentRequest.this, "Unable to load payment requests.", Toast.LENGTH_SHORT).show();
            }
        });

        // DefaultRetryPolicy uses this as the first timeout in milliseconds and retries
        // DEFAULT_MAX_RETRIES times, growing the timeout by DEFAULT_BACKOFF_MULT each time.
        int socketTimeout = 300000; // 300 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request_json.setRetryPolicy(policy);
        // The tag matches the cancelAll call above, which is how a newer search drops this one.
        request_json.setTag(this);
        requestQueue.add(request_json);



    }

    /**
     * Reads the user's ids from "user_details"; a missing key gives an empty string, which is then
     * sent as userid.
     */
    private void sessionData() {
        SharedPreferences preferences =getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = preferences.getString("userID", "");
        registrationId = preferences.getString("regID", "");

    }
}
