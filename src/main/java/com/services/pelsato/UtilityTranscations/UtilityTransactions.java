/*
 * Shows the logged-in user's utility transactions for a date range and lets the user search them
 * on the device. onCreate reads the server base strings and the stored user id, sets the range to
 * today and calls searchTransactions. Pull-to-refresh also calls it, and so does the date dialog
 * after it changes fromDate and toDate. searchTransactions posts the range and user id as JSON,
 * parses the data array into UtilityData rows added to the shared list, and binds a new
 * UtlityRecyclerAdapter to that list. The toolbar search box narrows what the adapter shows
 * without changing the list.
 */
package com.services.pelsato.UtilityTranscations;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilityTransactions extends AppCompatActivity {
    /**
     * Server base strings; only phpString is used in this class, as the prefix of the request URL.
     */
    String phpString,jspString;
    Toolbar toolbar;

    RecyclerView recyclerView;
    /**
     * Filled by each search and handed to the adapter by reference, so rows added here appear once
     * the adapter is notified. filter reads it as the full, unfiltered set.
     */
    ArrayList<UtilityData> list = new ArrayList<>();
    UtlityRecyclerAdapter Adapter;
    String sessionUserId,registrationId;
    ProgressBar progressBar;
    /**
     * Range sent to the server as from and to, in year-month-day form with a two-digit month and
     * day.
     */
    String fromDate,toDate;
    int day, month, year;
    ImageView transactions;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_transactions);

        // Must be set before the first searchTransactions call below, because the URL is built
        // from phpString.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(Html.fromHtml("<small>Utility Transactions</small>"));

        progressBar = findViewById(R.id.progress);
        transactions = findViewById(R.id.transactions);


        // Loads sessionUserId before the first search, which sends it as userid.
        sessionData();
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added: month index 2 and day 5 give -03-05
        // after the year, the same form the date dialog writes. Both ends are equal, so the first
        // search covers only today.
        fromDate = year + "-"+ String.format("%02d", month+1) +"-"+ String.format("%02d", day);
        toDate =year + "-"+ String.format("%02d", month+1) +"-"+ String.format("%02d", day);


        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        // Refresh starts a new search and stops the spinner at once, without waiting for the
        // reply; the progress bar shows the loading instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchTransactions();
                swipeRefreshLayout.setRefreshing(false);
            }
        });


        // Initial load with today's range.
        searchTransactions();

        // Tapping the transactions icon opens a dialog where both ends of the range are picked.
        // The range changes only when Select is pressed with both fields filled.
        transactions.setOnClickListener(v -> {
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(this);
            final View customLayout = LayoutInflater.from(this).inflate(R.layout.wallet_transaction_date_dialog, null);
            alertDialog.setView(customLayout);
            final AlertDialog dialog = alertDialog.create();
            final EditText from_Date = customLayout.findViewById(R.id.from_date);
            final EditText to_Date = customLayout.findViewById(R.id.to_date);

            // Opens a picker preset to today and writes the chosen date in the same year-month-day
            // form as fromDate.
            from_Date.setOnClickListener(v1 -> {
                final Calendar c1 = Calendar.getInstance();
                int year = c1.get(Calendar.YEAR);
                int month = c1.get(Calendar.MONTH);
                int day = c1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(UtilityTransactions.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                from_Date.setText(year + "-"+ String.format("%02d", monthOfYear + 1) +"-"+ String.format("%02d", dayOfMonth));
                            }
                        }, year, month, day);
                // The picker cannot select a date after the current moment.
                datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
                datePickerDialog.show();
            });

            // Same picker as the from field, writing into the to field.
            to_Date.setOnClickListener(v2 -> {
                final Calendar c2 = Calendar.getInstance();
                int year = c2.get(Calendar.YEAR);
                int month = c2.get(Calendar.MONTH);
                int day = c2.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(UtilityTransactions.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                to_Date.setText(year + "-"+ String.format("%02d", monthOfYear + 1) +"-"+ String.format("%02d", dayOfMonth));
                            }
                        }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
                datePickerDialog.show();
            });

            Button select = customLayout.findViewById(R.id.select_btn);
            Button cancel = customLayout.findViewById(R.id.btn_cancel);

            select.setOnClickListener(v13 -> {
                // If either field is empty, an alert appears and the dialog stays open with the
                // old range in place.
                if(!from_Date.getText().toString().equals("") && !to_Date.getText().toString().equals(""))
                {
                    // The range is updated before the search so the request and the toolbar
                    // subtitle both use the new dates.
                    fromDate = from_Date.getText().toString();
                    toDate = to_Date.getText().toString();
                    searchTransactions();
                    dialog.dismiss();
                }
                else {
                    new MaterialAlertDialogBuilder(UtilityTransactions.this)
                            .setTitle("PayBall")
                            .setMessage("Please Select date are Properly.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }


            });

            cancel.setOnClickListener(v14 -> dialog.dismiss());

            dialog.show();
        });

    }


    private void searchTransactions() {
        // The bar is hidden again only in the response or error callbacks.
        progressBar.setVisibility(View.VISIBLE);
        // Cleared before the request so a new search never adds to the rows of the last one.
        list.clear();
        JSONObject details = new JSONObject();
        try {
            // The body carries the range and the stored user id under the keys from, to and
            // userid.
            details.put("from",fromDate);
            details.put("to", toDate);
            details.put("userid", sessionUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        toolbar.setSubtitle(Html.fromHtml("<small>" + fromDate + " to " + toDate + "</small>"));

        // The endpoint is the PhpValue base string followed by the script name.
        String url = phpString + "utility_transactions.php";

        // All searches share one RequestQueue, and a new search cancels the one still pending.
        RequestQueue queue = JsonPost.screenQueue(this);
        queue.cancelAll(this);
        JsonObjectRequest sr1 = new JsonObjectRequest(Request.Method.POST, url, details, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A new adapter over list is set on every reply, which also drops any filtered
                    // list that search text left in the old adapter.
                    recyclerView = findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(UtilityTransactions.this));
                    Adapter = new UtlityRecyclerAdapter(list,UtilityTransactions.this);
                    recyclerView.setAdapter(Adapter);
                    Adapter.notifyDataSetChanged();

                    JSONArray array = response.getJSONArray("data");
                    // An empty array shows a notice and leaves the list empty.
                    if(response.getJSONArray("data").length() == 0)
                    {
                        new MaterialAlertDialogBuilder(UtilityTransactions.this)
                                .setTitle("Utility Transactions")
                                .setMessage("No Data Found.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    else {
                        // Each element becomes one UtilityData. getString throws if a key is
                        // missing, which stops the loop and leaves the rows already read in the
                        // list.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            UtilityData data = new UtilityData();
                            data.setAmount(object.getString("amount"));
                            data.setDate(object.getString("date"));
                            data.setMode(object.getString("mode"));
                            data.setComm(object.getString("comm"));
                            data.setTransType(object.getString("transType"));
                            data.setService(object.getString("service"));
                            data.setOprTid(object.getString("oprTid"));
                            // The server key is upper-case TID, unlike the other keys.
                            data.settID(object.getString("TID"));
                            data.setAccount(object.getString("account"));
                            data.setOperator(object.getString("operator"));
                            data.setStatus(object.getString("status"));


                            list.add(data);
                            // Notifies after every row, so the list grows on screen as it is
                            // parsed.
                            Adapter.notifyDataSetChanged();
                        }
                    }
                    // The bar is hidden here on success, or in the catch below on a parse error.
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the cleared list stays empty and a dialog asks the
                // user to try again.
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                new MaterialAlertDialogBuilder(UtilityTransactions.this)
                        .setTitle("Utility Transactions")
                        .setMessage("Unable to load transactions. Please try again.")
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
        // Timeout of 300000 ms (five minutes) per attempt, with Volley's default retry count and
        // backoff multiplier.
        sr1.setRetryPolicy(new DefaultRetryPolicy(
                300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag must match the object passed to cancelAll above, or the next search could not
        // cancel this request.
        sr1.setTag(this);
        queue.add(sr1);
    }


    /**
     * Missing preferences give empty strings, so a search then sends an empty userid instead of
     * failing.
     */
    private void sessionData() {
        SharedPreferences shared = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = (shared.getString("userID",""));
        registrationId = (shared.getString("regID",""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        // Retrieve the SearchView and style its text field
        MenuItem item = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) item.getActionView();
        EditText txtSearch = ((EditText)searchView.findViewById(androidx.appcompat.R.id.search_src_text));
        txtSearch.setHint("Search Here...");
        txtSearch.setBackground(getResources().getDrawable(R.drawable.btn_shape_round));
        txtSearch.setTextColor(getResources().getColor(R.color.white));
        txtSearch.setHintTextColor(getResources().getColor(R.color.white));
        // Filtering runs on every change of the query text. Returning false leaves the default
        // handling in place, and submitting adds nothing more.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });
        return true;
    }

    /**
     * Input typed before the first reply has created an adapter is ignored.
     */
    private void filter(String newText) {
        if (Adapter == null) {
            return;
        }
        // Keeps a row when the lower-cased query is a substring of any of seven fields. An empty
        // query keeps every row, since every string contains the empty string; "fail" keeps a row
        // whose status is FAILED.
        List<UtilityData> filteredlist = new ArrayList<>();

        // Always scans the full list, so deleting characters widens the result again.
        for (UtilityData item : list) {
            if (item.getAccount().toLowerCase().contains(newText.toLowerCase())
                    || item.getStatus().toLowerCase().contains(newText.toLowerCase())
                    || item.gettID().toLowerCase().contains(newText.toLowerCase())
                    || item.getDate().toLowerCase().contains(newText.toLowerCase())
                    || item.getService().toLowerCase().contains(newText.toLowerCase())
                    || item.getOperator().toLowerCase().contains(newText.toLowerCase())
                    || item.getOprTid().toLowerCase().contains(newText.toLowerCase())) {
                filteredlist.add(item);
            }
        }
        if (filteredlist.isEmpty()) {
            Adapter.filterList(filteredlist);
        } else {
            Adapter.filterList(filteredlist);
        }
    }

}
