/*
 * Hosts the two settlement tabs, "Wallet Credit" and "Bank Transfer", and shows the current wallet
 * balance. onCreate builds the tabs and the adapter, and keeps the ViewPager and the TabLayout in
 * step in both directions. Each onResume first reloads the retailer details and then posts to
 * jspPort1 + "aepsBalance.jsp" through Volley. That order matters because the URL and the "user"
 * parameter come from the fields Retailer_data fills.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.PelsaTo.AepsService.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.services.pelsato.JsonPost;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Settelment extends AppCompatActivity {
    TabLayout tabLayout;
    TextView walletBalance;
    ViewPager viewPager;
    /**
     * Refreshed by Retailer_data on every resume. walletAmount uses userid and jspPort1.
     */
    String userid,registerMobileNumber,city1,postalCode1,stateCode1,longitude1,latitude1,state1,regId;
    String jspPort1, jspString1, phpString1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settelment);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow closes this activity.
        toolbar.setNavigationOnClickListener(v->finish());

        walletBalance=findViewById(R.id.wallet_balance);
        tabLayout=findViewById(R.id.tablayout);
        viewPager=findViewById(R.id.viewPager);
        // Tab order must match the adapter's positions: 0 is the wallet tab and 1 is the bank tab.
        tabLayout.addTab(tabLayout.newTab().setText("Wallet Credit"));
        tabLayout.addTab(tabLayout.newTab().setText("Bank Transfer"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tab count passed here is 2, which becomes the adapter's page count.
        final SettelmentTabAdapter adapter = new SettelmentTabAdapter(this,getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator, and the listener below turns tab taps into
        // page changes.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private void walletAmount() {
        String url = jspPort1 + "aepsBalance.jsp";
        // The request queue is created once and reused on every onResume.
        RequestQueue queue = JsonPost.screenQueue(this);

        // The response must be JSON with a "bal" field. If parsing fails, the previous balance
        // text stays.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(response);
                    walletBalance.setText("₹   " + obj.getString("bal"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors only show a toast, and the balance text is left
                // unchanged.
                Toast.makeText(Settelment.this, "Unable to fetch wallet balance", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user", userid);

                return params;

            }

        };
        // Each attempt waits up to 300000 ms (five minutes), with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // make sure to initialize every time
        Retailer_data();
        // This must run after Retailer_data, because the URL and the user parameter come from the
        // fields it just loaded.
        walletAmount();
    }

    /**
     * Reads the "retailer_details" preferences, with "" for any missing key.
     */
    private void Retailer_data() {
        SharedPreferences sharedPreferences= getSharedPreferences("retailer_details", MODE_PRIVATE);
        userid=sharedPreferences.getString("userId","");
        registerMobileNumber = sharedPreferences.getString("registerMobileNumber","");
        city1=sharedPreferences.getString("city","");
        postalCode1=sharedPreferences.getString("postalCode","");
        stateCode1=sharedPreferences.getString("stateCode","");
        longitude1=sharedPreferences.getString("longitude","");
        latitude1=sharedPreferences.getString("latitude","");
        state1 = sharedPreferences.getString("state","");
        jspPort1 = sharedPreferences.getString("jspPort","");
        jspString1 = sharedPreferences.getString("jspString","");
        phpString1 = sharedPreferences.getString("phpString","");
        regId = sharedPreferences.getString("regId","");
    }

}
