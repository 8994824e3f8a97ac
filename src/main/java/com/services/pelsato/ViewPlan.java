/*
 * Fetches and shows recharge plans, mobile or DTH as chosen by the "mobileDth" extra, with one tab
 * per plan category and a search box. onCreate picks the endpoint and JSON body from the extras,
 * then viewPlan posts it and, on erCode 101, turns each "pack" entry into a ViewPlanData in list
 * while recording its category in ar. After the loop, tablayoutt makes one tab per distinct
 * category. Selecting a tab or typing a query runs filter over list, which hands the matches to
 * the adapter. url and postData are shared fields that onCreate must set before viewPlan reads
 * them.
 */
package com.services.pelsato;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.RecyclerAdapter.RecyclerViewPlanAdapter;
import com.services.pelsato.RecyclerData.ViewPlanData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPlan extends AppCompatActivity {
    RecyclerView recyclerView;
    String mobile_Dth,dth_opr,mobile_circle,mobile_spkey;
    TabLayout tabLayout;
    RecyclerViewPlanAdapter recyclerview_viewplan;
    ProgressBar progressBar;
    Toolbar toolbar;
    /**
     * All loaded plans; filter always works from this full list.
     */
    ArrayList<ViewPlanData> list = new ArrayList<>();
    /**
     * One category per plan, in response order and with repeats, consumed by tablayoutt.
     */
    ArrayList<String> ar = new ArrayList<>();
    String phpString;
    String jspString;
    String url;
    JSONObject postData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_plan);
        PhpValue phpValue=new PhpValue();
        phpString = phpValue.stringFromPhp();
        JspValue jspValue=new JspValue();
        jspString=jspValue.stringFromJsp();
        toolbar=findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        // The back arrow and the navigation click both just finish the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressBar=(ProgressBar)findViewById(R.id.progress);
        tabLayout=(TabLayout)findViewById(R.id.tabLayout_viewplan);
        mobile_Dth=getIntent().getStringExtra("mobileDth");
        // Mobile plans need the circle and operator spkey; "1" posts {circle, opr} to
        // getMobilePlan.php.
        if (mobile_Dth.equals("1")){
            mobile_spkey=getIntent().getStringExtra("spkey");
            mobile_circle=getIntent().getStringExtra("circle");
            postData = new JSONObject();
            try {
                postData.put("circle",mobile_circle);
                postData.put("opr",mobile_spkey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            url=phpString+"getMobilePlan.php";
            viewPlan();
        }
        else if(mobile_Dth.equals("2")){
            dth_opr=getIntent().getStringExtra("operatorCode");
            postData=new JSONObject();
            try {
                postData.put("opr",dth_opr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            url=phpString+"getDthPlan.php";
            viewPlan();

        }
        // The tab's text is used as the filter query, so tab "Data" also keeps plans whose
        // category merely contains "data", such as "Data Booster".
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String category = tab.getText().toString();
                filter(category);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem= menu.findItem(R.id.actionSearch);
        SearchView searchView= (SearchView) menuItem.getActionView();
        EditText editText=searchView.findViewById(R.id.search_src_text);
        editText.setHint("Search Amount Here...");
        editText.setBackground(getResources().getDrawable(R.drawable.btn_shape_round));
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHintTextColor(getResources().getColor(R.color.white));
        // Each change re-filters by category or amount; returning false keeps SearchView's default
        // handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filter(s);
                return false;
            }
        });
        return true;
    }

    /**
     * Posts postData to url, and the spinner stays visible until the reply is handled or the
     * request fails.
     */
    private void viewPlan() {
        Log.e("us",url);
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("View Plan Response",""+ response);
                try {
                    // The RecyclerView and a fresh adapter over list are set up only when a
                    // response arrives, which is why filter checks for a null adapter.
                    recyclerView = (RecyclerView)findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ViewPlan.this));
                    recyclerview_viewplan = new RecyclerViewPlanAdapter(list,ViewPlan.this);
                    recyclerView.setAdapter(recyclerview_viewplan);
                    recyclerview_viewplan.notifyDataSetChanged();
                    // 101 is the only success code. Any other code shows err_msg, and the activity
                    // closes on OK. A missing erCode throws, which hides the spinner and shows a message.
                    long errcode=response.getLong("erCode");
                    if (errcode==101){
                        JSONArray dataJson=response.getJSONArray("pack");
                        // Each plan's category is added to ar before the rest of the entry is
                        // read. A JSONException partway leaves earlier plans listed, skips
                        // tablayoutt and shows the load message.
                        for (int i=0;i<dataJson.length();i++){
                            JSONObject dataJSONObject = dataJson.getJSONObject(i);
                            // Mobile and DTH responses use different field names: mobile reads
                            // "catagory", amount, talktime, validity and benefit as strings.
                            if (mobile_Dth.equals("1"))
                            {
                                ar.add(dataJSONObject.getString("catagory"));
                                    ViewPlanData data = new ViewPlanData();
                                data.catagory= dataJSONObject.getString("catagory");
                                data.amount=dataJSONObject.getString("amount");
                                data.talktime=dataJSONObject.getString("talktime");
                                data.validity=dataJSONObject.getString("validity");
                                data.benefit=dataJSONObject.getString("benefit");
                                list.add(data);
                                recyclerview_viewplan.notifyDataSetChanged();
                                progressBar.setVisibility(View.INVISIBLE);
                            }else if(mobile_Dth.equals("2")){
                                ar.add(dataJSONObject.getString("category"));
                                ViewPlanData data = new ViewPlanData();
                                data.catagory= dataJSONObject.getString("category");
                                data.amount=String.valueOf(dataJSONObject.getLong("price"));
                                data.talktime="DTH";
                                data.validity=dataJSONObject.getString("validity");
                                data.benefit=dataJSONObject.getString("plan");
                                list.add(data);
                                recyclerview_viewplan.notifyDataSetChanged();
                                progressBar.setVisibility(View.INVISIBLE);

                            }
                        }
                        // Hidden again after the loop, so an empty pack still clears the spinner;
                        // tabs are built only once every category is in ar.
                        progressBar.setVisibility(View.INVISIBLE);
                        tablayoutt();
                    }
                    else {
                        progressBar.setVisibility(View.INVISIBLE);
                        // A non-101 reply without err_msg throws here and falls to the catch, so
                        // no dialog is shown.
                        String failed_message=response.getString("err_msg");
                        AlertDialog.Builder builder=new AlertDialog.Builder(ViewPlan.this)
                                .setTitle("View Plan")
                                .setMessage(failed_message)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        builder.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(ViewPlan.this, "Could not load plans", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors hide the spinner and show a short message.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(ViewPlan.this, "Could not load plans", Toast.LENGTH_SHORT).show();
            }
        });
        // Five-minute initial timeout with Volley's default retry count and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);


    }

    /**
     * LinkedHashSet drops repeated categories but keeps the order in which they first appear, so
     * ar [Topup, Data, Topup, SMS] gives tabs Topup, Data, SMS. Material's TabLayout selects the
     * first tab added when none is selected, which fires the listener, so at first only that
     * category is shown.
     */
    private void tablayoutt() {
            LinkedHashSet<String> hashSet = new LinkedHashSet<>(ar);

            ArrayList<String> uniqueList = new ArrayList<>(hashSet);
            for (String category: uniqueList) {
                tabLayout.addTab(tabLayout.newTab().setText(String.valueOf(category))); //Adding tab according to category
            }
    }
    /**
     * Returns early until viewPlan has created the adapter. A plan is kept when its category or
     * amount contains the text, ignoring case, so "99" keeps amounts "199" and "399", and an empty
     * query keeps all of them. The full list stays intact; only the adapter's view changes.
     */
    private void filter(String text) {
        if (recyclerview_viewplan == null) {
            return;
        }
        List<ViewPlanData> fllist=new ArrayList<>();
        for (ViewPlanData feature : list) {
            if (feature.getCatagory().toLowerCase().contains(text.toLowerCase())||feature.getAmount().toLowerCase().contains(text.toLowerCase())){
                fllist.add(feature);
            }
        }
        if(fllist.isEmpty())
        {
            recyclerview_viewplan.filterList(fllist);
        }
        else {
            recyclerview_viewplan.filterList(fllist);
        }
    }
}
