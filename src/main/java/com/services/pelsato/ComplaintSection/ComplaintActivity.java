/*
 * Shows the user's complaints in one list with three tabs that filter by case status, and labels
 * each tab with how many complaints it holds. On creation it reads the stored user id and requests
 * the full complaint list once, to count Initiated, Inprogress and Closed cases for the tab
 * labels. It also requests the Initiated list for display. Selecting a tab sets the status filter
 * and fetches again into the same shared list, and a sequence counter lets only the latest fetch's
 * response or error take effect. Both requests post to the same endpoint and differ only in
 * whether a status parameter is sent.
 */
package com.services.pelsato.ComplaintSection;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    ComplainTabLayoutAdapter adapter;

    ProgressBar progressBar;

    /**
     * Index of the selected tab, 0 until a tab is picked; the list response uses it to pick which
     * label gets a count.
     */
    int tabPosition;

    String sessionUserId,phpString,jspString,registrationId;

    ArrayList<RecentData> list = new ArrayList<>();
    RecyclerView recyclerView;
    TextView no_case;
    RecentAdapter Adapter;
    /**
     * Status sent with each list request; the tab listener sets it to Initiated, Inprogress or
     * Closed before fetching.
     */
    String caseAre = "Initiated";

    /**
     * Raised once per list request. A response or error whose captured value no longer matches
     * belongs to an older request and is dropped.
     */
    int listRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's back arrow closes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());

        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        recyclerView = findViewById(R.id.recycler_view_recent);
        no_case = findViewById(R.id.no_case);

        progressBar = findViewById(R.id.progress);
        // The user id must be loaded before either request is queued, because getParams reads it
        // when the request is sent.
        sessionData();
        // The count request and the first list request run together. Both clear the shared list
        // before sending, but only the list request fills it.
        searchTransactions12();
        searchTransactions1();
        // The tabs are added after the requests are queued. Volley delivers responses on the main
        // thread only after onCreate returns, so the tabs exist when the callbacks update their
        // labels.
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("RECENT"));
        tabLayout.addTab(tabLayout.newTab().setText("OPENED"));
        tabLayout.addTab(tabLayout.newTab().setText("CLOSED"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);



        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                tabPosition = tab.getPosition();

                // Each tab maps to the status string the server filters on and then reloads the
                // list; reselecting the current tab does nothing.
                if (tab.getPosition()==0){
                    caseAre = "Initiated";
                    searchTransactions1();

                }
                else if (tab.getPosition()==1){
                  caseAre = "Inprogress";

                    searchTransactions1();

                }
                else  if (tab.getPosition()==2){
                  caseAre = "Closed";

                    searchTransactions1();

                }


            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


    }



    private void searchTransactions1() {
       progressBar.setVisibility(View.VISIBLE);
        // The list is emptied and the old adapter told at once, so rows from the previous tab
        // vanish while the new request runs.
        list.clear();
        if (Adapter != null) {
            Adapter.notifyDataSetChanged();
        }
        // The first call from onCreate gets seq 1. Tapping OPENED and then CLOSED quickly gives 2
        // and 3; if the OPENED reply arrives last, 2 differs from 3 and that reply is ignored.
        final int seq = ++listRequestSeq;
        String URL = jspString+"complain/getUserComplainList.jsp";
        RequestQueue Queue = JsonPost.screenQueue(this);
        StringRequest request = new StringRequest(StringRequest.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (seq != listRequestSeq) {
                    return;
                }
                try {
                    // The spinner is hidden before parsing, so it also disappears when the
                    // response fails to parse.
                    progressBar.setVisibility(View.GONE);


                    JSONObject jsonObject = new JSONObject(response);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ComplaintActivity.this));
                    // A fresh adapter over the shared list is attached on each reply, and rows
                    // appear as the loop below adds them.
                    Adapter = new RecentAdapter (list,ComplaintActivity.this);
                    recyclerView.setAdapter(Adapter);
                    Adapter.notifyDataSetChanged();


                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // With no items, the no-cases text shows and the tab label keeps its previous
                    // count.
                    if(jsonObject.getJSONArray("data").length() == 0){


                        no_case.setVisibility(View.VISIBLE);
                    }else {
                        no_case.setVisibility(View.GONE);

                        // Only the selected tab's label is refreshed, with this response's item
                        // count; five Inprogress items give OPENED(5).
                        if (tabPosition==0) {
                            tabLayout.getTabAt(0).setText("RECENT(" + jsonArray.length() + ")");
                        }
                        else if (tabPosition==1) {
                            tabLayout.getTabAt(1).setText("OPENED(" + jsonArray.length() + ")");
                        }
                        else if (tabPosition==2) {
                            tabLayout.getTabAt(2).setText("CLOSED(" + jsonArray.length() + ")");
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            RecentData spintodata = new RecentData();


                            // A missing key throws JSONException and stops parsing at that item;
                            // rows already added stay shown.
                            spintodata.transaction_id = jsonObject1.getString("transaction_id");
                            spintodata.requestTime = jsonObject1.getString("requestTime");
                            spintodata.opn_remarks = jsonObject1.getString("opn_remarks");
                            spintodata.trans_date = jsonObject1.getString("trans_date");
                            spintodata.complaintID = jsonObject1.getString("complaintID");
                            spintodata.opr_tid = jsonObject1.getString("opr_tid");
                            spintodata.transactionStatus = jsonObject1.getString("transactionStatus");
                            spintodata.provider = jsonObject1.getString("provider");
                            spintodata.caseStatus = jsonObject1.getString("caseStatus");
                            spintodata.account = jsonObject1.getString("account");
                            spintodata.subject = jsonObject1.getString("subject");
                            list.add(spintodata);
                            Adapter.notifyDataSetChanged();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }




            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A stale error is ignored just like a stale response, so it cannot hide the
                // spinner of a newer request.
                if (seq != listRequestSeq) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                if (Adapter != null) {
                    Adapter.notifyDataSetChanged();
                }
                // A failure shows both the no-cases text and a short toast.
                no_case.setVisibility(View.VISIBLE);
                Toast.makeText(ComplaintActivity.this, "Could not load complaints", Toast.LENGTH_SHORT).show();


            }

        }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                // Read at send time, so it carries the status the tab listener set just before
                // this request was made.
                params.put("status", caseAre);


                return params;
            }
        };
        // Allows five minutes per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.MINUTES.toMillis(5),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Queue.add(request);
    }

    private void sessionData() {
        // Uses the same preferences as ClosedFragment; missing entries become empty strings.
        SharedPreferences preferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = preferences.getString("userID", "");
        registrationId = preferences.getString("regID", "");
    }

    /**
     * Fetches every complaint of the user, with no status parameter, only to count them per status
     * for the tab labels; it never adds to the list.
     */
    private void searchTransactions12() {
        list.clear();
        String URL = jspString+"complain/getUserComplainList.jsp";
        RequestQueue Queue = JsonPost.screenQueue(this);
        StringRequest request = new StringRequest(StringRequest.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Counters for Initiated, Inprogress and Closed, compared ignoring case; a
                    // caseStatus that matches none of them is not counted.
                    int count1=0,count2=0,count3=0;


                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        if (jsonObject1.getString("caseStatus").equalsIgnoreCase("Initiated")){count1 += 1;}
                        else if (jsonObject1.getString("caseStatus").equalsIgnoreCase("Inprogress")){ count2 +=1;}
                        else if (jsonObject1.getString("caseStatus").equalsIgnoreCase("Closed")){count3 +=1;}

                    }
                    // All three labels are overwritten, so two Initiated and one Closed item give
                    // RECENT(2), OPENED(0), CLOSED(1). This can replace a count the list request
                    // set earlier, or be replaced by it.
                    tabLayout.getTabAt(0).setText("RECENT(" +count1+ ")");
                    tabLayout.getTabAt(1).setText("OPENED(" +count2+ ")");
                    tabLayout.getTabAt(2).setText("CLOSED(" +count3+ ")");




                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the labels keep the plain names set in onCreate unless the
            // list request adds a count.
            @Override
            public void onErrorResponse(VolleyError error) {


            }

        }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);


                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.MINUTES.toMillis(5),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Queue.add(request);
    }
}
