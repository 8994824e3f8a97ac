/*
 * Screen that loads a user's sales report for a date range from a server and shows it as a list.
 * onCreate reads the user id from shared preferences, sets today as both ends of the range and
 * loads at once. The toolbar icon offers Today, Week, Current Month, Previous Month and Custom
 * ranges, and each choice rewrites the shared fromDate and toDate fields before calling
 * searchTransactions. searchTransactions clears the shared list, posts a request and, on reply,
 * refills the list that SalesReportAdapter displays. Dates travel as yyyy-MM-dd strings.
 */
package com.services.pelsato.SalesReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.UtilityTranscations.UtilityData;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesReportActivity extends AppCompatActivity {

    Toolbar toolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * jspString is the URL prefix that searchTransactions joins with salesReports.jsp. fromDate
     * and toDate hold the current range as yyyy-MM-dd, and every request reads them.
     */
    String jspString, phpString, sessionUserId, registrationId, fromDate, toDate;
    ProgressBar progressBar;
    ImageView transactions;
    /**
     * Today's day, zero-based month and year, refreshed by onCreate and by the Today choice.
     */
    int day, month, year;
    /**
     * Shared with SalesReportAdapter by reference, so clearing or adding here changes what the
     * list shows once the adapter is notified.
     */
    ArrayList<UtilityData> list = new ArrayList<UtilityData>();
    RecyclerView recyclerView;
    /**
     * Null until the first response arrives, which is why searchTransactions checks it before
     * notifying.
     */
    SalesReportAdapter Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report);


        PhpValue phpValue = new PhpValue();
        phpString = phpValue.stringFromPhp();

        JspValue jstValue = new JspValue();
        jspString = jstValue.stringFromJsp();

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow. The navigation listener below closes the screen rather than opening
        // a parent screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle(Html.fromHtml("<small>Sales Report</small>"));
        progressBar = (ProgressBar)findViewById(R.id.progress);
        transactions = (ImageView)findViewById(R.id.transactions);

        // Must run before searchTransactions, which puts sessionUserId into the request URL. With
        // no stored user, the id is an empty string.
        sessionData();
        Calendar calender = Calendar.getInstance();
        day = calender.get(Calendar.DAY_OF_MONTH);
        month = calender.get(Calendar.MONTH);
        year = calender.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added, and %02d pads to two digits: month index
        // 0 and day 7 become -01-07. Both ends are today, so the first load covers a single day.
        fromDate = year+"-"+String.format("%02d",(month+1))+"-" +String.format("%02d",(day));
        toDate = year+"-"+String.format("%02d",(month+1))+"-" +String.format("%02d",(day));
        searchTransactions();

        // The swipe spinner is stopped straight after a new search starts. The progress bar shows
        // loading instead, and the new request cancels any older one.
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchTransactions();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        transactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a range list whose choices act as soon as one is tapped, with no confirm
                // button.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(SalesReportActivity.this
                );
                builder.setTitle("Sales Report");
                // Item 0 is shown checked each time the list opens, whatever range was chosen
                // before. The value of which is the tapped item's position in this array.
                builder.setSingleChoiceItems(new String[]{"Today","Week","Current Month","Previous Month","Custom"},0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which)
                        {
                            // Same computation as in onCreate. It also rewrites the day, month and
                            // year fields.
                            case 0:
                                Calendar calender = Calendar.getInstance();
                                day = calender.get(Calendar.DAY_OF_MONTH);
                                month = calender.get(Calendar.MONTH);
                                year = calender.get(Calendar.YEAR);
                                fromDate = year+"-"+String.format("%02d",(month+1))+"-" +String.format("%02d",(day));
                                toDate = year+"-"+String.format("%02d",(month+1))+"-" +String.format("%02d",(day));
                                Log.e("Today",fromDate+"  "+toDate);
                                searchTransactions();
                                dialog.dismiss();
                                break;
                            case 1:
                                Calendar calender1 = Calendar.getInstance();
                                // calendar1 stays on today and becomes the end of the range.
                                Calendar calendar1 = Calendar.getInstance();
                                // Steps back to the most recent Sunday, or stays on today if it
                                // is Sunday. The range ends today.
                                calender1.add(Calendar.DATE, Calendar.SUNDAY - calender1.get(Calendar.DAY_OF_WEEK));
                                // On a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so the offset
                                // is -3 and the range starts three days back. Adding a negative
                                // day count across a month or year boundary rolls the month and
                                // year as well.
                                int calender1year = calender1.get(Calendar.YEAR);
                                int calender1month = calender1.get(Calendar.MONTH);
                                int calender1Day = calender1.get(Calendar.DAY_OF_MONTH);

                                fromDate=calender1year+"-"+String.format("%02d",(calender1month+1))+"-" +String.format("%02d",(calender1Day));
                                toDate=calendar1.get(Calendar.YEAR)+"-"+String.format("%02d",(calendar1.get(Calendar.MONTH)+1))+"-" +String.format("%02d",(calendar1.get(Calendar.DAY_OF_MONTH)));
                                Log.e("Week",fromDate+" : "+toDate);
                                searchTransactions();
                                dialog.dismiss();
                                break;
                            case 2:
                                Calendar calender3 = Calendar.getInstance();
                                Calendar calendar3 = Calendar.getInstance();
                                // Moves calender3 to the first day of the current month, while
                                // calendar3 stays on today, so the range runs from that first day
                                // up to today.
                                calender3.set(Calendar.DAY_OF_MONTH, calender3.getActualMinimum(Calendar.DAY_OF_MONTH));
                                int calenderMonthYear = calender3.get(Calendar.YEAR);
                                int calenderMonth = calender3.get(Calendar.MONTH);
                                int calenderDay = calender3.get(Calendar.DAY_OF_MONTH);

                                fromDate=calenderMonthYear+"-"+String.format("%02d",(calenderMonth+1))+"-" +String.format("%02d",(calenderDay));
                                toDate=calendar3.get(Calendar.YEAR)+"-"+String.format("%02d",(calendar3.get(Calendar.MONTH)+1))+"-" +String.format("%02d",(calendar3.get(Calendar.DAY_OF_MONTH)));
                                Log.e("Month",fromDate+" : "+toDate);
                                searchTransactions();
                                dialog.dismiss();
                                break;
                            case 3:
                                // calendar4 ends on the last day of the previous month, calender4 starts on its first day
                                Calendar calendar4 = Calendar.getInstance(),calender4 = Calendar.getInstance();
                                // Setting day 1 and then subtracting one day lands on the last day
                                // of the previous month, crossing into the prior year in January.
                                // For a day in March, this gives the last day of February, the
                                // 28th or the 29th depending on the year.
                                calendar4.set(Calendar.DAY_OF_MONTH, 1);
                                calendar4.add(Calendar.DATE, -1);

                                // Same two steps, then day 1 again, which gives the first day of
                                // that previous month.
                                calender4.set(Calendar.DAY_OF_MONTH, 1);
                                calender4.add(Calendar.DATE, -1);
                                calender4.set(Calendar.DAY_OF_MONTH, 1);

                                int calendarYear = calendar4.get(Calendar.YEAR);
                                int calendarMonth = calendar4.get(Calendar.MONTH);
                                int calendarDate = calendar4.get(Calendar.DAY_OF_MONTH);

                                fromDate=calender4.get(Calendar.YEAR)+"-"+String.format("%02d",(calender4.get(Calendar.MONTH)+1))+"-" +String.format("%02d",(calender4.get(Calendar.DAY_OF_MONTH)))
                                ;
                                toDate=calendarYear+"-"+String.format("%02d",(calendarMonth+1))+"-" +String.format("%02d",(calendarDate));
                                Log.e("Previous month",fromDate+" : "+toDate);
                                searchTransactions();
                                dialog.dismiss();
                                break;
                            case 4:
                                // The custom range is picked in a bottom sheet with two date
                                // fields, and each field opens a date picker when clicked.
                                View customView = getLayoutInflater().inflate(R.layout.wallet_transaction_date_dialog, null);
                                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SalesReportActivity.this, R.style.BottomSheetDialogTheme);
                                bottomSheetDialog.setContentView(customView);
                                final EditText from_Date = (EditText)bottomSheetDialog.findViewById(R.id.from_date);
                                final EditText to_Date = (EditText)bottomSheetDialog.findViewById(R.id.to_date);
                                from_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar calendar = Calendar.getInstance();
                                        int year = calendar.get(Calendar.YEAR);
                                        int month = calendar.get(Calendar.MONTH);
                                        int day = calendar.get(Calendar.DATE);

                                        // The picker's month is zero-based too, so it gets the
                                        // same +1 and padding before being written into the field.
                                        final DatePickerDialog dialog = new DatePickerDialog(SalesReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                                from_Date.setText(year+"-"+String.format("%02d",(month+1))+"-" +String.format("%02d",(day)));
                                            }
                                        },year,month,day);
                                        // Caps the picker at the current time, so days after today
                                        // cannot be picked.
                                        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                                        dialog.show();
                                    }
                                });
                                to_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar calendar = Calendar.getInstance();
                                        int year = calendar.get(Calendar.YEAR);
                                        int month = calendar.get(Calendar.MONTH);
                                        int day = calendar.get(Calendar.DATE);

                                        final DatePickerDialog dialog = new DatePickerDialog(SalesReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                                to_Date.setText(year+"-"+String.format("%02d",(month+1))+"-" +String.format("%02d",(day))) ;
                                            }
                                        },year,month,day);
                                        // Same cap as the from field, so neither end of the range
                                        // can be later than today.
                                        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                                        dialog.show();
                                    }
                                });
                                Button select_btn = (Button)bottomSheetDialog.findViewById(R.id.select_btn);
                                Button btn_cancel = (Button)bottomSheetDialog.findViewById(R.id.btn_cancel);

                                select_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Both fields must hold text. Only then does their
                                        // content, as written by the pickers, become fromDate and
                                        // toDate, a search start and the sheet close.
                                        if (!from_Date.getText().toString().equals("") && !to_Date.getText().toString().equals("")) {
                                            fromDate = from_Date.getText().toString();
                                            toDate = to_Date.getText().toString();
                                            Log.e("Custom",fromDate+"  "+toDate);
                                            searchTransactions();
                                            bottomSheetDialog.dismiss();
                                        } else {
                                            // When a date is missing, the sheet stays open so the
                                            // user can finish picking.
                                            new MaterialAlertDialogBuilder(SalesReportActivity.this)
                                                    .setTitle("Rio Pay")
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
                                    }
                                });
                                btn_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomSheetDialog.dismiss();
                                    }
                                });
                                bottomSheetDialog.show();
                                // Closes only the range list. The bottom sheet shown just above
                                // stays open and starts its own search.
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                AlertDialog alertDialog = builder.create();
                // Touching outside does not close the range list, so it normally closes through a
                // choice.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });
    }

    /**
     * Empties the list and refreshes the adapter before the request, so old rows disappear at
     * once. It then shows the range in the subtitle and posts the request. New rows arrive only
     * through the response listener.
     */
    private void searchTransactions() {
        progressBar.setVisibility(View.VISIBLE);
        list.clear();
        if (Adapter != null) {
            Adapter.notifyDataSetChanged();
        }
        toolbar.setSubtitle(Html.fromHtml("<small>"+fromDate+" to "+toDate+"</small>"));
        JSONObject obj = new JSONObject();
        try {
            obj.put("from", fromDate);
            obj.put("to", toDate);
            obj.put("userid", sessionUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The range and user id travel as query parameters in the URL of this POST, and no request
        // body is set.
        String url = jspString+"salesReports.jsp?userid="+ sessionUserId+"&from="+fromDate+"&to="+toDate;
        RequestQueue queue = JsonPost.screenQueue(this);
        final StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Each response attaches a fresh adapter over the same list, which also sets
                    // the Adapter field that later searches notify.
                    recyclerView = (RecyclerView)findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(SalesReportActivity.this));
                    Adapter = new SalesReportAdapter(list,SalesReportActivity.this);
                    recyclerView.setAdapter(Adapter);
                    Adapter.notifyDataSetChanged();

                    // The reply must be a JSON object with a data array. Anything else throws
                    // JSONException, and the catch only hides the progress bar.
                    JSONObject obj = new JSONObject(response);
                    JSONArray jsonArray = obj.getJSONArray("data");
                    // An empty array leaves the list empty and only shows a message.
                    if (obj.getJSONArray("data").length()==0) {
                        new MaterialAlertDialogBuilder(SalesReportActivity.this)
                                .setTitle("Sales Report")
                                .setMessage("No data found are selected date")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }else {
                        for (int i=0;i<jsonArray.length();i++){
                            // Each row needs all eight keys. getString throws on a missing key,
                            // which stops the loop while the rows already added stay on screen.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            UtilityData utilityData = new UtilityData();

                            utilityData.OperatorSales = jsonObject.getString("Operator");
                            utilityData.GSTDeductedSales = jsonObject.getString("GSTDeducted");
                            utilityData.TDSDeductedSales = jsonObject.getString("TDSDeducted");
                            utilityData.SnoSales = jsonObject.getString("Sno");
                            utilityData.ServiceSales = jsonObject.getString("Service");
                            utilityData.TotalSuccessSales = jsonObject.getString("TotalSuccess");
                            utilityData.NetEarningSales = jsonObject.getString("NetEarning");
                            utilityData.TotalSalesSales = jsonObject.getString("TotalSales");
                            list.add(utilityData);
                            // Notifying after every row redraws the whole list each time. The end
                            // state is the same as one notify after the loop.
                            Adapter.notifyDataSetChanged();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(SalesReportActivity.this, "Unable to load sales report", Toast.LENGTH_SHORT).show();
            }
        });
        // Sets a 300000 ms (five minute) timeout and one retry. The backoff multiplier of 1.0
        // means the retry keeps the same timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        // Cancels any earlier request tagged with this activity, so a late answer for an old range
        // cannot refill the list. This must come before the new request is added, or the new
        // request would be cancelled as well.
        queue.cancelAll(this);
        jsonObjectRequest.setTag(this);
        queue.add(jsonObjectRequest);
    }
    /**
     * Reads the stored user id and registration id. A missing key yields an empty string rather
     * than null.
     */
    private void sessionData() {
        SharedPreferences preferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId =  preferences.getString("userID", "");
        registrationId =  preferences.getString("regID", "");
    }
}
