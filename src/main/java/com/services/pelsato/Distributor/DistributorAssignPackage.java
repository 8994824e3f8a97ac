package com.services.pelsato.Distributor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Assigns the distributor's packages to one user (extras "retailer_id" and "agency_name"). The
 * package names of each service come from Dist/getPackage_name.jsp; a service left empty keeps
 * the user's current package.
 */
public class DistributorAssignPackage extends AppCompatActivity {

    Toolbar toolbar;
    AutoCompleteTextView recharge_regular, DMT_Regular, DMT_Instant, aeps;
    Button btn_update_package;
    ProgressDialog progressDialog;
    String sessionUserId, jspString, retailerId, agencyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_assign_pacakge);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        retailerId = getIntent().getStringExtra("retailer_id");
        agencyName = getIntent().getStringExtra("agency_name");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setSubtitle(Html.fromHtml("<small>" + agencyName + " (" + retailerId + ")</small>"));

        jspString = new JspValue().stringFromJsp();
        sessionData();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);

        recharge_regular = findViewById(R.id.recharge_regular);
        DMT_Regular = findViewById(R.id.DMT_Regular);
        DMT_Instant = findViewById(R.id.DMT_Instant);
        aeps = findViewById(R.id.aeps);
        btn_update_package = findViewById(R.id.btn_update_package);

        btn_update_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recharge_regular.getText().toString().isEmpty() && DMT_Regular.getText().toString().isEmpty()
                        && DMT_Instant.getText().toString().isEmpty() && aeps.getText().toString().isEmpty()) {
                    showMessage("Assign Package", "Please select at least one package.");
                } else {
                    assignPackage();
                }
            }
        });

        getPackageNames();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    /**
     * Fills each field's drop-down from its array of the response: recharge, dmt, dmt_Instant and
     * aeps.
     */
    private void getPackageNames() {
        progressDialog.show();
        final String url = jspString + "Dist/getPackage_name.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(DistributorAssignPackage.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("getPackage_name Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    setPackages(recharge_regular, jsonObject.getJSONArray("recharge"));
                    setPackages(DMT_Regular, jsonObject.getJSONArray("dmt"));
                    setPackages(DMT_Instant, jsonObject.getJSONArray("dmt_Instant"));
                    setPackages(aeps, jsonObject.getJSONArray("aeps"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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

    private void setPackages(final AutoCompleteTextView field, JSONArray packages) throws JSONException {
        String[] names = new String[packages.length()];
        for (int i = 0; i < packages.length(); i++) {
            names[i] = packages.getJSONObject(i).getString("package");
        }
        field.setAdapter(new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, names));
        field.setThreshold(1);
        field.setFocusable(false);
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field.showDropDown();
            }
        });
    }

    private void assignPackage() {
        progressDialog.show();
        final String url = jspString + "Dist/assignPackage.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(DistributorAssignPackage.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("assignPackage Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        new MaterialAlertDialogBuilder(DistributorAssignPackage.this)
                                .setTitle("Package Assigned")
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    } else {
                        showMessage("Assign Package " + jsonObject.getString("status"), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userID", sessionUserId);
                params.put("retailerID", retailerId);
                params.put("recharge", packageOrNA(recharge_regular));
                params.put("dmt", packageOrNA(DMT_Regular));
                params.put("dmt_Instant", packageOrNA(DMT_Instant));
                params.put("aeps", packageOrNA(aeps));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * "NA" tells the server to keep the user's current package for that service.
     */
    private String packageOrNA(AutoCompleteTextView field) {
        return field.getText().toString().isEmpty() ? "NA" : field.getText().toString();
    }

    private void showMessage(String title, String message) {
        new MaterialAlertDialogBuilder(DistributorAssignPackage.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
