/*
 * Works as a picker that is started for a result. onCreate sets up the toolbar, the list and its
 * tap handler. Then subdivisionList posts one request and appends each returned sub-division to
 * subdivisionList, which the StateRecycler adapter shows. A tap maps the tapped row back to its
 * entry and finishes with RESULT_OK. Leaving by the toolbar's back arrow finishes with no result
 * set, so the caller gets RESULT_CANCELED.
 */
package com.services.pelsato.JharkhandSubdivision;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerAdapter.StateRecycler;
import com.services.pelsato.RecyclerData.SelectStateData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sub-division picker for the Jharkhand electricity board (operator 197). Lists the sub-divisions
 * from the server and returns the tapped one as the extras "subId" (sent as opt1) and
 * "subStation" (its name).
 */
public class Subdivision extends AppCompatActivity {
    Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    StateRecycler mAdapter;
    List<SelectStateData> subdivisionList = new ArrayList<>();
    /**
     * Base address of the JSP endpoints, taken from JspValue; each request path is appended to it.
     */
    String jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subdivision);
        jspString = new JspValue().stringFromJsp();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if the theme gives no action bar. The next two calls reuse
        // the same action bar without the check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.subdivision_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is given subdivisionList, which the response handler appends to before
        // notifying the adapter.
        mAdapter = new StateRecycler(subdivisionList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
            @Override
            public void onItemClickListener1(View view, String name) {
                // The tapped row view gives the position of its sub-division in the list.
                SelectStateData data = subdivisionList.get(recyclerView.getChildAdapterPosition(view));
                Intent intent = new Intent();
                intent.putExtra("subId", data.sub_id);
                intent.putExtra("subStation", data.sub_station);
                // The result has to be set before finish() for the caller to receive these extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // This is the only load the screen does and there is no refresh. A failed load leaves the
        // list empty until the screen is opened again.
        subdivisionList();
    }

    /**
     * Posts to BBPS/getSubdivision.jsp and adds one row per element of "data" (sub_station,
     * sub_id). A non-success status shows "msg".
     */
    private void subdivisionList() {
        // Stays shown until either callback runs. Both callbacks hide it with INVISIBLE, which
        // keeps its space in the layout.
        progressBar.setVisibility(View.VISIBLE);
        // A new queue is created on each call; JsonPost's shared queue is not used here.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = jspString + "BBPS/getSubdivision.jsp";
        Log.e("Url", url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", "" + response);
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status is compared ignoring case, so "Success" or "SUCCESS" also fill the
                    // list. A missing status throws JSONException and nothing is shown.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            // The station name goes to the constructor and is also set on
                            // sub_station, which the tap handler returns.
                            SelectStateData data = new SelectStateData(row.getString("sub_station"));
                            data.sub_station = row.getString("sub_station");
                            data.sub_id = row.getString("sub_id");
                            // Rows are appended, not replaced. The list starts empty and this runs
                            // once per screen.
                            subdivisionList.add(data);
                        }
                        // The adapter is refreshed once, after the loop, not once per row.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        new MaterialAlertDialogBuilder(Subdivision.this)
                                .setTitle("Sub-Division")
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only logged, and the progress is already
                    // hidden. Rows added before the failure stay in the list but are not shown
                    // until the adapter is next notified.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only hides the progress and logs the error. The user sees an
                // empty list with no message.
                progressBar.setVisibility(View.INVISIBLE);
                error.printStackTrace();
            }
        });
        // 300000 ms gives a 300 s timeout, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
