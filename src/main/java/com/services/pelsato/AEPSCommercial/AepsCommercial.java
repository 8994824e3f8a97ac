/*
 * Screen that loads and lists the AEPS commission slabs for the logged-in user. onCreate reads the
 * user id from preferences, sets up the toolbar, then POSTs a JSON body to the commercial
 * endpoint. The response callback builds the RecyclerView, fills the shared list row by row from
 * the "MainCom" array and shows the mini statement value. The progress bar stays visible until a
 * response, a parse failure or a network error arrives, and the last two also show a toast.
 */
package com.services.pelsato.AEPSCommercial;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DmtCommercial.DmtCommercialData;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AepsCommercial extends AppCompatActivity {
    String sessionUserId, phpString, jspString;
    private Toolbar toolbar;
    ProgressBar progressBar;
    BottomNavigationView bottomNavigationView;
    /**
     * The same list instance is handed to the adapter, so rows appended in the response callback
     * show once it is notified. The list starts empty and nothing here clears it.
     */
    ArrayList<DmtCommercialData> list = new ArrayList<>();
    RecyclerView recyclerView;
    AepsAdapter dmtAdapter;
    String selection;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_commercial);
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        // Must run before the JSON body is built, because the body reads sessionUserId. A missing
        // userID preference sends an empty string.
        sessionData();
        progressBar = findViewById(R.id.progress);
        toolbar = (Toolbar) findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // The request body is {"userid": <id>, "service": "AEPS"}. Both values are non-null
        // strings, because sessionUserId defaults to "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("service", "AEPS");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = JsonPost.screenQueue(this);

        String urlString = phpString + "mycommercial.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, jsonObject, new Response.Listener<JSONObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The RecyclerView gets its layout manager and adapter only once a response
                    // arrives, and the adapter wraps the shared list.
                    recyclerView = findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(AepsCommercial.this));
                    dmtAdapter = new AepsAdapter(list, AepsCommercial.this);
                    recyclerView.setAdapter(dmtAdapter);
                    dmtAdapter.notifyDataSetChanged();
                    // MainCom is an array of slab objects, and each one needs charges, margin,
                    // Slot21, marginType and Slot1. If the array or any key is missing, a
                    // JSONException is thrown part way through. Rows already appended stay
                    // visible, the progress bar hides and the failure toast shows.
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
                        // The adapter is notified after each row, so with n rows it rebinds n
                        // times.
                        dmtAdapter.notifyDataSetChanged();
                    }
                    // Hidden once all rows have been processed.
                    progressBar.setVisibility(View.INVISIBLE);
                    TextView margin_mini = findViewById(R.id.margin_mini);
                    // miniStatement is one value shown as "₹ <value>". If it is missing, the rows
                    // are already listed and the catch adds the toast.
                    margin_mini.setText("₹ "+response.getString("miniStatement"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(AepsCommercial.this, "Unable to load commission details", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(AepsCommercial.this, "Unable to load commission details", Toast.LENGTH_SHORT).show();
            }
        });
        // The first timeout is 300000 ms (300 s), with one retry. Before retrying, Volley adds the
        // current timeout times the 1.0 multiplier, so the retry may wait 600 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }
}
