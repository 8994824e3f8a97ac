package com.services.pelsato.Distributor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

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
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.DistributorData.RegisteredUserListData;
import com.services.pelsato.DistributorRecycler.DistributorUserListRecycler;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks one of the distributor's active users. Started for a result; a tapped row returns the
 * extras "agencyName" and "AgentId" (see DistributorUserListRecycler).
 */
public class DistributorUserList extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    DistributorUserListRecycler distributorUserListRecycler;
    List<RegisteredUserListData> list = new ArrayList<>();
    String sessionUserId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_user_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        jspString = new JspValue().stringFromJsp();
        sessionData();

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        distributorUserListRecycler = new DistributorUserListRecycler(list);
        recyclerView.setAdapter(distributorUserListRecycler);

        getUserList();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    /**
     * Same list as RegisteredUserList, keeping only the active users, since only they can receive
     * a transfer.
     */
    private void getUserList() {
        progressBar.setVisibility(View.VISIBLE);
        final String url = jspString + "Dist/getUserList.jsp";
        Log.e("getUserList url", url);
        RequestQueue requestQueue = Volley.newRequestQueue(DistributorUserList.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        if (object.getString("status").equalsIgnoreCase("Active")) {
                            RegisteredUserListData data = new RegisteredUserListData();
                            data.agentId = object.getString("agentId");
                            data.agnecyName = object.getString("agencyName");
                            data.status = object.getString("status");
                            list.add(data);
                        }
                    }
                    distributorUserListRecycler.notifyDataSetChanged();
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
                Map<String, String> params = new HashMap<>();
                params.put("userID", sessionUserId);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) menuItem.getActionView();
        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setHint("Search Here...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });
        return true;
    }

    /**
     * Case-insensitive match on agency name or user id, always against the full list.
     */
    private void filter(String text) {
        List<RegisteredUserListData> filteredList = new ArrayList<>();
        for (RegisteredUserListData item : list) {
            if (item.getAgnecyName().toLowerCase().contains(text.toLowerCase())
                    || item.getAgentId().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        distributorUserListRecycler.filterList(filteredList);
    }
}
