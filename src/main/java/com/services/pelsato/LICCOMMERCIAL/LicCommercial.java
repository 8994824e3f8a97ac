package com.services.pelsato.LICCOMMERCIAL;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the signed-in user's LIC premium commission slabs, fetched once from mycommercial.php
 * with service "LIC": per slab one line with the margin, its type and the highest premium it covers.
 */
public class LicCommercial extends AppCompatActivity {
    String sessionUserId, phpString;
    private Toolbar toolbar;
    ProgressBar progressBar;
    TextView operator_name, margin, margin_type, max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lic_commercial);
        phpString = new PhpValue().stringFromPhp();
        // Must run before the request body is built, since the body reads sessionUserId.
        sessionData();
        progressBar = findViewById(R.id.progress);
        operator_name = findViewById(R.id.operator_name);
        margin = findViewById(R.id.margin);
        margin_type = findViewById(R.id.margi);
        max = findViewById(R.id.marg);
        toolbar = findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("service", "LIC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String urlString = phpString + "mycommercial.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // One line per slab in each column: operator, margin, its type and the
                    // highest premium the slab covers.
                    JSONArray jsonArray = response.getJSONArray("MainCom");
                    StringBuilder names = new StringBuilder(), margins = new StringBuilder(),
                            types = new StringBuilder(), maxima = new StringBuilder();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        String line = i == 0 ? "" : "\n";
                        names.append(line).append("LIC");
                        margins.append(line).append(dataObject.getString("margin"));
                        types.append(line).append(dataObject.getString("marginType"));
                        maxima.append(line).append("₹ ").append(dataObject.getString("Slot21"));
                    }
                    if (jsonArray.length() > 0) {
                        operator_name.setText(names);
                        margin.setText(margins);
                        margin_type.setText(types);
                        max.setText(maxima);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                progressBar.setVisibility(View.INVISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                error.printStackTrace();
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }
}
