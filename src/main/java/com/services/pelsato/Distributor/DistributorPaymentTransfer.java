package com.services.pelsato.Distributor;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.Nullable;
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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Transfers money from the distributor's wallet to one of its users. The user is picked in
 * DistributorUserList; the transfer is sent to Dist/paymentTransfer.jsp after a confirmation.
 */
public class DistributorPaymentTransfer extends AppCompatActivity {

    Toolbar toolbar;
    EditText select_user, amount, date, remarks;
    AutoCompleteTextView payment_mode;
    Button btn_payment_transfer;
    ProgressDialog progressDialog;
    DatePickerDialog picker;
    String[] type = {"Cash", "Bank Transfer", "Credit"};
    String sessionUserId, jspString, agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_payment_transfer);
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

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);

        select_user = findViewById(R.id.select_user);
        amount = findViewById(R.id.amount);
        payment_mode = findViewById(R.id.payment_mode);
        date = findViewById(R.id.date);
        remarks = findViewById(R.id.remarks);
        btn_payment_transfer = findViewById(R.id.btn_payment_transfer);

        // The user can only be chosen from the list, never typed.
        select_user.setFocusable(false);
        select_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DistributorPaymentTransfer.this, DistributorUserList.class);
                startActivityForResult(intent, 101);
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, type);
        payment_mode.setThreshold(1);
        payment_mode.setAdapter(adapter);
        payment_mode.setFocusable(false);
        payment_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payment_mode.showDropDown();
            }
        });

        date.setFocusable(false);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                picker = new DatePickerDialog(DistributorPaymentTransfer.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint({"DefaultLocale", "SetTextI18n"})
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                date.setText(String.format("%02d", (monthOfYear + 1)) + "/" + String.format("%02d", dayOfMonth) + "/" + year);
                            }
                        }, year, month, day);
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        btn_payment_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select_user.getText().toString().isEmpty()) {
                    select_user.setError("Please Select User.");
                } else if (!amount.getText().toString().matches("^[0-9]+(\\.[0-9]+)?$") || Double.parseDouble(amount.getText().toString()) <= 0) {
                    amount.setError("Please Enter Amount.");
                } else if (payment_mode.getText().toString().isEmpty()) {
                    payment_mode.setError("Please Select Payment Mode.");
                } else if (date.getText().toString().isEmpty()) {
                    date.setError("Please Select Date.");
                } else {
                    new MaterialAlertDialogBuilder(DistributorPaymentTransfer.this)
                            .setTitle("Payment Transfer")
                            .setMessage("Transfer ₹ " + amount.getText().toString() + " to " + select_user.getText().toString() + "?")
                            .setPositiveButton("Transfer", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    paymentTransfer();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    private void paymentTransfer() {
        progressDialog.show();
        final String url = jspString + "Dist/paymentTransfer.jsp";
        Log.e("paymentTransfer url", url);
        RequestQueue requestQueue = Volley.newRequestQueue(DistributorPaymentTransfer.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("paymentTransfer Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        select_user.getText().clear();
                        amount.getText().clear();
                        payment_mode.getText().clear();
                        date.getText().clear();
                        remarks.getText().clear();
                        agentId = null;
                        new MaterialAlertDialogBuilder(DistributorPaymentTransfer.this)
                                .setTitle(Html.fromHtml("<font color='#008000'>Transfer Successful</font>"))
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        new MaterialAlertDialogBuilder(DistributorPaymentTransfer.this)
                                .setTitle("Transfer " + jsonObject.getString("status"))
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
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
                params.put("retailerID", agentId);
                params.put("amount", amount.getText().toString());
                params.put("paymentMode", payment_mode.getText().toString());
                params.put("dateOfTransaction", date.getText().toString());
                params.put("remarks", remarks.getText().toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            agentId = data.getStringExtra("AgentId");
            select_user.setText(data.getStringExtra("agencyName") + " (" + agentId + ")");
            select_user.setError(null);
        }
    }
}
