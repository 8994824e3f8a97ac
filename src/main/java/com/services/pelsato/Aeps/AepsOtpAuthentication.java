/*
 * Screen where the user enters the OTP for an AEPS login session and is routed on by the server's
 * answer. onCreate loads the endpoint base, the session id from the intent, retailer and location
 * details from preferences and the device id, all of which the requests' getParams read.
 * Confirming calls verifyOtpNew, which POSTs the OTP and, on SUCCESS, chains a login status check.
 * Its flags open the main AEPS screen or the biometric screen, or request a new OTP and restart
 * this screen with the new session. A 45 s timer gates the resend link, which calls
 * generateLoginOtp.
 */
package com.services.pelsato.Aeps;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.PelsaTo.AepsService.AepsMainActivityNew;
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
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AepsOtpAuthentication extends AppCompatActivity {
    Toolbar toolbar;
    TextView resendOtp;
    Button btnConfirmation;
    EditText otpInstant;
    /**
     * operatorTID is the OTP session id taken from the launching intent. It is sent as operatorTID
     * when verifying and as session when resending. The other fields are filled from preferences
     * and device settings in onCreate.
     */
    String operatorTID, senderMobile1, sessionUserId, registrationId, agencyName1, address, city,
            state, postalCode, longitude, latitude, phpString1, jspString1, android_id, model, brand, jspPort1;
    /**
     * One progress dialog is shared by the verify chain and the resend request. It is shown on
     * confirm or resend and dismissed by the callbacks as they finish.
     */
    ProgressDialog progressDialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_otp_authentication);
        phpString1 = new PhpValue().stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString1 = jspValue.stringFromJsp();
        // jspString1 is the base for all three endpoints below. jspPort1 is handed to the main
        // AEPS screen as extras on success.
        jspPort1 = jspValue.stringFromJspport();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        resendOtp = findViewById(R.id.resendOtp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This runs after home-as-up is enabled on the line before, so that the up arrow exists to
        // be tinted white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog1 = new ProgressDialog(this);
        progressDialog1.setMessage("Processing...");
        toolbar.setNavigationOnClickListener(v -> finish());
        // Set by whichever screen started this one. The resend branch in verifyOtpNew passes the
        // new refID here when it restarts this screen.
        operatorTID = getIntent().getStringExtra("operatorTID");
        // These two calls must run before any request. Every request's getParams reads the user id
        // they store, and the verify and resend requests also read the device id. The toolbar
        // subtitle and prompt below show senderMobile1.
        Retailer_data();
        deviceInfo();
        // Locks the resend link for 45 s. onTick runs about once a second and keeps the link
        // disabled and grey, then onFinish enables it and colours it. The timer starts once per
        // activity instance, so later resends from this screen are not held back. A restart
        // through the resend branch in verifyOtpNew gets a new timer.
        new CountDownTimer(45000, 1000) {
            @Override
            public void onTick(long l) {
                resendOtp.setEnabled(false);
                resendOtp.setTextColor(getResources().getColor(R.color.hintColor));
            }

            @Override
            public void onFinish() {
                resendOtp.setEnabled(true);
                resendOtp.setTextColor(getResources().getColor(R.color.purple_200));
            }
        }.start();

        otpInstant = findViewById(R.id.otp_instant);
        btnConfirmation = findViewById(R.id.confirmation_button);
        resendOtp.setOnClickListener(v -> generateLoginOtp());
        toolbar.setSubtitle(senderMobile1);
        TextView otp_digit = findViewById(R.id.otp_digit);
        otp_digit.setText("We have sent 8 digit OTP to " + senderMobile1);

        btnConfirmation.setOnClickListener(v -> {
            // Disabled to block double submits. The failed, non-success and error paths of
            // verifyOtpNew re-enable it; the success paths leave this screen.
            btnConfirmation.setEnabled(false);
            progressDialog1.show();
            verifyOtpNew();
        });
    }

    //Verifying OTP
    private void verifyOtpNew() {
        // Verifies the entered OTP, and the response's status decides the next step. SUCCESS
        // chains the login status check. "failed" shows either a field error or a dialog, and any
        // other status shows the dialog. Every non-SUCCESS path re-enables the confirm button.
        String urlString = jspString1 + "AEPS_login/validateOOTPS.jsp";
        Log.e("generateLoginOtp Url", urlString);
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("generateLoginOtp Res", "" + response);
                try {
                    // If the body is not JSON, or lacks status or errorMsg where they are read, a
                    // JSONException is thrown. The outer catch then dismisses the dialog and
                    // re-enables the button.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        // Second step: the OTP matched, so the server is asked where this user's
                        // AEPS login stands, keyed only by userid. While this runs, the dialog
                        // stays up and the button stays disabled.
                        String url2 = jspString1 + "AEPS_login/checkStatusLogin.jsp";
                        Log.e("checkStatusLogin url", url2);
                        RequestQueue requestQueue2 = JsonPost.screenQueue(AepsOtpAuthentication.this);
                        StringRequest statusRequest = new StringRequest(Request.Method.POST, url2, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e("checkStatusLogin res", response);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    // Only err 200 and 404 are routed. Any other code dismisses the
                                    // progress dialog and re-enables the confirm button.
                                    if (jsonObject1.getLong("err") == 200) {

                                        // Both flags true means the login is complete, so the user
                                        // goes on to the main AEPS screen. Of the four flag pairs,
                                        // aadherLogin false with otpVarified true falls to the last
                                        // branch, which lets the user retry.
                                        if (jsonObject1.getBoolean("aadherLogin")
                                                && jsonObject1.getBoolean("otpVarified")) {

                                            // Both steps are done, so the main AEPS screen opens.
                                            // It gets the retailer and location details loaded
                                            // from preferences, a fixed stateCode of "NA" and
                                            // extraValue "1". finish() with
                                            // overridePendingTransition(0, 0) closes this screen
                                            // without a transition animation.
                                            Intent loginIntent = new Intent(AepsOtpAuthentication.this, AepsMainActivityNew.class);
                                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            loginIntent.putExtra("extraValue", "1");
                                            loginIntent.putExtra("userid", sessionUserId);
                                            loginIntent.putExtra("registerMobileNumber", senderMobile1);
                                            loginIntent.putExtra("agencyName", agencyName1);
                                            loginIntent.putExtra("address", address);
                                            loginIntent.putExtra("city", city);
                                            loginIntent.putExtra("stateCode", "NA");
                                            loginIntent.putExtra("state", state);
                                            loginIntent.putExtra("postalCode", postalCode);
                                            loginIntent.putExtra("longitude", longitude);
                                            loginIntent.putExtra("latitude", latitude);
                                            loginIntent.putExtra("regId", registrationId);
                                            loginIntent.putExtra("jspPort", jspPort1);
                                            loginIntent.putExtra("jspString", jspPort1);
                                            loginIntent.putExtra("phpString", jspPort1);
                                            startActivity(loginIntent);
                                            finish();
                                            overridePendingTransition(0, 0);
                                            progressDialog1.dismiss();

                                        } else if (!jsonObject1.getBoolean("aadherLogin")
                                                && !jsonObject1.getBoolean("otpVarified")) {

                                            // Neither step is done, so the biometric
                                            // authentication screen replaces this one. The err 404
                                            // branch below goes to the same screen.
                                            progressDialog1.dismiss();
                                            Intent aepsIntent = new Intent(new Intent(AepsOtpAuthentication.this, AepsBioAuthentication.class));
                                            startActivity(aepsIntent);
                                            finish();
                                        } else if (jsonObject1.getBoolean("aadherLogin") && !jsonObject1.getBoolean("otpVarified")) {

                                            // aadherLogin is true but otpVarified is false. A new
                                            // OTP is requested for the session named by refID in
                                            // the status response, rather than for the operatorTID
                                            // this screen was opened with.
                                            String url2 = jspString1 + "AEPS_login/sendSMS.jsp";
                                            Log.e("generateLoginOtp Url", url2);
                                            RequestQueue requestQueue2 = JsonPost.screenQueue(AepsOtpAuthentication.this);
                                            StringRequest stringRequest2 = new StringRequest(Request.Method.POST, url2, new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    Log.e("generateLoginOtp Res", "" + response);
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(response);
                                                        // On SUCCESS the server's errorMsg text is toasted
                                                        // and this screen restarts with refID as its
                                                        // operatorTID. The next verification then targets
                                                        // the new session, and the new instance starts its
                                                        // own 45 s resend timer.
                                                        if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                                                            progressDialog1.dismiss();
                                                            Toast.makeText(AepsOtpAuthentication.this, "" + jsonObject.getString("errorMsg"), Toast.LENGTH_SHORT).show();
                                                            Intent aepsOtpAuthentication = new Intent(AepsOtpAuthentication.this, AepsOtpAuthentication.class);
                                                            // jsonObject1 is the status response captured from
                                                            // the enclosing callback. If refID is missing here,
                                                            // the JSONException is caught below and only
                                                            // printed.
                                                            aepsOtpAuthentication.putExtra("operatorTID", jsonObject1.getString("refID"));
                                                            startActivity(aepsOtpAuthentication);
                                                            finish();
                                                        } else {
                                                            // A non-SUCCESS answer keeps the user on this screen
                                                            // with the button usable again. The server's status
                                                            // and remarks appear in a dialog whose two buttons
                                                            // both just close it.
                                                            btnConfirmation.setEnabled(true);
                                                            progressDialog1.dismiss();
                                                            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AepsOtpAuthentication.this).setTitle("status " + jsonObject.getString("status"))
                                                                    .setMessage("Remarks : " + jsonObject.getString("errorMsg"))
                                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    })
                                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            materialAlertDialogBuilder.show();
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    error.printStackTrace();
                                                    progressDialog1.dismiss();
                                                    btnConfirmation.setEnabled(true);
                                                }
                                            }) {
                                                @Nullable
                                                @Override
                                                protected Map<String, String> getParams() {
                                                    Map<String, String> map = new HashMap<>();
                                                    try {
                                                        // getParams cannot throw a checked exception, so a
                                                        // missing refID is rethrown as an unchecked
                                                        // RuntimeException.
                                                        map.put("session", jsonObject1.getString("refID"));
                                                    } catch (JSONException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                    map.put("user", sessionUserId);
                                                    map.put("deciveID", android_id);
                                                    Log.e("check_status", "" + map);
                                                    return map;
                                                }
                                            };
                                            // Every request here uses this policy: a 300000 ms
                                            // (300 s) first timeout and one retry. Volley grows
                                            // the timeout by its current value times the 1.0
                                            // multiplier, so the retry may wait up to 600 s.
                                            stringRequest2.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                                            requestQueue2.add(stringRequest2);
                                        } else {
                                            progressDialog1.dismiss();
                                            btnConfirmation.setEnabled(true);
                                        }
                                    } else if (jsonObject1.getLong("err") == 404) {
                                        progressDialog1.dismiss();
                                        Intent bioIntent = new Intent(new Intent(AepsOtpAuthentication.this, AepsBioAuthentication.class));
                                        startActivity(bioIntent);
                                        finish();
                                    } else {
                                        progressDialog1.dismiss();
                                        btnConfirmation.setEnabled(true);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            // Network errors on the status check dismiss the progress dialog
                            // and re-enable the confirm button.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog1.dismiss();
                                btnConfirmation.setEnabled(true);
                            }
                        }) {
                            @Nullable
                            @Override
                            protected Map<String, String> getParams() {
                                // The status check sends only the user id. Neither the OTP nor the
                                // session id goes with it.
                                Map<String, String> map = new HashMap<>();
                                map.put("userid", sessionUserId);
                                return map;
                            }
                        };
                        // Same 300 s timeout and single retry as the verify request.
                        statusRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                        requestQueue2.add(statusRequest);
                    } else if (jsonObject.getString("status").equalsIgnoreCase("failed")) {
                        btnConfirmation.setEnabled(true);
                        if (jsonObject.getString("errorMsg").equalsIgnoreCase("OTP Not matched.")) {
                            progressDialog1.dismiss();
                            otpInstant.setError("Invalid OTP");
                        } else {
                            progressDialog1.dismiss();
                            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AepsOtpAuthentication.this).setTitle("status " + jsonObject.getString("status"))
                                    .setMessage("Remarks : " + jsonObject.getString("errorMsg"))
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            materialAlertDialogBuilder.show();
                        }
                    } else {
                        btnConfirmation.setEnabled(true);
                        progressDialog1.dismiss();
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AepsOtpAuthentication.this).setTitle("status " + jsonObject.getString("status"))
                                .setMessage("Remarks : " + jsonObject.getString("errorMsg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        materialAlertDialogBuilder.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog1.dismiss();
                    btnConfirmation.setEnabled(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog1.dismiss();
                btnConfirmation.setEnabled(true);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                // Form body of the verify request. Volley builds it when sending, so the OTP is
                // read from the field at that moment. An empty field is sent as an empty string.
                Map<String, String> map = new HashMap<>();
                map.put("user", sessionUserId);
                map.put("operatorTID", operatorTID);
                map.put("deciveID", android_id);
                // Logged before the OTP is added so it never reaches the log
                Log.e("check_status", "" + map);
                map.put("otp", otpInstant.getText().toString());
                return map;
            }
        };
        // Same 300 s timeout and single retry as the other requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    //Generate OTP to send on registered Number
    void generateLoginOtp() {
        // Requests a fresh OTP for the current session and shows the shared dialog while waiting.
        // SUCCESS toasts the server's message, and anything else opens the status dialog. The
        // resend timer is not restarted here.
        progressDialog1.show();
        String urlString = jspString1 + "AEPS_login/sendSMS.jsp";
        Log.e("generateLoginOtp Url", urlString);
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("generateLoginOtp Res", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        progressDialog1.dismiss();
                        Toast.makeText(AepsOtpAuthentication.this, "" + jsonObject.getString("errorMsg"), Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog1.dismiss();
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(AepsOtpAuthentication.this).setTitle("status " + jsonObject.getString("status"))
                                .setMessage("Remarks : " + jsonObject.getString("errorMsg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        materialAlertDialogBuilder.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // session carries operatorTID, the same session this screen verifies against.
                map.put("session", operatorTID);
                map.put("user", sessionUserId);
                map.put("deciveID", android_id);
                Log.e("check_status", "" + map);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    //Get Device Info
    void deviceInfo() {
        // ANDROID_ID identifies the device to the OTP endpoints and is sent as deciveID in the
        // verify and resend requests.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    //Retailer details from preferences
    private void Retailer_data() {
        // Retailer details come from user_details and location from Location_Info. Any missing key
        // becomes an empty string, which is sent or forwarded as it is.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
        senderMobile1 = sharedPreferences.getString("registerMobile", "");
        agencyName1 = sharedPreferences.getString("agencyName", "");
        address = sharedPreferences.getString("address", "");
        SharedPreferences sharedPreferences1 = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences1.getString("city", "");
        postalCode = sharedPreferences1.getString("postalCode", "");
        longitude = sharedPreferences1.getString("longitude", "");
        latitude = sharedPreferences1.getString("latitude", "");
        state = sharedPreferences1.getString("state", "");

    }
}
