/*
 * Shows the signed-in retailer's wallet ledger for a date range as a scrolling list. On creation
 * it reads the user id and server base URL from the "retailer_details" preferences, sets both
 * dates to today as yyyy-MM-dd, and posts them to aeps_wallet.jsp. A toolbar icon opens a dialog
 * where two date pickers choose a new range, and Select runs the search again. Each reply's "data"
 * array is turned into WalletReportData rows in one shared list, which a WalletReportAdapter
 * created for each reply displays. The date fields, user id and list are state shared between the
 * UI listeners and the request callbacks.
 */
package com.PelsaTo.AepsService.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.services.pelsato.JsonPost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletReport extends Fragment {
    /**
     * jspPort1 is the prefix that "aeps_wallet.jsp" is appended to, and userid is sent as "user";
     * both are loaded by Retailer_data. fromDate and toDate hold yyyy-MM-dd strings sent as "from"
     * and "to".
     */
    String jspPort1,jspString1,phpString1,registerMobileNumber,fromDate,toDate,userid;
    /**
     * Today's date parts, read once in onCreateView; month holds the zero-based Calendar value.
     */
    int day,month,year;
    RecyclerView recyclerView;
    /**
     * Stays null until the first reply arrives, which is why searchTransactions checks it before
     * notifying.
     */
    WalletReportAdapter Adapter;
    Toolbar toolbar;
    ProgressBar progressBar;
    ImageView transactions;
    /**
     * The same list object is handed to each new adapter, so clearing it or adding to it changes
     * what the adapter shows once it is notified.
     */
    ArrayList<WalletReportData> list = new ArrayList<>();

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_wallet_report, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This runs after home-as-up is enabled, which is the step that gives the toolbar a
        // navigation icon; before that, getNavigationIcon can return null.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up returns to the previous back-stack entry instead of finishing the activity.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
        progressBar = (ProgressBar)view.findViewById(R.id.progress);
        transactions = view.findViewById(R.id.transactions);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclervieww);
        // This must run before searchTransactions, which builds the URL from jspPort1 and posts
        // userid. With no saved preferences both are empty, and the URL becomes just
        // "aeps_wallet.jsp".
        Retailer_data();
        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DATE);
        month = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);
        // MONTH is zero-based, hence the +1, and %02d pads to two digits: MONTH 2 with DATE 5
        // gives year-03-05. Both ends of the range start as today, so the first load covers a
        // single day.
        fromDate = year+"-"+ String.format("%02d",(month+1))+"-"+String.format("%02d",day);
        toDate = year+"-"+ String.format("%02d",(month+1))+"-"+String.format("%02d",day);
        // The first search runs without the dialog, so the screen opens already showing today's
        // entries.
        searchTransactions();

        transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                // The layout is inflated fresh on each tap, so both fields start empty every time
                // and earlier picks are not kept.
                final View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.wallet_transaction_date_dialog, null);
                alertDialog.setView(dialogLayout);
                final  AlertDialog dialog = alertDialog.create();

                final EditText from_Date = (EditText)dialogLayout.findViewById(R.id.from_date);
                final EditText to_Date = (EditText)dialogLayout.findViewById(R.id.to_date);

                from_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar currentDate = Calendar.getInstance();
                        int date = currentDate.get(Calendar.DATE);
                        int month = currentDate.get(Calendar.MONTH);
                        int year = currentDate.get(Calendar.YEAR);
                        // The picker always opens on today, not on the date already in the field.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                                        // The listener's month is zero-based too, so it is shifted
                                        // before formatting into the same yyyy-MM-dd form as the
                                        // defaults.
                                        month = month + 1;
                                        from_Date.setText(year+"-"+ String.format("%02d",(month))+"-"+String.format("%02d",date));

                                    }
                                }, year, month, date);
                        // Caps the picker at the current moment, so no future date can be chosen.
                        datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
                        datePickerDialog.show();
                    }
                });

                to_Date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Calendar currentDate = Calendar.getInstance();
                        int date = currentDate.get(Calendar.DATE);
                        int month = currentDate.get(Calendar.MONTH);
                        int year = currentDate.get(Calendar.YEAR);
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                                        month = month + 1;
                                        to_Date.setText(year+"-"+ String.format("%02d",(month))+"-"+String.format("%02d",date));
                                    }
                                }, year, month, date);
                        datePickerDialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());

                        datePickerDialog.show();
                    }
                });

                Button select_btn = dialogLayout.findViewById(R.id.select_btn);
                Button btn_cancel = dialogLayout.findViewById(R.id.btn_cancel);

                select_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only emptiness is checked here; an empty field gets an inline error and
                        // the dialog stays open.
                        if (from_Date.getText().toString().equals("")) {
                            from_Date.setError("Please select From Date");
                        } else if(to_Date.getText().toString().equals("")){
                            to_Date.setError("Please select To Date");
                        } else {
                            // The fields are updated before searchTransactions because getParams
                            // reads them when the request body is built.
                            fromDate = from_Date.getText().toString();
                            toDate = to_Date.getText().toString();
                            searchTransactions();
                            dialog.dismiss();
                        }
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        return view;
    }

    private void searchTransactions(){
        // The bar is hidden only after a reply is parsed without a JSON error; neither the error
        // listener nor a parse failure hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Emptied before sending, and a search still pending is dropped, so rows from an earlier
        // range never mix with the new reply.
        list.clear();
        if (Adapter != null) {
            Adapter.notifyDataSetChanged();
        }
        // This is plain concatenation, so jspPort1 must already end with a path separator.
        String port = jspPort1+"aeps_wallet.jsp";
        RequestQueue requestQueue = JsonPost.sharedQueue(getContext());
        // Matches by the tag set just before the request is added, so only this fragment's
        // requests are cancelled.
        requestQueue.cancelAll(this);
        StringRequest request = new StringRequest(Request.Method.POST, port, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A layout manager and a new adapter over the shared list are installed on
                    // every reply, replacing whatever was set before.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    Adapter = new WalletReportAdapter(list, getContext());
                    recyclerView.setAdapter(Adapter);
                    Adapter.notifyDataSetChanged();

                    // A reply without a "data" array throws here and goes to the catch, as does a
                    // body that is not a JSON object at the parse above.
                    JSONArray array = object.getJSONArray("data");

                    // An empty array leaves the list empty and shows a "No Data Found." alert; the
                    // progress bar is still hidden below.
                    if (object.getJSONArray("data").length()==0){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                                .setTitle("Aeps Transactions")
                                .setMessage("No Data Found.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();

                    }else{
                        for (int i = 0; i < array.length(); i++){
                            // getString throws JSONException on any missing key and jumps to the
                            // catch. Rows parsed so far stay in the list, and the progress bar
                            // stays visible.
                            JSONObject jsonObject = array.getJSONObject(i);
                            WalletReportData data = new WalletReportData();
                            data.setAmount(jsonObject.getString("amount"));
                            data.setTds(jsonObject.getString("tds"));
                            data.setOpr_tid(jsonObject.getString("opr_tid"));
                            data.setServcie_type(jsonObject.getString("servcie_type"));
                            data.setCls_bal(jsonObject.getString("cls_bal"));
                            data.setOptional2(jsonObject.getString("optional2"));
                            data.setTid(jsonObject.getString("tid"));
                            data.setOptional1(jsonObject.getString("optional1"));
                            data.setEarned_comm(jsonObject.getString("earned_comm"));
                            data.setPay_type(jsonObject.getString("pay_type"));
                            data.setRefID(jsonObject.getString("refID"));
                            data.setAccount(jsonObject.getString("account"));
                            data.setRemarks(jsonObject.getString("remarks"));
                            data.setOpn_bal(jsonObject.getString("opn_bal"));
                            data.setTimeStamp(jsonObject.getString("timeStamp"));

                            list.add(data);
                            // Notifies after each row, so the list redraws as rows arrive rather
                            // than once at the end.
                            Adapter.notifyDataSetChanged();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    // The failure is only logged; the user sees no message.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body, so it sends the field values
                // current at that moment; a missing userid is sent as "".
                Map<String, String> MyData = new HashMap<String, String>();
                        MyData.put("from", fromDate);
                        MyData.put("to", toDate);
                        MyData.put("user", userid);
                return MyData;
            }
        };
        // 300000 ms gives a five-minute timeout per attempt. The library's default retry count
        // applies, and a multiplier of 1.0 keeps each retry's timeout at five minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // This tag is what cancelAll(this) matches on the next search.
        request.setTag(this);
        requestQueue.add(request);
    }

    private void Retailer_data(){
        // Every value defaults to "" when its key is absent from the private "retailer_details"
        // preferences.
        SharedPreferences sp1 = getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid = sp1.getString("userId", "");
        registerMobileNumber = sp1.getString("registerMobileNumber", "");
        jspPort1 = sp1.getString("jspPort", "");
        jspString1 = sp1.getString("jspString", "");
        phpString1 = sp1.getString("phpString", "");
    }
}
