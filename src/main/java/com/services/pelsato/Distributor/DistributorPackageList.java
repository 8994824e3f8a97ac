/*
 * Lists a distributor's package names for one category, chosen by the packageValue intent extra.
 * onCreate builds the base URL and reads the user ID from preferences, then posts that ID to the
 * package-name endpoint. The reply is read for only the array that matches the extra. Each
 * category has its own list field, and the handler points the list view at an adapter over that
 * list before filling it with rows tagged by their JSON key. An extra that matches none of the
 * four names leaves the list view without an adapter and the toolbar title as it was.
 */
package com.services.pelsato.Distributor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DistributorData.packageListData;
import com.services.pelsato.DistributorRecycler.packageListRecycler;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistributorPackageList extends AppCompatActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    /**
     * One list per category; within a single reply only the list picked by packageName is filled,
     * and the other three stay empty.
     */
    List<packageListData> rechargePackageList = new ArrayList<>();
    List<packageListData> dmtPackageList = new ArrayList<>();
    List<packageListData> aepsPackageList = new ArrayList<>();
    List<packageListData> dmt_InstantPackageList = new ArrayList<>();
    packageListRecycler adapter;
    /**
     * packageName holds the packageValue extra and selects the category; sessionUserId is the only
     * value posted to the server.
     */
    String sessionUserId, packageName,jspString,phpString,session_agency_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_package_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar as the action bar, so this check
        // passes and the next line can use getSupportActionBar directly.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        PhpValue p = new PhpValue();
        phpString = p.stringFromPhp();
        JspValue v = new JspValue();
        jspString = v.stringFromJsp();

        try {
            packageName = getIntent().getStringExtra("packageValue");
        }catch (NullPointerException e){

        }
        sessionData();
        // sessionData runs first so that sessionUserId is set before getParams reads it for the
        // request body.
        gtPackageNames();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        session_agency_name = sharedPreferences.getString("agencyName", "");
    }

    /**
     * Posts only userID; the category choice happens here on the client, from packageName, when
     * the reply is parsed.
     */
    private void gtPackageNames() {
        final String url=jspString+ "Dist/getPackage_name.jsp";

        RequestQueue requestQueue=Volley.newRequestQueue(DistributorPackageList.this);
        Log.e("gtPackageNames url", url);
        final StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("gtPackageNames Response", response);
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    // Matching ignores case, so "Utility" selects the recharge array; "aeps" reads
                    // "aeps", "dmtRegular" reads "dmt" and "UPI" reads "dmt_Instant", so for the
                    // last two the extra differs from the JSON key.
                    if (packageName.equalsIgnoreCase("utility")){

                        toolbar.setTitle("Utility Packages");
                        recyclerView=findViewById(R.id.recyclervieww);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(DistributorPackageList.this));
                        adapter=new packageListRecycler(rechargePackageList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // getJSONArray throws if the category key is absent, jumping to the catch
                        // with no rows added; a later entry without "package" stops the loop, and
                        // the rows added before it stay in the list.
                        JSONArray rechargeArray= jsonObject.getJSONArray("recharge");
                        for (int i=0;rechargeArray.length()>i;i++){
                            JSONObject rechargeObj = rechargeArray.getJSONObject(i);
                            packageListData list=new packageListData();
                            list.package1 = rechargeObj.getString("package");
                            // packageshow records which JSON array the row came from, here
                            // "recharge", and is handed to the adapter along with the package
                            // name.
                            list.packageshow = "recharge";
                            rechargePackageList.add(list);
                        }

                    }else if (packageName.equalsIgnoreCase("aeps")){

                        toolbar.setTitle("AEPS Packages");
                        recyclerView=findViewById(R.id.recyclervieww);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(DistributorPackageList.this));
                        adapter=new packageListRecycler(dmtPackageList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        JSONArray dmtArray= jsonObject.getJSONArray("aeps");
                        for (int i=0;dmtArray.length()>i;i++){
                            JSONObject dmtObj = dmtArray.getJSONObject(i);
                            packageListData list=new packageListData();
                            list.package1 = dmtObj.getString("package");
                            list.packageshow = "aeps";
                            dmtPackageList.add(list);
                        }
                    }else if (packageName.equalsIgnoreCase("dmtRegular")){

                        // This branch fills aepsPackageList from the "dmt" array and tags its rows
                        // "dmt"; the field names don't match the keys they hold.
                        toolbar.setTitle("Regular DMT Packages");
                        recyclerView=findViewById(R.id.recyclervieww);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(DistributorPackageList.this));
                        adapter=new packageListRecycler(aepsPackageList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        JSONArray aepsArray= jsonObject.getJSONArray("dmt");
                        for (int i=0;aepsArray.length()>i;i++){
                            JSONObject aepsObj = aepsArray.getJSONObject(i);
                            packageListData list=new packageListData();
                            list.package1 = aepsObj.getString("package");
                            list.packageshow = "dmt";
                            aepsPackageList.add(list);
                        }
                    } else if (packageName.equalsIgnoreCase("UPI")){

                        // The UPI extra reads the "dmt_Instant" array and tags each row
                        // "dmt_Instant", so the adapter sees that key rather than "UPI".
                        toolbar.setTitle("UPI Packages");
                        recyclerView=findViewById(R.id.recyclervieww);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(DistributorPackageList.this));
                        adapter=new packageListRecycler(dmt_InstantPackageList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        JSONArray aepsArray= jsonObject.getJSONArray("dmt_Instant");
                        for (int i=0;aepsArray.length()>i;i++){
                            JSONObject aepsObj = aepsArray.getJSONObject(i);
                            packageListData list=new packageListData();
                            list.package1 = aepsObj.getString("package");
                            list.packageshow = "dmt_Instant";
                            dmt_InstantPackageList.add(list);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> stringStringMap=new HashMap<>();
                stringStringMap.put("userID",sessionUserId);
                return stringStringMap;
            }
        };
        // A 300000 ms first timeout with one retry at multiplier 1.0; Volley doubles the timeout
        // to 600000 ms for the retry, so a silent server can keep this request open for about 900
        // seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,1,1.0F));
        requestQueue.add(stringRequest);
    }


}
