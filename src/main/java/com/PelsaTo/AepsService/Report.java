/*
 * Shows AEPS transactions for a date range in a list and lets the user pick that range. On view
 * creation it loads the retailer's server base and user id from preferences, sets both dates to
 * today and runs a search. The calendar icon opens a dialog whose Select button stores new dates
 * and searches again. searchTransactions empties the shared list, cancels any pending search
 * tagged with this fragment, and POSTs from, to and user; getParams reads the from and to values
 * from the fromDate and toDate fields. On reply it binds a fresh adapter to that same list and
 * appends one row per entry in data.
 */
package com.PelsaTo.AepsService;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.Reports.ReportTransactionAdapter;
import com.PelsaTo.AepsService.Reports.ReportTransactionData;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.services.pelsato.JsonPost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report extends Fragment {
    Toolbar toolbar;
    RecyclerView recyclerView;
    ImageView transactions;
    int day;
    int month;
    int year;
    ReportTransactionAdapter Adapter;
    /**
     * Single backing list for every adapter built in searchTransactions, so clearing it empties
     * whatever adapter is currently shown.
     */
    ArrayList<ReportTransactionData> list = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * Dates held as year-month-day text with zero-padded month and day, sent unchanged as the from
     * and to parameters.
     */
    String fromDate, toDate;

    /**
     * Filled by Retailer_data from the retailer_details preferences. jspPort1 is the base that
     * AEPS_transaction.jsp is appended to, and userid is sent as user; each is an empty string
     * when its key is missing.
     */
    String userid, registerMobileNumber, jspPort1, jspString1, phpString1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_report, container, false);
        toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow exists only after setDisplayHomeAsUpEnabled, so the white tint has to be
        // applied after that call.
        toolbar.getNavigationIcon().setColorFilter(this.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(view1 -> {
            // Back arrow pops the host activity's fragment back stack rather than finishing the
            // activity.
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        progressBar = v.findViewById(R.id.progress);
        transactions = v.findViewById(R.id.transactions);
        recyclerView = v.findViewById(R.id.recyclervieww);
        // Must run before searchTransactions, which reads jspPort1 for the URL and userid for the
        // parameters.
        Retailer_data();

        //current date
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based, hence month + 1. For month 0 and day 5 the padded parts
        // become 01 and 05.
        fromDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
        // Same value as fromDate, so the first search covers today only.
        toDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
        searchTransactions();

//clicking calender
        transactions.setOnClickListener(view -> {

            AlertDialog.Builder dialog1 = new AlertDialog.Builder(getContext());
            LayoutInflater inflater1 = LayoutInflater.from(getContext());
            final View dialogView = inflater1.inflate(R.layout.wallet_transaction_date_dialog, null);
            dialog1.setView(dialogView);

            final AlertDialog alertDialog = dialog1.create();

            EditText from_Date, to_Date;
            from_Date = dialogView.findViewById(R.id.from_date);
            to_Date = dialogView.findViewById(R.id.to_date);

            from_Date.setOnClickListener(view1 -> {
                //current date
                final Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DATE);
                // Picker opens on today, and the chosen date is written in the same zero-padded
                // form as fromDate.
                DatePickerDialog mDateFrom = new DatePickerDialog(getContext(), (datePicker, year1, month1, dayOfMonth) -> from_Date.setText(year1 + "-" + String.format("%02d", month1 + 1) + "-" + String.format("%02d", dayOfMonth)), yy, mm, dd);
                // Caps selection at the current moment so no future day can be picked.
                mDateFrom.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                mDateFrom.show();
            });
            to_Date.setOnClickListener(view12 -> {

                //current date
                final Calendar calendar = Calendar.getInstance();
                int yy = calendar.get(Calendar.YEAR);
                int mm = calendar.get(Calendar.MONTH);
                int dd = calendar.get(Calendar.DATE);
                DatePickerDialog mDateTo = new DatePickerDialog(getContext(), (datePicker, year12, month12, dayOfMonth) -> to_Date.setText(year12 + "-" + String.format("%02d", month12 + 1) + "-" + String.format("%02d", dayOfMonth)), yy, mm, dd);
                // Same cap for the end date as for the start date.
                mDateTo.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                mDateTo.show();

            });

            //clicking select button
            Button select_btn = dialogView.findViewById(R.id.select_btn);
            Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
            select_btn.setOnClickListener(view13 -> {

                // Both fields must be non-empty. setError marks the first missing one, and the
                // dialog stays open.
                if (from_Date.getText().toString().equals("")) {
                    from_Date.setError("Please select From Date");
                } else if (to_Date.getText().toString().equals("")) {
                    to_Date.setError("Please select To Date");
                } else {
                    fromDate = from_Date.getText().toString();
                    toDate = to_Date.getText().toString();
                    // The search starts with the new dates before the dialog is closed.
                    searchTransactions();
                    alertDialog.dismiss();
                }
            });
            btn_cancel.setOnClickListener(view14 -> alertDialog.dismiss());
            alertDialog.show();
        });

        return v;
    }

    private void searchTransactions() {
        // Spinner is shown for the whole request and hidden once a reply has been parsed.
        progressBar.setVisibility(View.VISIBLE);
        // Clearing first, and dropping a search still pending, makes each search replace the
        // earlier rows instead of appending to them.
        list.clear();
        if (Adapter != null) {
            Adapter.notifyDataSetChanged();
        }
        // Concatenated directly, with no separator added between the base and the file name.
        String url = jspPort1 + "AEPS_transaction.jsp";
        RequestQueue queue = JsonPost.sharedQueue(getContext());
        queue.cancelAll(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                        // A new adapter over the same list is set on every reply. Because list was
                        // cleared when the search started, it holds only this reply's rows.
                        Adapter = new ReportTransactionAdapter(list, getContext());
                        recyclerView.setAdapter(Adapter);
                        Adapter.notifyDataSetChanged();

                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // An empty data array shows a No Data Found dialog and leaves the list
                        // empty.
                        if (jsonArray.length() == 0) {
                            AlertDialog.Builder build = new AlertDialog.Builder(getContext())
                                    .setTitle("Aeps Transactions")
                                    .setMessage("No Data Found.")
                                    .setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());
                            build.show();
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object;
                                object = jsonArray.getJSONObject(i);
                                ReportTransactionData recharge = new ReportTransactionData();

                                // getString throws JSONException when a key is missing, which
                                // leaves the loop. Rows added before that point stay in the list.
                                recharge.msg = object.getString("msg");
                                recharge.product = object.getString("product");
                                recharge.amount = object.getString("amount");
                                recharge.utr = object.getString("utr");
                                recharge.transTime = object.getString("transTime");
                                recharge.beneName = object.getString("beneName");
                                recharge.orderID = object.getString("orderID");
                                recharge.bankName = object.getString("bankName");
                                recharge.tid = object.getString("tid");
                                recharge.beneMobile = object.getString("beneMobile");
                                recharge.status = object.getString("status");

                                list.add(recharge);
                                Adapter.notifyDataSetChanged();
                            }
                        }
                        // Spinner is hidden after the rows are added, for both empty and non-empty
                        // replies.
                        progressBar.setVisibility(View.INVISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                volleyError -> {
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("from", fromDate);
                params.put("to", toDate);
                params.put("user", userid);
                return params;
            }
        };
        // Waits 300000 ms (five minutes) per attempt with one retry and a backoff multiplier of
        // 1.0, so the retry also waits five minutes, about ten minutes at worst.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        // This tag is what cancelAll(this) matches when the next search starts.
        postRequest.setTag(this);
        queue.add(postRequest);
    }

    private void Retailer_data() {
        // Missing keys read as empty strings.
        SharedPreferences sharedPreferences_details = requireActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid = sharedPreferences_details.getString("userId", "");
        registerMobileNumber = sharedPreferences_details.getString("registerMobileNumber", "");
        jspPort1 = sharedPreferences_details.getString("jspPort", "");
        jspString1 = sharedPreferences_details.getString("jspString", "");
        phpString1 = sharedPreferences_details.getString("phpString", "");
    }
}
