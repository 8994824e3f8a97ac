/*
 * Loads margin entries for operators from a server, lists them, and lets the user narrow the list
 * by category tab or by search text. onCreate reads the stored user id and builds the request URL
 * from a prefix returned by the native library. It then calls viewPlan, which POSTs the user id
 * with Volley and parses the JSON reply into rows and a list of categories. tablayoutt then adds
 * one tab per distinct category. Tab selection and search text both go through filter, which
 * always starts from the full row list and hands the matching subset to the adapter.
 */
package com.services.pelsato;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.RecyclerAdapter.BBPSCommercialAdapter;
import com.services.pelsato.RecyclerData.BBPSCommercialData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCommercial extends AppCompatActivity {

    /**
     * Holds every row parsed from the reply. filter searches this list, never its own earlier
     * result, so a tab and a search never narrow each other.
     */
    ArrayList<BBPSCommercialData> list = new ArrayList<>();
    TabLayout tabLayout;
    String mobile_circle, dth_opr, mobile_spkey;
    RecyclerView recyclerView;
    Toolbar toolbar;
    /**
     * Holds the category of each row in reply order, duplicates included; tablayoutt reduces it to
     * distinct tab names.
     */
    ArrayList<String> ar = new ArrayList<>();
    BBPSCommercialAdapter adapter;
    ProgressBar progressBar;
    String phpString,jspString;
    String registrationId,sessionUserId;
    String url;
    JSONObject postData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbpscommercial);
        phpString=new PhpValue().stringFromPhp();
        jspString=new JspValue().stringFromJsp();

        toolbar = findViewById(R.id.toolbar5);
        // sessionData must run before viewPlan, because getParams reads sessionUserId when the
        // request is sent. A missing preference sends an empty userid.
        sessionData();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        progressBar=findViewById(R.id.progress);
        tabLayout=findViewById(R.id.tabLayout_viewplan);
        // viewPlan reads this field, so it must be set before that call.
        url=jspString+"BBPS/bbps_commercials.jsp";
        viewPlan();

        // The listener is attached before any tab exists, because tabs are added only when the
        // reply arrives on the main thread after onCreate. As a result, the automatic selection of
        // the first tab added also runs filter.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is a category string, so selecting a tab keeps rows whose category
                // or operator contains it, ignoring case.
                String tabtext = tab.getText().toString();
                filter(tabtext);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the progress bar, POSTs the user id, and builds the adapter, rows and tabs from the
     * reply. The adapter does not exist until a reply arrives, which is why filter checks for
     * null.
     */
    private void viewPlan(){
        Log.e("us", url);
        progressBar.setVisibility(View.VISIBLE);

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("View Plan Response", "" + response);
                try {
                    // The RecyclerView and adapter are created here on each reply rather than in
                    // onCreate; until then adapter stays null.
                    recyclerView = findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(BBPSCommercial.this));
                    adapter = new BBPSCommercialAdapter(list, BBPSCommercial.this);
                    recyclerView.setAdapter(adapter);

                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared case-insensitively; any other value shows a generic
                    // alert, as does a missing status key.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject interiorobject = jsonArray.getJSONObject(i);
                            // A row's category is recorded before its other keys are read. A row
                            // that throws on margin, marginType or operator has therefore already
                            // left its category in ar, so that category still gets a tab.
                            ar.add(interiorobject.getString("Category"));

                            BBPSCommercialData recyclerData = new BBPSCommercialData();
                            // All four keys are required. A row missing one throws, ending the
                            // loop; the earlier rows stay and get their tabs.
                            recyclerData.margin  = interiorobject.getString("margin");
                            recyclerData.Category = interiorobject.getString("Category");
                            recyclerData.marginType = interiorobject.getString("marginType");
                            recyclerData.operator = interiorobject.getString("operator");
                            list.add(recyclerData);
                            // The adapter is told after every row, so a reply of n rows causes n
                            // full refreshes.
                            adapter.notifyDataSetChanged();
                        }
                            progressBar.setVisibility(View.INVISIBLE);
                            // Tabs are built only after the whole array is read. For categories
                            // Water, Gas, Water the tabs are Water then Gas, and the first one
                            // added is selected at once, filtering the list to Water.
                            tablayoutt();
                    }else {
                        new AlertDialog.Builder(BBPSCommercial.this)
                                .setTitle("BBPS Commercial")
                                .setMessage("Something Went Wrong!")
                                .setPositiveButton("OK", (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure, the progress bar is hidden and tabs are built from
                    // whatever categories were collected, then the alert is shown.
                    progressBar.setVisibility(View.INVISIBLE);
                    tablayoutt();
                    new AlertDialog.Builder(BBPSCommercial.this)
                            .setTitle("BBPS Commercial")
                            .setMessage("Something Went Wrong!")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures end here once the retry is used up. No tabs are built
                // and the list stays empty.
                progressBar.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(BBPSCommercial.this)
                        .setTitle("BBPS Commercial")
                        .setMessage("Something Went Wrong!")
                        .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userid",sessionUserId);
                return params;
            }
        };
        // Timeout of 300000 ms, one retry, backoff 1.0: the first attempt may wait 300 s, and the
        // retry's timeout grows by 300000 × 1.0 to 600 s. A silent server can therefore keep the
        // progress bar up for 15 minutes.
        sr.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        queue.add(sr);
    }

    private void tablayoutt() {
        // A LinkedHashSet drops repeated categories while keeping first-seen order. Existing tabs
        // are never removed, so a second call would add the same names again.
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(ar);
        ArrayList<String> arrayList = new ArrayList<>(linkedHashSet);
        for (String a : arrayList) {
            tabLayout.addTab(tabLayout.newTab().setText(String.valueOf(a)));
        }
    }

    private void sessionData() {
        // Absent keys give empty strings.
        SharedPreferences prefs = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = prefs.getString("userID", "");
        registrationId = prefs.getString("regID","");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) menuItem.getActionView();
        EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setHint("Search Here...");
        editText.setBackground(getResources().getDrawable(R.drawable.btn_shape_round));
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHintTextColor(getResources().getColor(R.color.white));
        // Every change of the query text refilters the list. Returning false in both callbacks
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter starts from the full list, so typed text ignores the selected tab.
                // Clearing the box passes empty text, which every row contains, so all rows come
                // back.
                filter(newText);
                return false;
            }
        });
        return true;
    }

    /**
     * Keeps rows whose operator or category contains the text, ignoring case, and passes them to
     * the adapter. For example, "elec" keeps a row with category Electricity. Before the first
     * reply the adapter is null, so typing does nothing.
     */
    private void filter(String text) {
        if (adapter == null) {
            return;
        }
        List<BBPSCommercialData> filterlist = new ArrayList<BBPSCommercialData>();

        for (BBPSCommercialData item : list) {
            if (item.getOperator().toLowerCase().contains(text.toLowerCase()) || item.getCategory().toLowerCase().contains(text.toLowerCase())) {
                filterlist.add(item);
            }
        }
        if (filterlist.isEmpty()) {
            adapter.filterList(filterlist);
        } else {
            adapter.filterList(filterlist);
        }
    }



}
