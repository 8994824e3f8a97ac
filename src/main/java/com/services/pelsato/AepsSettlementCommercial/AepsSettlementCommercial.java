package com.services.pelsato.AepsSettlementCommercial;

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
import com.services.pelsato.DmtCommercial.DmtCommercialData;
import com.services.pelsato.DmtCommercial.DmtCommercialRecyclerAdapter;
import com.services.pelsato.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the signed-in user's AEPS settlement commission slabs, fetched once from mycommercial.php with
 * service "AEPS_Settlement".
 */
public class AepsSettlementCommercial extends AppCompatActivity {
    String sessionUserId, phpString;
    private Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    DmtCommercialRecyclerAdapter dmtAdapter;
    ArrayList<DmtCommercialData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_settlement_commercial);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(AepsSettlementCommercial.this));
        dmtAdapter = new DmtCommercialRecyclerAdapter(list, AepsSettlementCommercial.this);
        recyclerView.setAdapter(dmtAdapter);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("service", "AEPS_Settlement");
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
                        DmtCommercialData currentItem = new DmtCommercialData();
                        currentItem.charges = dataObject.getString("charges");
                        currentItem.margin = dataObject.getString("margin");
                        currentItem.slot21 = dataObject.getString("Slot21");
                        currentItem.marginType = dataObject.getString("marginType");
                        currentItem.slot1 = dataObject.getString("Slot1");
                        list.add(currentItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Rows read before a bad one are still shown.
                dmtAdapter.notifyDataSetChanged();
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
