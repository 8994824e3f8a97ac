package com.services.pelsato.Distributor;

import android.content.Context;
import android.content.DialogInterface;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.DistributorData.RegisteredUserListData;
import com.services.pelsato.DistributorRecycler.RegisteredUserListRecycler;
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
 * The users registered under the logged-in distributor, from Dist/getUserList.jsp. Each row can
 * change the user's status or open package assignment; the search bar filters the list.
 */
public class RegisteredUserList extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RegisteredUserListRecycler registeredUserListRecycler;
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
        registeredUserListRecycler = new RegisteredUserListRecycler(list);
        recyclerView.setAdapter(registeredUserListRecycler);

        getUserList();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    private void getUserList() {
        progressBar.setVisibility(View.VISIBLE);
        final String url = jspString + "Dist/getUserList.jsp";
        Log.e("getUserList url", url);
        RequestQueue requestQueue = Volley.newRequestQueue(RegisteredUserList.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("getUserList Response", response);
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() == 0) {
                        new MaterialAlertDialogBuilder(RegisteredUserList.this)
                                .setTitle("Users")
                                .setMessage("No User Found.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        RegisteredUserListData data = new RegisteredUserListData();
                        data.agentId = object.getString("agentId");
                        data.agnecyName = object.getString("agencyName");
                        data.firstName = object.getString("firstName");
                        data.mobile = object.getString("mobile");
                        data.email = object.getString("email");
                        data.agencyCity = object.getString("agencyCity");
                        data.dateApply = object.getString("dateApply");
                        data.bal = object.getString("bal");
                        data.status = object.getString("status");
                        list.add(data);
                    }
                    registeredUserListRecycler.notifyDataSetChanged();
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
     * Case-insensitive match on agency name, user id or mobile, always against the full list.
     */
    private void filter(String text) {
        List<RegisteredUserListData> filteredList = new ArrayList<>();
        for (RegisteredUserListData item : list) {
            if (item.getAgnecyName().toLowerCase().contains(text.toLowerCase())
                    || item.getAgentId().toLowerCase().contains(text.toLowerCase())
                    || item.getMobile().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        registeredUserListRecycler.filterList(filteredList);
    }
}
