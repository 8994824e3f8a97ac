/*
 * Lists banks with their IFSC codes fetched from the server and filters them by name as the user
 * types in the toolbar search. onCreate reads the retailer's user id from preferences, shows a
 * spinner, binds the adapter to listData and then requests the list. Each returned entry is
 * appended to listData. Filtering builds a new list from listData and passes it to the adapter
 * through filterList. listData is left whole, so every query is matched against all banks.
 */
package com.PelsaTo.AepsService;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.services.pelsato.JsonPost;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectBank extends AppCompatActivity {

    Toolbar toolbar;
    BankListAdapter mAdapter;
    private RecyclerView mRecycleview;

    ArrayList<String> ar = new ArrayList<>();
    /**
     * Full bank list as received. The adapter starts on it, and filter only reads it.
     */
    public List<SelectBankData> listData = new ArrayList<>();
    ProgressBar progressBar;
    String registrationId, sessionUserId, operator, jspPort1, jspString1, phpString1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Runs before listSlideImage, whose request body sends sessionUserId.
        Retailer_data();

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        mRecycleview = findViewById(R.id.operator_recycler);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new BankListAdapter(listData);
        mRecycleview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        listSlideImage();
    }

    private void listSlideImage() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userid", sessionUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://apps.payments.example/Android/DMT/bankList.php";
        // Sends the user id as a JSON body rather than form fields, and the reply arrives already
        // parsed as a JSONObject.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                response -> {
                    try {
                        // Spinner is hidden before parsing, so it disappears even if parsing
                        // throws.
                        progressBar.setVisibility(View.INVISIBLE);
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            SelectBankData selectBankData = new SelectBankData();
                            selectBankData.bankList = jsonObject.getString("Bank");
                            selectBankData.ifscList = jsonObject.getString("ifsc");
                            listData.add(selectBankData);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, e -> {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(this, "Unable to load bank list. Please try again.", Toast.LENGTH_SHORT).show();
                });
        // Five-minute timeout per attempt, with one retry at the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        JsonPost.screenQueue(this).add(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_bar_aeps, menu);
        final MenuItem searchItem = menu.findItem(R.id.actionSearch);

        final androidx.appcompat.widget.SearchView searchView = (SearchView) searchItem.getActionView();
        // Reaches the SearchView's inner text field through the AppCompat id so its hint, text
        // colour and background can be restyled.
        final EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);

        searchEditText.setHint("Search Here...");
        searchEditText.setBackground(getResources().getDrawable(R.drawable.btn_shape_round_abc));
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                // Each keystroke re-filters the list. Returning false leaves the SearchView's
                // default handling in place.
                return false;
            }
        });

        return true;
    }

    private void filter(String text) {
        List<SelectBankData> filteredList = new ArrayList<>();
        for (SelectBankData item : listData) {
            // Case-insensitive substring match, so typing NA keeps National Bank. An empty query
            // matches every item and restores the full list.
            if (item.getBankList().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        if (filteredList.isEmpty()) {
            mAdapter.filterList(filteredList);
        } else {
            mAdapter.filterList(filteredList);
        }
    }

    /**
     * Reads userID and regID from user_details into the same fields that Retailer_data fills.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    /**
     * Reads keys userId and regId from retailer_details, plus the server strings; any missing key
     * reads as empty.
     */
    private void Retailer_data() {
        SharedPreferences sharedPreferences_details = getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences_details.getString("userId", "");
        registrationId = sharedPreferences_details.getString("regId", "");
        jspPort1 = sharedPreferences_details.getString("jspPort", "");
        jspString1 = sharedPreferences_details.getString("jspString", "");
        phpString1 = sharedPreferences_details.getString("phpString", "");
    }
}
