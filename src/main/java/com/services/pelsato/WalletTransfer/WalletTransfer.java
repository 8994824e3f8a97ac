package com.services.pelsato.WalletTransfer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves money from the logged-in retailer's main wallet to another retailer's wallet, through
 * walletTransfer.php, after the retailer confirms the receiver and the amount.
 */
public class WalletTransfer extends AppCompatActivity {

    Toolbar toolbar;
    EditText receiver_id, amount, remarks;
    Button btn_transfer;
    ProgressBar progressBar;
    String sessionUserId, phpString, city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phpString = new PhpValue().stringFromPhp();
        sessionData();

        receiver_id = findViewById(R.id.receiver_id);
        amount = findViewById(R.id.amount);
        remarks = findViewById(R.id.remarks);
        btn_transfer = findViewById(R.id.btn_transfer);
        progressBar = findViewById(R.id.progressBar);

        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String receiver = receiver_id.getText().toString().trim();
                if (receiver.isEmpty()) {
                    receiver_id.setError("Please Enter Receiver User ID.");
                } else if (receiver.equalsIgnoreCase(sessionUserId)) {
                    receiver_id.setError("You can not transfer to your own wallet.");
                } else if (!amount.getText().toString().matches("^[0-9]+(\\.[0-9]+)?$") || Double.parseDouble(amount.getText().toString()) <= 0) {
                    amount.setError("Please Enter Amount.");
                } else {
                    new MaterialAlertDialogBuilder(WalletTransfer.this)
                            .setTitle("Wallet Transfer")
                            .setMessage("Transfer ₹ " + amount.getText().toString() + " to " + receiver + "?")
                            .setPositiveButton("Transfer", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    walletTransfer(receiver);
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
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        SharedPreferences location = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = location.getString("city", "");
    }

    private void walletTransfer(String receiver) {
        progressBar.setVisibility(View.VISIBLE);
        btn_transfer.setEnabled(false);
        JSONObject postData = new JSONObject();
        try {
            postData.put("userid", sessionUserId);
            postData.put("receiverId", receiver);
            postData.put("amount", amount.getText().toString());
            postData.put("remarks", remarks.getText().toString());
            postData.put("transcity", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = phpString + "walletTransfer.php";
        Log.e("walletTransfer url", url);
        RequestQueue queue = Volley.newRequestQueue(WalletTransfer.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                btn_transfer.setEnabled(true);
                try {
                    if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                        receiver_id.getText().clear();
                        amount.getText().clear();
                        remarks.getText().clear();
                        new MaterialAlertDialogBuilder(WalletTransfer.this)
                                .setTitle(Html.fromHtml("<font color='#008000'>Transfer Successful</font>"))
                                .setMessage(response.getString("msg"))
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
                        new MaterialAlertDialogBuilder(WalletTransfer.this)
                                .setTitle("Transfer " + response.getString("status"))
                                .setMessage(response.getString("msg"))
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
                progressBar.setVisibility(View.GONE);
                btn_transfer.setEnabled(true);
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }
}
