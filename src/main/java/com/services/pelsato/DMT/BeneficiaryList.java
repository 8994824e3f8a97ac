/*
 * Shows a sender's saved beneficiaries and transfer limits. On every resume it reloads the user ID
 * and location from shared preferences, then posts the user ID and the sender mobile (taken from
 * the launching intent) to the beneList endpoint under the PHP base string. The response fills the
 * remitter name, phone and limit views, and each entry of its "data" array becomes one
 * BeneListData row in the shared list. Those rows also carry the sender mobile, city, postal code
 * and remaining limit. A toolbar search narrows the rows shown by the adapter, and the floating
 * button opens AddBeneficiary with the same sender mobile, so returning from it triggers a fresh
 * load.
 */
package com.services.pelsato.DMT;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerAdapter.BeneListRecyclerAdapter;
import com.services.pelsato.RecyclerData.BeneListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryList extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Holds the full, unfiltered set of rows. BeneList clears and refills it, the adapter is built
     * around this same instance, and filter only reads it to build narrower lists.
     */
    ArrayList<BeneListData>list = new ArrayList<BeneListData>();
    BeneListRecyclerAdapter recyclerAdapter;
    /**
     * phpString is the prefix that the endpoint path is appended to when the request URL is built.
     */
    String phpString,jspString;
    FloatingActionButton fab;
    String senderMobile;
    String sessionUserId;
    /**
     * Filled by LocationData; city and postalCode are copied into every row so later screens
     * receive them with the beneficiary.
     */
    String city,postalCode,state;
    CardView add_beni;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        // Both readers run again in onResume, which follows onCreate, so stored values changed on
        // another screen are picked up before each load.
        sessionData();
        LocationData();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read here, before onResume runs, so the first BeneList call already has the sender
        // mobile for its request body.
        senderMobile = getIntent().getStringExtra("senderMobile");
        fab = (FloatingActionButton)findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =  new Intent(BeneficiaryList.this, AddBeneficiary.class);
                intent.putExtra("senderMobile",senderMobile);
                startActivity(intent);
            }
        });
    }

    /**
     * Clearing first keeps repeated resumes from appending duplicate rows. If building the JSON
     * body fails, the request is still sent with whatever keys were set.
     */
    private void BeneList() {
        list.clear();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("senderMobile", senderMobile);
            Log.e("profile Data", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //volley post data
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        String URL = (phpString+"DMT/beneList.php");
        Log.e("Url",URL);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(final JSONObject response) {
                        Log.e("Response",""+response);
                        try{
                            // The adapter is recreated on each response around the same list, so
                            // filter always works on the rows of the latest load.
                            recyclerView = findViewById(R.id.recyclervieww1);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(BeneficiaryList.this));
                            recyclerAdapter = new BeneListRecyclerAdapter(list,BeneficiaryList.this);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(recyclerAdapter);
                            recyclerAdapter.notifyDataSetChanged();
                            MaterialTextView name1 = findViewById(R.id.remitter_name);
                            name1.setText(response.getString("Name"));
                            MaterialTextView phone = findViewById(R.id.remitter_phone);
                            phone.setText(senderMobile);
                            MaterialTextView total_limit = findViewById(R.id.total_limit);
                            total_limit.setText(Long.toString(response.getLong("regularLimit")));
                            MaterialTextView used_limit = findViewById(R.id.used_limit);
                            // Used limit is the total minus the remaining limit: a regularLimit of
                            // 25000 and a remaingRegularLimit of 18000 shows 7000. The key names
                            // must match the server's spelling exactly.
                            used_limit.setText(Long.toString(response.getLong("regularLimit")-response.getLong("remaingRegularLimit")));
                            MaterialTextView remaining_limit = findViewById(R.id.remaining_limit);
                            remaining_limit.setText(Long.toString(response.getLong("remaingRegularLimit")));
                            JSONArray jsonArray = response.getJSONArray("data");
                            // Walks the array from the last index down to 0, so a three-entry
                            // array adds index 2, then 1, then 0, and rows appear in reverse
                            // server order.
                            int i=jsonArray.length()-1;
                            while(i>=0){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                BeneListData data = new BeneListData();
                                data.bank = jsonObject.getString("bank");
                                data.name = jsonObject.getString("name");
                                data.ifsc = jsonObject.getString("ifsc");
                                data.account = jsonObject.getString("account");
                                data.verification = jsonObject.getString("verification");
                                data.bankID = jsonObject.getString("bankID");
                                data.senderMobile = senderMobile;
                                data.city = city;
                                data.postalCode = postalCode;
                                // Every row gets the same remaining limit, because it is a
                                // property of the sender rather than of the beneficiary.
                                data.remainingLimit = Long.toString(response.getLong("remaingRegularLimit"));
                                list.add(data);
                                recyclerAdapter.notifyDataSetChanged();
                                i--;
                            }
                        }
                        catch ( JSONException e){
                            // A missing or mistyped key stops parsing at that point; views already
                            // set and rows already added stay on screen.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(BeneficiaryList.this, "Unable to load beneficiaries. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
        // Allows 300000 ms (five minutes) per attempt, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }
    //session
    private void sessionData() {
        SharedPreferences sp2 = getSharedPreferences("user_details", MODE_PRIVATE);
        // An empty string is sent as the user ID when nothing is stored under "userID".
        sessionUserId = sp2.getString("userID", "");
    }

    private void LocationData() {
        SharedPreferences sp = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sp.getString("city", "");
        postalCode = sp.getString("postalCode","");
        state = sp.getString("state","");
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionData();
        LocationData();
        // Reloads on every resume, including the first one after onCreate, so the list reflects
        // beneficiaries added elsewhere.
        BeneList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // search_src_text is the id of the text field inside the AppCompat SearchView; styling it
        // changes the visible input box.
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setHint("Search Here...");
        editText.setBackground( getResources().getDrawable(R.drawable.btn_shape_round));
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                // Returning false leaves the SearchView to perform its default handling after
                // filtering.
                return false;
            }
        });
        return true;
    }

    /**
     * Case-insensitive substring match on account, IFSC, bank and name; for example "sbi" matches
     * an IFSC starting "SBIN". Empty text matches every row and restores the full list. The null
     * check covers a query typed before the first response has created the adapter.
     */
    private void filter(String text) {
        if (recyclerAdapter == null) {
            return;
        }
        List<BeneListData> filteredList = new ArrayList<>();

        for (BeneListData item : list) {
            if(item.getAccount().toLowerCase().contains(text.toLowerCase()) || item.getIfsc().toLowerCase().contains(text.toLowerCase()) ||
                    item.getBank().toLowerCase().contains(text.toLowerCase()) || item.getName().toLowerCase().contains(text.toLowerCase())){
                filteredList.add(item);
            }
        }
        if (filteredList.isEmpty()) {
            recyclerAdapter.filterList(filteredList);
        } else {
            recyclerAdapter.filterList(filteredList);
        }
    }
}
