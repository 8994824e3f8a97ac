/*
 * Lists the Fino money-transfer beneficiaries of one sender, together with that sender's limits,
 * and lets the user filter them by search text. onCreate wires an adapter to the shared list. Each
 * onResume first reloads the user id and location from preferences and then posts the beneficiary
 * request, because the request parameters and every row need those values. The response refills
 * that same list in place. The search box's filter then builds its sublists from that full list
 * and hands them to the adapter.
 */
package com.services.pelsato.dmtFino;

import android.content.SharedPreferences;
import com.services.pelsato.Screens;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textview.MaterialTextView;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.DMT.DmtScreens;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.BeneListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the Fino DMT beneficiaries of one sender (senderMobile from the intent) with the sender's
 * limits, and filters them locally as the search text changes. The rows' actions live in
 * FinoBeneListAdapter.
 */
public class FinoBeneList extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * The full set of beneficiaries of the last response. The adapter starts with this very
     * object, and filter always reads from it, never from a filtered copy.
     */
    ArrayList<BeneListData> list = new ArrayList<>();
    FinoBeneListAdapter recyclerAdapter;
    String jspString;
    /**
     * sessionUserId is set from preferences in onResume before every request. Until then it is
     * null.
     */
    String senderMobile, sessionUserId;
    /**
     * Location read in onResume and copied into every row built by the next response. An empty
     * string means no saved location.
     */
    String city, postalCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_bene_list);
        jspString = new JspValue().stringFromJsp();

        toolbar = findViewById(R.id.toolbar);
        Screens.backArrow(this, toolbar);
        // The sender whose beneficiaries are listed. It goes into the request and into each row,
        // and it is shown as the remitter phone.
        senderMobile = getIntent().getStringExtra("senderMobile");

        recyclerView = findViewById(R.id.recyclervieww1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created once with the empty list. Later responses refill that list and
        // hand it back through filterList rather than making a new adapter.
        recyclerAdapter = new FinoBeneListAdapter(list, FinoBeneList.this);
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * Posts userid and senderMbl and rebuilds the limits and the rows from the response. Runs on
     * every onResume, so a change made on another screen shows on return.
     */
    private void BeneList() {
        String url = jspString + "Fino_DMT/beneList.jsp";
        Log.e("Url", url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                try {
                    JSONObject object = new JSONObject(response);
                    MaterialTextView name = findViewById(R.id.remitter_name);
                    name.setText(object.getString("Name"));
                    MaterialTextView phone = findViewById(R.id.remitter_phone);
                    phone.setText(senderMobile);
                    long regularLimit = object.getLong("regularLimit");
                    // The used limit is derived from these two values. For example, a regularLimit
                    // of 25000 with 20000 remaining shows 25000 total, 5000 used and 20000
                    // remaining.
                    long remaining = object.getLong("remaingRegularLimit");
                    MaterialTextView totalLimit = findViewById(R.id.total_limit);
                    totalLimit.setText(Long.toString(regularLimit));
                    MaterialTextView usedLimit = findViewById(R.id.used_limit);
                    usedLimit.setText(Long.toString(regularLimit - remaining));
                    MaterialTextView remainingLimit = findViewById(R.id.remaining_limit);
                    remainingLimit.setText(Long.toString(remaining));

                    // The list is cleared only once the name and limits have parsed. If one of
                    // those keys is missing, the exception skips this step and the old rows stay.
                    list.clear();
                    JSONArray jsonArray = object.getJSONArray("data");
                    // Newest beneficiary first: the server lists them oldest first.
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        JSONObject row = jsonArray.getJSONObject(i);
                        BeneListData data = new BeneListData();
                        data.bank = row.getString("bank");
                        data.name = row.getString("name");
                        data.ifsc = row.getString("ifsc");
                        data.account = row.getString("account");
                        data.verification = row.getString("verification");
                        data.bankID = row.getString("bankID");
                        data.senderMobile = senderMobile;
                        data.city = city;
                        data.postalCode = postalCode;
                        // Each row gets the sender's remaining limit as a string, so the adapter
                        // can read it without the activity.
                        data.remainingLimit = Long.toString(remaining);
                        list.add(data);
                    }
                    // A search may have swapped in a filtered list; show the full one again.
                    recyclerAdapter.filterList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure partway through the array still shows the rows added before
                    // it, because the list was already cleared and partly refilled.
                    recyclerAdapter.filterList(list);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the trace is logged, and the screen keeps the
                // rows and limits it had.
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                params.put("senderMbl", senderMobile);
                return params;
            }
        };
        DmtScreens.send(this, request);
    }

    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sp.getString("userID", "");
    }

    private void LocationData() {
        SharedPreferences sp = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sp.getString("city", "");
        postalCode = sp.getString("postalCode", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These two calls must run before BeneList, because getParams and the row loop read the
        // values they set.
        sessionData();
        LocationData();
        BeneList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionSearch);
        // The search box is styled through its inner EditText, which this code reaches by the
        // search_src_text id.
        SearchView searchView = (SearchView) menuItem.getActionView();
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHint("Search Here...");
        editText.setBackground(getResources().getDrawable(R.drawable.btn_shape_round));
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, since filtering already happens on each
                // keystroke.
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
     * Case-insensitive substring match on account, IFSC, bank or name, always against the full
     * list.
     */
    private void filter(String text) {
        // An empty query is contained in every string, so clearing the search box shows all rows
        // again.
        String query = text.toLowerCase();
        List<BeneListData> filteredList = new ArrayList<>();
        for (BeneListData item : list) {
            // A row is kept if any one of the four fields contains the query. For example, "sbin"
            // keeps a row whose IFSC is "SBIN0001234" even when its name and bank don't match.
            if (item.getAccount().toLowerCase().contains(query) || item.getIfsc().toLowerCase().contains(query)
                    || item.getBank().toLowerCase().contains(query) || item.getName().toLowerCase().contains(query)) {
                filteredList.add(item);
            }
        }
        recyclerAdapter.filterList(filteredList);
    }
}
