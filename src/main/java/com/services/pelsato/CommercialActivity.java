package com.services.pelsato;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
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
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.RecyclerAdapter.RecyclerViewCommercial;
import com.services.pelsato.RecyclerData.commercialData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharge commercial: one row per operator with the margin paid below the "below" amount
 * (type1, margin1) and from it upwards (type2, margin2), fetched once from mycommercial.php with
 * service "recharge".
 */
public class CommercialActivity extends AppCompatActivity {
    String sessionUserId, phpString;
    private Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    RecyclerViewCommercial commercialAdapter;
    ArrayList<commercialData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial);
        phpString = new PhpValue().stringFromPhp();
        // Must run before the request body is built, since the body reads sessionUserId.
        sessionData();
        progressBar = findViewById(R.id.progress);
        toolbar = findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.recyclervieww);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(CommercialActivity.this));
        commercialAdapter = new RecyclerViewCommercial(list, CommercialActivity.this);
        recyclerView.setAdapter(commercialAdapter);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("service", "recharge");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String urlString = phpString + "mycommercial.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("MainCom");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        list.add(new commercialData(
                                dataObject.getString("operator"),
                                dataObject.getString("service"),
                                dataObject.getString("below"),
                                dataObject.getString("type1"),
                                dataObject.getString("margin1"),
                                dataObject.getString("type2"),
                                dataObject.getString("margin2")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Rows read before a bad one are still shown.
                commercialAdapter.notifyDataSetChanged();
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
