/*
 * Looks up the outcome of one UPI payment by its reference and shows its status, amount,
 * transaction ID and remarks. onCreate reads the base URL, the stored userID and the "txnRef"
 * extra, shows the reference at once, and then calls checkStatus. checkStatus posts userid and
 * txnRef and fills the views from the reply. Both the reply path and the error path hide the
 * progress bar, and a failed request or an unreadable reply ends with the same "Unable to fetch"
 * text.
 */
package com.services.pelsato.PaymentGateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a UPI wallet top-up. PaymentGateway only knows the UPI app's "txnRef", so this screen
 * asks PG/checkStatus.jsp how the payment ended and shows the answer.
 */
public class UPIGatewaysFinish extends AppCompatActivity {

    Toolbar toolbar;
    ProgressBar progressBar;
    TextView status, amount, txn_ref, tid, message;
    Button home;
    String txnRef, sessionUserId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_gateways_finish);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        jspString = new JspValue().stringFromJsp();
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        // Must be read before checkStatus runs, because getParams sends it as txnRef.
        txnRef = getIntent().getStringExtra("txnRef");

        progressBar = findViewById(R.id.progressBar);
        status = findViewById(R.id.status);
        amount = findViewById(R.id.amount);
        txn_ref = findViewById(R.id.txn_ref);
        tid = findViewById(R.id.tid);
        message = findViewById(R.id.message);
        home = findViewById(R.id.home);

        txn_ref.setText("UPI Ref. No. : " + txnRef);
        Screens.homeButton(this, home);

        checkStatus();
    }

    private void checkStatus() {
        String url = jspString + "PG/checkStatus.jsp";
        Log.e("checkStatus url", url);
        // A new request queue is made for this single call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String paymentStatus = jsonObject.getString("status");
                    status.setText("Payment is " + paymentStatus);
                    // Status colour: "Success" in any letter case is green, "Failed" or "Failure"
                    // is red, and anything else, such as "Pending", is black; the text itself is
                    // shown as sent.
                    if (paymentStatus.equalsIgnoreCase("Success")) {
                        status.setTextColor(getResources().getColor(R.color.green));
                    } else if (paymentStatus.equalsIgnoreCase("Failed") || paymentStatus.equalsIgnoreCase("Failure")) {
                        status.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        status.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Fields are read one by one, so if, say, "tid" is missing, status and amount
                    // are already set when the catch below replaces only the status text.
                    amount.setText("Amount : ₹ " + jsonObject.getString("amount"));
                    tid.setText("Transaction ID : " + jsonObject.getString("tid"));
                    message.setText("Remarks : " + jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    status.setText("Unable to fetch the payment status.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                status.setText("Unable to fetch the payment status.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("userid", sessionUserId);
                data.put("txnRef", txnRef);
                return data;
            }
        };
        // Volley waits 300000 ms (five minutes) for a reply and retries once; with a backoff
        // multiplier of 1.0 the retry's timeout grows by its own size, to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
