/*
 * Shows a searchable list of operators for the service passed in as the "op" extra. onCreate reads
 * the address prefixes, sets up the toolbar and a RecyclerView whose adapter wraps listData, then
 * listSlideImage posts {"service": op} to getOperatorDetails.php under the PHP prefix. Each entry
 * of the response's "data" array becomes a SelectOperatorData with its key, name and a logo picked
 * from the key, and is appended to listData. The search box filters listData by name and hands the
 * matches to the adapter, leaving listData itself whole.
 */
package com.services.pelsato;

import android.os.Bundle;
import android.util.Log;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.RecyclerAdapter.SelectOperatorRecycler;
import com.services.pelsato.RecyclerData.SelectOperatorData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectOperator extends AppCompatActivity {
    Toolbar toolbar;
    ProgressBar progressBar;
    SelectOperatorRecycler mAdapter;
    private RecyclerView mRecycleview;
    ArrayList<String> ar = new ArrayList<>();
    /**
     * Full set of loaded operators. The adapter is built on this same list, so rows appended here
     * appear after notifyDataSetChanged, and filter always searches this complete list rather than
     * what is currently shown.
     */
    public List<SelectOperatorData> listData = new ArrayList<>();
    /**
     * Service type from the "op" intent extra, sent as the "service" field of the request body, so
     * it must be read before listSlideImage runs.
     */
    String operator;
    String phpString;
    String jspString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_operator);
        PhpValue phpValue=new PhpValue();
        // phpString is the prefix that endpoint names are appended to when request URLs are built.
        phpString = phpValue.stringFromPhp();
        JspValue jspValue=new JspValue();
        jspString=jspValue.stringFromJsp();
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull guards the action bar that setSupportActionBar has just installed; both
        // the back arrow and the toolbar's navigation click close the screen.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        progressBar=(ProgressBar)findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        operator=getIntent().getStringExtra("op");
        mRecycleview = (RecyclerView)findViewById(R.id.operator_recycler);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setLayoutManager(new LinearLayoutManager(SelectOperator.this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and is bound before the request, so the list fills in place as
        // the response arrives.
        mAdapter = new SelectOperatorRecycler(listData);
        mRecycleview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Loading starts only after the adapter exists, because the response callback notifies it.
        listSlideImage();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem= menu.findItem(R.id.actionSearch);
        SearchView searchView= (SearchView) menuItem.getActionView();
        EditText editText=searchView.findViewById(R.id.search_src_text);
        editText.setHint("Search Here...");
        editText.setBackground(getResources().getDrawable(R.drawable.btn_shape_round));
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setHintTextColor(getResources().getColor(R.color.white));
        // Filtering runs on every keystroke; returning false leaves SearchView's own handling in
        // place, and submitting does nothing extra.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filter(s);
                return false;
            }
        });
        return true;
    }
    /**
     * Case-insensitive substring match on each operator's display name, so "abc" keeps "ABC Prime"
     * but drops "XYZ". An empty query matches every entry, which restores the full list when the
     * search is cleared. The adapter receives a new list, so listData is never narrowed.
     */
    private void filter(String text) {
        List<SelectOperatorData> fllist=new ArrayList<>();
        for (SelectOperatorData feature : listData) {
            if (feature.getText1().toLowerCase().contains(text.toLowerCase())){
                fllist.add(feature);
            }
        }
        if(fllist.isEmpty())
        {
            mAdapter.filterList(fllist);
        }
        else {
            mAdapter.filterList(fllist);
        }
    }
    private void listSlideImage() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject=new JSONObject();
        try{
            jsonObject.put("service",operator);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The screen's RequestQueue, stopped when the screen is destroyed.
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        // Posts {"service": operator} as JSON to getOperatorDetails.php under the PHP prefix; the
        // response must carry a "data" array.
        String url=phpString+"getOperatorDetails.php";
        Log.e("Url",url);
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e("Response",""+ response);
                try {
                    JSONArray jsonArray=response.getJSONArray("data");
                    // Each entry needs "spkey" and "operator" strings. A missing one throws
                    // JSONException, which stops the loop, so entries already added stay listed
                    // and later ones are dropped.
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        SelectOperatorData data=new SelectOperatorData();
                        data.spkey=jsonObject.getString("spkey");
                        data.text1=jsonObject.getString("operator");
                        // Picks the logo from spkey, ignoring case. The checks are independent but
                        // the keys are distinct, so at most one assigns. Several keys share a
                        // logo, for example "AP" and "AT" map to the same drawable, and a key not
                        // listed here gets no image from this code.
                        if (jsonObject.getString("spkey").equalsIgnoreCase("AP")){
                            data.image=R.drawable.airtel_logo1;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("VP")){
                            data.image=R.drawable.vi_logo;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("JP")){
                            data.image=R.drawable.jio;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("BP")){
                            data.image=R.drawable.bsnl_logo1;
                        }

                        if (jsonObject.getString("spkey").equalsIgnoreCase("AT")){
                            data.image=R.drawable.airtel_logo1;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("VI")){
                            data.image=R.drawable.vi_logo;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("RJ")){
                            data.image=R.drawable.jio;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("BT")){
                            data.image=R.drawable.bsnl_logo1;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("BS")){
                            data.image=R.drawable.bsnl_logo1;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("AD")){
                            data.image=R.drawable.airtel_tv;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("DT")){
                            data.image=R.drawable.dish_tv;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("VD")){
                            data.image=R.drawable.videocon;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("TS")){
                            data.image=R.drawable.tataplay;
                        }
                        if (jsonObject.getString("spkey").equalsIgnoreCase("SD")){
                            data.image=R.drawable.sundirect1;
                        }

                        // Rows are appended and the adapter refreshed once per entry, and the
                        // spinner is hidden as soon as the first entry is added.
                        listData.add(data);
                        mAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged, the spinner is hidden and a message is shown.
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(SelectOperator.this, "Unable to load operators", Toast.LENGTH_SHORT).show();
            }
        });
        // Initial timeout of 300000 ms (five minutes), with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }
}
