/*
 * Lists the bill-payment operators of one category for the caller to pick from, and narrows them
 * by name as the user types. onCreate reads the "op" category and "state" extras and binds an
 * adapter to the listData field. listSlideImage POSTs to the JSP base URL and appends each
 * accepted operator to that same list, so the adapter updates in place. Rows whose state does not
 * match are dropped unless the requested state is "PAN INDIA". The search box filters listData
 * into a new list for the adapter, while the adapter itself returns the chosen operator.
 */
package com.services.pelsato.SelectOperatorBBPS;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectOperatorBBPS extends AppCompatActivity {
Toolbar toolbar;
    private RecyclerView mRecycleview;
    String phpString,jspString;
    ProgressBar progressBar;
    SelectOPRecyclerBBPS mAdapter;
    public List<SelectOperatorBBPSData> listData = new ArrayList<>();
    ArrayList<String> ar=new ArrayList<>();
    String operator;
    String state1;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_operator_bbps);
        // jspString is the prefix of the operator request URL built in listSlideImage.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        progressBar=findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        // Both extras are dereferenced in the response handler, where a null would throw outside
        // the JSONException catch, so callers must supply "op" and "state".
        operator=getIntent().getStringExtra("op");
        state1=getIntent().getStringExtra("state");
        mRecycleview = (RecyclerView) findViewById(R.id.operator_recycler);
        mRecycleview.setHasFixedSize(true);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds listData itself, so appending in the response handler and calling
        // notifyDataSetChanged is enough to make rows appear.
        mAdapter = new SelectOPRecyclerBBPS(listData);
        mRecycleview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        listSlideImage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView)menuItem.getActionView();
        // The search field inside the AppCompat SearchView is found through the library's
        // search_src_text id so that its hint, background and colours can be set.
        EditText searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHint("Search Here...");
        searchEditText.setBackground(getResources().getDrawable(R.drawable.btn_shape_round));
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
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
     * Case-insensitive substring match over everything loaded so far. For example, "WAT" keeps
     * "City Water Board", and an empty query matches every row, so clearing the box restores the
     * full list. The adapter shows the new list from then on, while listData stays complete.
     */
    private void filter(String text) {
        List<SelectOperatorBBPSData> filteredList = new ArrayList<>();
        for (SelectOperatorBBPSData item : listData) {
            if (item.getOperatorName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        if (filteredList.isEmpty()) {

            mAdapter.filterList(filteredList);
        } else {
            mAdapter.filterList(filteredList);
        }
    }

    private void listSlideImage(){
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The category goes in the query string as passed; the POST sends no form parameters.
        String url=jspString+"BBPS/getOperator.jsp?catageory="+operator;
        Log.e("Url",url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(String response) {
                Log.e("Response",""+response);
                JSONObject jsonObject1;
                try {
                    jsonObject1=new JSONObject(response);
                    // Only a "success" status, in any letter case, is parsed. Any other status
                    // shows the server's status and "msg" in a dialog.
                    if(jsonObject1.getString("status").equalsIgnoreCase("success")){
                        JSONArray jsonArray=jsonObject1.getJSONArray("data");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject2=jsonArray.getJSONObject(i);
                            SelectOperatorBBPSData data1=new SelectOperatorBBPSData();
                            // "PAN INDIA" keeps every row. Any other state keeps only rows whose
                            // state matches after trimming and ignoring case, so " Kerala" matches
                            // "KERALA ".
                            if(state1.equalsIgnoreCase("PAN INDIA")){
                                data1.setOperatorName(jsonObject2.getString("OperatorName"));
                                data1.setCategory(jsonObject2.getString("Category"));
                                data1.setViewBill(jsonObject2.getString("ViewBill"));
                                data1.setParameter_main(jsonObject2.getString("parameter_main"));
                                data1.setOperatorID(jsonObject2.getString("OperatorID"));
                                data1.setState(jsonObject2.getString("state"));
                                data1.setAdditional(jsonObject2.getString("ad1"));
                                // Fastag rows all share one fixed icon. Other rows build the icon
                                // URL from the operator ID, so ID "45" gives ".../op45.png", while
                                // ID "139" gets a fixed icon instead.
                                if(operator.equalsIgnoreCase("Fastag")){
                                    data1.setImage1("https://static.mobikwik.com/appdata/operator_icons/op294.png");
                                }
                                else{
                                    if(!jsonObject2.getString("OperatorID").equalsIgnoreCase("139")){
                                        data1.setImage1("https://static.mobikwik.com/appdata/operator_icons/op"+jsonObject2.getString("OperatorID")+".png");
                                    }else{
                                        data1.setImage1("https://www.gstatic.com/android/market_images/web/favicon_v2.ico");
                                    }
                                }
                                // Notifying inside the loop redraws the list once per accepted
                                // row, not once per response.
                                listData.add(data1);
                                mAdapter.notifyDataSetChanged();
                            }
                            else{
                                if(state1.trim().equalsIgnoreCase(jsonObject2.getString("state").trim())){
                                    data1.setOperatorName(jsonObject2.getString("OperatorName"));
                                    data1.setCategory(jsonObject2.getString("Category"));
                                    data1.setViewBill(jsonObject2.getString("ViewBill"));
                                    data1.setParameter_main(jsonObject2.getString("parameter_main"));
                                    data1.setOperatorID(jsonObject2.getString("OperatorID"));
                                    data1.setState(jsonObject2.getString("state"));
                                    data1.setAdditional(jsonObject2.getString("ad1"));
                                    if(operator.equalsIgnoreCase("Fastag")){
                                        data1.setImage1("https://static.mobikwik.com/appdata/operator_icons/op294.png");
                                    }
                                    else{
                                        if(!jsonObject2.getString("OperatorID").equalsIgnoreCase("139")){
                                            data1.setImage1("https://static.mobikwik.com/appdata/operator_icons/op"+jsonObject2.getString("OperatorID")+".png");
                                        }else{
                                            // For ID "139", this branch uses a different fixed
                                            // icon from the "PAN INDIA" branch above.
                                            data1.setImage1("https://cdn-icons.flaticon.com/png/128/3128/premium/3128279.png?token=exp=1640153150~hmac=ce8c815735120a9b0498f69a3699a0a3");
                                        }

                                    }
                                    listData.add(data1);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // The spinner is hidden only after the whole loop. A missing key throws
                        // JSONException partway through; the rows already appended stay listed,
                        // and the catch hides the spinner.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    else{
                        progressBar.setVisibility(View.INVISIBLE);
                        // The "status" and "msg" reads here can also throw, landing in the same
                        // catch as a parse failure.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(SelectOperatorBBPS.this).setTitle("Status " +
                                jsonObject1.getString("status")).setMessage(jsonObject1.getString("msg")).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(SelectOperatorBBPS.this, "Unable to load operators", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network or HTTP failure leaves the list as it was and only hides the spinner
                // and shows a toast.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(SelectOperatorBBPS.this, "Unable to load operators, please try again", Toast.LENGTH_SHORT).show();
            }
        });
        // Volley adds timeout × multiplier after each retry, so with multiplier 1 and the default
        // single retry, the attempts wait 300000 ms and then 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
            requestQueue.add(request);
    }


}
