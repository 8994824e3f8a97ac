/*
 * Shows the signed-in user's wallet transactions for a date range, which starts as the current
 * day. onCreate reads the endpoint prefix and the stored user id, sets both ends of the range to
 * today and calls searchTransactions. Swipe-to-refresh and the date-range dialog call the same
 * method again. searchTransactions empties the shared list and posts the range and user id as
 * JSON. On success it fills the list with one walletRecyclerData per returned row, shown through a
 * new walletTransactionRecyclerAdapter; fromDate, toDate and sessionUserId are the state every
 * request reads.
 */
package com.services.pelsato.WalletTransaction;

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

public class WalletTransactions extends AppCompatActivity {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced, and the adapter sees each change after notifyDataSetChanged.
     */
    ArrayList<walletRecyclerData> list = new ArrayList<>();
    walletTransactionRecyclerAdapter walletTransactionRecyclerAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    int day, month, year;
    ImageView transactions;
    /**
     * Range ends as "yyyy-MM-dd" strings; they are sent as "from" and "to" and echoed in the
     * toolbar subtitle.
     */
    String fromDate, toDate;
    ProgressBar progressBar;
    Toolbar toolbar;
    String sessionUserId, registrationId,phpString,jspString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transactions);
        PhpValue phpValue = new PhpValue();
        // searchTransactions appends "walletTransaction.php" to this string to build the request
        // URL.
        phpString = phpValue.stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString=jspValue.stringFromJsp();
        toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        toolbar.setTitle(Html.fromHtml("<small>Wallet Transactions</small>"));

        progressBar = findViewById(R.id.progress);
        transactions = findViewById(R.id.transactions);
        // Must run before the first searchTransactions, because the request body reads
        // sessionUserId.
        sessionData();
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads to two digits: month index 2
        // and day 5 give "-03-05". Both ends get the same value, so the first load covers only the
        // current day.
        fromDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day);
        toDate = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", day);
        // toolbar and progressBar are already assigned at this point, and searchTransactions uses
        // both; swipeRefreshLayout is not needed by it, so it can be found afterwards.
        searchTransactions();

        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchTransactions();
                // The pull spinner is stopped at once and does not wait for the request;
                // progressBar shows the request's progress instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Opens a dialog with two date fields; fromDate and toDate change only when Select is
        // pressed with both fields filled, and Cancel keeps the current range.
        transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialAlertDialogBuilder materialAlertDialogBuilder=new MaterialAlertDialogBuilder(WalletTransactions.this);
                View view1= LayoutInflater.from(WalletTransactions.this).inflate(R.layout.wallet_transaction_date_dialog, null);
                materialAlertDialogBuilder.setView(view1);
                AlertDialog alertDialog=materialAlertDialogBuilder.create();
                EditText from_Date = view1.findViewById(R.id.from_date);
                EditText to_Date = view1.findViewById(R.id.to_date);
                from_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(WalletTransactions.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // Formatted the same way as the initial range, with month + 1 and
                                // two-digit padding, so the server gets one format.
                                from_Date.setText(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth));
                            }
                        }, year, month, dayOfMonth);
                        // Both the default selection and the upper limit are the current moment,
                        // so only today or earlier days can be picked.
                        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                        datePickerDialog.show();
                    }
                });
                to_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(WalletTransactions.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                to_Date.setText(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth));
                            }
                        }, year, month, dayOfMonth);
                        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                        datePickerDialog.show();
                    }
                });
                Button btnSelect = view1.findViewById(R.id.select_btn);
                Button btnCancel = view1.findViewById(R.id.btn_cancel);
                btnSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields must be non-empty; otherwise an alert is shown and the range
                        // dialog stays open for another try.
                        if (!from_Date.getText().toString().equals("") && !to_Date.getText().toString().equals("")) {
                            fromDate = from_Date.getText().toString();
                            toDate = to_Date.getText().toString();
                            searchTransactions();
                            alertDialog.dismiss();
                        } else {
                            androidx.appcompat.app.AlertDialog.Builder fail = new MaterialAlertDialogBuilder(WalletTransactions.this).setTitle("PayBall").setMessage("Please Select date are Properly.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert);
                            fail.show();
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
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
     * Reloads the list for the current fromDate/toDate and sessionUserId. The progress bar is
     * shown here and hidden on every path of both response listeners, including a parse error.
     */
    private void searchTransactions() {
        progressBar.setVisibility(View.VISIBLE);
        // Clearing and notifying before the request removes old rows at once; on the first call
        // the adapter is still null, so there is nothing to notify.
        list.clear();
        if (walletTransactionRecyclerAdapter != null) {
            walletTransactionRecyclerAdapter.notifyDataSetChanged();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", fromDate);
            jsonObject.put("to", toDate);
            // sessionUserId is "" when no id was stored; it is sent as is.
            jsonObject.put("userid", sessionUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        toolbar.setSubtitle(Html.fromHtml("<small>" + fromDate + " to " + toDate + "</small>"));
        String url = phpString+"walletTransaction.php";
        RequestQueue queue = JsonPost.screenQueue(this);
        // Cancels pending requests tagged with this activity (see setTag below), so an earlier
        // search cannot append its rows after a newer one has cleared the list.
        queue.cancelAll(this);
        JsonObjectRequest FundWalletTransactions = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Every successful response builds a new adapter over the same list and
                    // attaches it before the rows are added.
                    recyclerView = findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(WalletTransactions.this));
                    walletTransactionRecyclerAdapter = new walletTransactionRecyclerAdapter(list, WalletTransactions.this);
                    recyclerView.setAdapter(walletTransactionRecyclerAdapter);
                    walletTransactionRecyclerAdapter.notifyDataSetChanged();
                    JSONArray jSONArray = response.getJSONArray("data");
                    // An empty "data" array leaves the list empty and shows an information dialog;
                    // a missing "data" key throws and goes to the catch.
                    if (response.getJSONArray("data").length() == 0) {
                        androidx.appcompat.app.AlertDialog.Builder fail = new MaterialAlertDialogBuilder(WalletTransactions.this).setTitle("Wallet Transactions").setMessage("No Data Found.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                        fail.show();
                    } else {
                        // getString throws JSONException when a key is missing, which ends the
                        // loop in the catch; rows added before that stay in the list and on
                        // screen.
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jsonObject1 = jSONArray.getJSONObject(i);
                            walletRecyclerData WalletTransactionsRecyclerData = new walletRecyclerData();
                            WalletTransactionsRecyclerData.setAmount(jsonObject1.getString("amount"));
                            WalletTransactionsRecyclerData.setDate(jsonObject1.getString("date"));
                            WalletTransactionsRecyclerData.setOpnBal((jsonObject1.getString("opnBal")));
                            WalletTransactionsRecyclerData.setType(jsonObject1.getString("type"));
                            // This key starts with a capital C, unlike the other balance keys, and
                            // must match the server's spelling exactly.
                            WalletTransactionsRecyclerData.setClsBal(jsonObject1.getString("ClsBal"));
                            WalletTransactionsRecyclerData.setRemarks(jsonObject1.getString("remarks"));
                            WalletTransactionsRecyclerData.setTid(jsonObject1.getString("tid"));
                            WalletTransactionsRecyclerData.setOpnDue(jsonObject1.getString("opnDue"));
                            WalletTransactionsRecyclerData.setPayReqTid(jsonObject1.getString("PayReqTid"));
                            WalletTransactionsRecyclerData.setClsCred(jsonObject1.getString("clsCred"));
                            WalletTransactionsRecyclerData.setuTR(jsonObject1.getString("UTR"));
                            WalletTransactionsRecyclerData.setAccountNumber(jsonObject1.getString("accountNumber"));
                            WalletTransactionsRecyclerData.setClsDue(jsonObject1.getString("clsDue"));
                            WalletTransactionsRecyclerData.setOpnCred(jsonObject1.getString("opnCred"));
                            WalletTransactionsRecyclerData.setBank(jsonObject1.getString("bank"));
                            list.add(WalletTransactionsRecyclerData);
                            walletTransactionRecyclerAdapter.notifyDataSetChanged();

                        }

                    }
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (JSONException e) {

                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(WalletTransactions.this, "Unable to read transactions.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(WalletTransactions.this, "Unable to load transactions.", Toast.LENGTH_LONG).show();
            }
        });
        // Timeout of 300000 ms (five minutes), one retry, and a backoff multiplier of 1.0, so the
        // retry keeps the same timeout.
        FundWalletTransactions.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        FundWalletTransactions.setTag(this);
        queue.add(FundWalletTransactions);
    }

    /**
     * Reads the user id and registration id from the private "user_details" preferences; a missing
     * key yields "".
     */
    private void sessionData() {
        SharedPreferences Sharedpreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = Sharedpreferences.getString("userID", "");
        registrationId = Sharedpreferences.getString("regID", "");
    }
}
