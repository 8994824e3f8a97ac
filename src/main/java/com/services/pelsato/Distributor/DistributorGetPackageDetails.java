/*
 * Shows the charge and margin rows of one package for one service as a scrolling list. onCreate
 * reads the package name and service from the launching intent, builds the server base URL and
 * loads the distributor's user ID from shared preferences. Only then does it post those values to
 * the package-details endpoint. The response handler turns each MainCom entry into a row, appends
 * it to the shared list field that the adapter was given and hides the progress bar. The toolbar
 * title is picked from the service while onCreate is still running, so it is already set when
 * Volley delivers the reply on the main thread.
 */
package com.services.pelsato.Distributor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DistributorData.GetPackageDetailsData;
import com.services.pelsato.DistributorRecycler.GetPackageDetailsRecycler;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorGetPackageDetails extends AppCompatActivity {

   Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Rows shown on screen; this same list is passed to each new adapter. Nothing in this class
     * clears it, so rows from every parsed reply pile up for the life of the activity.
     */
    ArrayList<GetPackageDetailsData> list = new ArrayList<>();
    GetPackageDetailsRecycler adapter;
    ProgressBar progressBar;
    /**
     * packageName and service come from the intent extras "pack" and "service". sessionUserId and
     * registrationId come from preferences, and jspString is the prefix every endpoint path is
     * appended to.
     */
    String sessionUserId, registrationId, packageName, service, jspString, phpString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_get_package_details);

        toolbar=findViewById(R.id.toolbar);

        progressBar = findViewById(R.id.progress);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            packageName = getIntent().getStringExtra("pack");
            // service decides the toolbar title below and is also sent as the service form
            // parameter, so a value such as "dmt" reaches the server exactly as given.
            service = getIntent().getStringExtra("service");
        } catch (NullPointerException e) {

        }
        PhpValue p = new PhpValue();
        phpString = p.stringFromPhp();
        JspValue v = new JspValue();
        jspString = v.stringFromJsp();
        // sessionData runs before the request is queued so that sessionUserId is filled by the
        // time getParams builds the form body.
        sessionData();
        searchTransactions();
        // The match ignores case, so "DMT" or "dmt" both give the regular DMT title; any value
        // other than dmt or UPI, for example "aeps", falls through to the plain "Package" title.
        if (service.equalsIgnoreCase("dmt")) {

            toolbar.setTitle("DMT Package(Regular)");

        } else if (service.equalsIgnoreCase("UPI")) {

            toolbar.setTitle("UPI/Wallet Package");

        } else {
            toolbar.setTitle("Package");
        }

        // Html.fromHtml renders the small tag, so the subtitle is drawn smaller; a pack extra of
        // "Gold" shows "Package Name :- Gold".
        toolbar.setSubtitle(Html.fromHtml("<small>Package Name :- " + packageName + "</small>"));

    }

    private void WalletTransferCharges() {
        final String url = jspString + "Dist/GetPackage_Details.jsp";

        RequestQueue requestQueue = Volley.newRequestQueue(DistributorGetPackageDetails.this);
        Log.e("Wallet Response", url);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Wallet Response", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    recyclerView = findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(DistributorGetPackageDetails.this));
                    adapter = new GetPackageDetailsRecycler(list);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    jsonObject1.getString("service");

                    JSONArray jsonArray = jsonObject1.getJSONArray("MainCom");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GetPackageDetailsData dto = new GetPackageDetailsData();
                        dto.charges = jsonObject.getString("charges");
                        dto.margin = jsonObject.getString("margin");
                        dto.Slot21 = jsonObject.getString("Slot21");
                        dto.marginType = jsonObject.getString("marginType");
                        dto.Slot1 = jsonObject.getString("Slot1");

                        list.add(dto);
                        adapter.notifyDataSetChanged();

                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("userID", sessionUserId);
                stringStringMap.put("packageName", packageName);
                stringStringMap.put("service", "wallet");
                Log.e("data", "" + stringStringMap);
                return stringStringMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts userID, packageName and service as form fields to the package-details endpoint on the
     * queue returned by JsonPost.screenQueue. It fills the list from the MainCom array of the
     * reply, and on any failure it hides the progress bar and shows a short toast.
     */
    private void searchTransactions() {
        final String url = jspString + "Dist/GetPackage_Details.jsp";

        RequestQueue requestQueue = JsonPost.screenQueue(this);
        Log.e("Wallet Response", url);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Wallet Response", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    // The list view gets its layout manager and adapter inside the handler, so
                    // they are only set once a reply parses as a JSON object; a non-JSON reply
                    // goes straight to the catch and leaves the view without an adapter.
                    recyclerView = findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(DistributorGetPackageDetails.this));
                    adapter = new GetPackageDetailsRecycler(list);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The value is discarded; the call only checks that the key exists, and a
                    // reply without "service" throws before any row is added.
                    jsonObject1.getString("service");

                    // Each array entry becomes one row, so a MainCom of three objects adds three
                    // rows and notifies the adapter three times.
                    JSONArray jsonArray = jsonObject1.getJSONArray("MainCom");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GetPackageDetailsData dto = new GetPackageDetailsData();
                        dto.charges = jsonObject.getString("charges");
                        dto.margin = jsonObject.getString("margin");
                        // Any missing key throws JSONException. The rows added so far stay, and
                        // the progress bar is hidden with an error message.
                        dto.Slot21 = jsonObject.getString("Slot21");
                        dto.marginType = jsonObject.getString("marginType");
                        dto.Slot1 = jsonObject.getString("Slot1");

                        list.add(dto);
                        adapter.notifyDataSetChanged();

                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    // Hiding again after the loop covers an empty MainCom array, where the loop
                    // body never runs and the bar would otherwise stay visible.
                    progressBar.setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(DistributorGetPackageDetails.this, "Unable to load package details", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            // On a network or server error the progress bar is hidden and a message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(DistributorGetPackageDetails.this, "Unable to load package details", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("userID", sessionUserId);
                stringStringMap.put("packageName", packageName);
                // Unlike the title check, the raw service value is sent here, so its case is
                // preserved as received from the intent.
                stringStringMap.put("service", service);
                Log.e("data", "" + stringStringMap);
                return stringStringMap;
            }
        };
        // A 300000 ms first timeout, one retry and a backoff multiplier of 1.0; Volley adds
        // timeout × multiplier before retrying, so the retry waits up to 600000 ms and the error
        // listener can fire after about 900 seconds in all.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the IDs stored under distributor_details; a missing key yields an empty string, so
     * with no saved login the request sends userID as "" rather than null.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

}
