package com.services.pelsato.PaymentGateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.SelectBankData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The banks that can be paid through net banking, from PG/netBankingList.jsp. Started for a
 * result by PaymentGateway; the chosen bank comes back through NetBankingListAdapter.
 */
public class NetBankingList extends AppCompatActivity {

    Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    NetBankingListAdapter netBankingListAdapter;
    List<SelectBankData> listData = new ArrayList<>();
    String sessionUserId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_banking_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jspString = new JspValue().stringFromJsp();
        sessionData();

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.operator_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        netBankingListAdapter = new NetBankingListAdapter(listData);
        recyclerView.setAdapter(netBankingListAdapter);

        bankList();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    private void bankList() {
        progressBar.setVisibility(View.VISIBLE);
        String url = jspString + "PG/netBankingList.jsp";
        Log.e("netBankingList url", url);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        listData.add(new SelectBankData(object.getString("bankName"), object.getString("bankCode")));
                    }
                    netBankingListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("userid", sessionUserId);
                return data;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
