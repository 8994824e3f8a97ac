package com.services.pelsato.DMT;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * Registers a new sender (remitter). The sender's mobile and the token of the OTP the server sent
 * to it come from checkSender; the form adds the sender's name, address, PIN code and that OTP.
 * A registered sender has no beneficiaries yet, so success leads to AddBeneficiary.
 */
public class UserRegistration extends AppCompatActivity {
    Toolbar toolbar;
    EditText firstName, lastName, address, pinCode, otp;
    Button btnRegister;
    ProgressDialog progressDialog;
    String phpString, senderMobile, token, sessionUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_user_registration);
        phpString = new PhpValue().stringFromPhp();
        sessionData();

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
        senderMobile = getIntent().getStringExtra("senderMobile");
        token = getIntent().getStringExtra("token");
        toolbar.setSubtitle(senderMobile);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCanceledOnTouchOutside(false);

        firstName = findViewById(R.id.first_name);
        lastName = findViewById(R.id.last_name);
        address = findViewById(R.id.sender_address);
        pinCode = findViewById(R.id.pin_code);
        otp = findViewById(R.id.otp);
        btnRegister = findViewById(R.id.register_button);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing field gets an error per tap.
                if (firstName.getText().toString().trim().equals("")) {
                    firstName.setError("Please enter First Name");
                } else if (lastName.getText().toString().trim().equals("")) {
                    lastName.setError("Please enter Last Name");
                } else if (address.getText().toString().trim().equals("")) {
                    address.setError("Please enter Address");
                } else if (!pinCode.getText().toString().matches("^[1-9][0-9]{5}$")) {
                    pinCode.setError("Please enter valid PIN Code");
                } else if (otp.getText().toString().equals("")) {
                    otp.setError("Please enter OTP");
                } else {
                    registerSender();
                }
            }
        });
    }

    private void registerSender() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("senderMobile", senderMobile);
            jsonObject.put("token", token);
            jsonObject.put("otp", otp.getText().toString());
            jsonObject.put("firstName", firstName.getText().toString().trim());
            jsonObject.put("lastName", lastName.getText().toString().trim());
            jsonObject.put("address", address.getText().toString().trim());
            jsonObject.put("pincode", pinCode.getText().toString());
            Log.e("registration Data", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = phpString + "DMT/remitterRegistration.php";
        Log.e("Url", url);
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response", "" + response);
                progressDialog.dismiss();
                try {
                    final boolean success = response.getString("status").equalsIgnoreCase("success");
                    new MaterialAlertDialogBuilder(UserRegistration.this)
                            .setTitle("Sender Registration")
                            .setMessage("Status : " + response.getString("status") + "\nRemarks : " + response.getString("msg"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (success) {
                                        Intent intent = new Intent(UserRegistration.this, AddBeneficiary.class);
                                        intent.putExtra("senderMobile", senderMobile);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }).setCancelable(false).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sp.getString("userID", "");
    }
}
