/*
 * Shows a four-tile grid of financial services and opens the screen for whichever tile is tapped.
 * The AEPS tile (position 1) does not open directly; it runs a chain of POST requests. The chain
 * checks the product status, then the KYC status, then the locally cached package and service
 * values, then the login status, and it may also send an OTP. Each step starts only from inside
 * the previous step's success listener. The user data sent with these requests comes from two
 * SharedPreferences files. The package and service values come from a `checkService` request that
 * is fired when the view is created, so the AEPS tap depends on that reply having arrived first.
 * Any failure along the chain ends in `showChainFailure`, which hides the spinner and shows a
 * toast.
 */
package com.services.pelsato.ViewPager2Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.AepsMainActivityNew;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.Aeps.AepsBioAuthentication;
import com.services.pelsato.Aeps.AepsOtpAuthentication;
import com.services.pelsato.DMT.MoneyTranferMain;
import com.services.pelsato.FundRequest;
import com.services.pelsato.JsonPost;
import com.services.pelsato.LIC.LICActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerAdapter.FinancialRecyclerAdapter;
import com.services.pelsato.RecyclerData.financialData;
import com.services.pelsato.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds its UI in `onCreateView` and keeps all state in instance fields, which the nested Volley
 * listeners read once their responses arrive.
 */
public class FinancialSliderFragment1 extends Fragment {
    RecyclerView recyclerView;
    /**
     * The session fields are filled by `sessionData` from "user_details" when the view is created.
     * The location fields (city, state, postalCode, longitude, latitude) stay null until the first
     * AEPS response calls `LocationData`. Any key missing from the preferences becomes an empty
     * string, not null.
     */
    String sessionUserId, mobilenumber, agencyName1, address, city, state, postalCode, longitude, latitude, registrationId, email, nameOfUser1;
    FinancialRecyclerAdapter financialRecyclerAdapter;
    List<financialData> financialDataList = new ArrayList<>();
    /**
     * `AEPSPackage` and `AEPSService` are written only by `checkService`'s response listener. They
     * stay null until that request succeeds and parses, and the AEPS chain treats null as a
     * failure. `android_id` is sent with the OTP request.
     */
    String phpString, jspString, jspPort, android_id, AEPSPackage, AEPSService;
    /**
     * Made visible when the AEPS tile is tapped. It is hidden by the chain's end branches and by
     * `showChainFailure`.
     */
    ProgressBar progressBar;
    public FinancialSliderFragment1() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial_slider1, container, false);
        // Runs first so `sessionUserId` is filled before any request's `getParams` reads it.
        sessionData();
        phpString = new PhpValue().stringFromPhp();
        JspValue jspValue = new JspValue();
        // `jspString` must be set before `checkService` below, because that method builds its URL
        // from it.
        jspString = jspValue.stringFromJsp();
        jspPort = jspValue.stringFromJspport();
        android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        progressBar = view.findViewById(R.id.progressBar);
        // Fired on every view creation and not awaited. The AEPS tap reads its result later, so a
        // tap made before the reply arrives takes the failure branch.
        checkService();
        // The tile order fixes the positions tested in the click listener: 0 DMT, 1 AEPS, 2 LIC, 3
        // Fund Request.
        financialDataList = new ArrayList<>();
            financialDataList.add(new financialData(R.drawable.dmt_money,"DMT"));
            financialDataList.add(new financialData(R.drawable.ic_fingerprint,"AEPS"));
            financialDataList.add(new financialData(R.drawable.insurance,"LIC"));
            financialDataList.add(new financialData(R.drawable.ic_money_bag,"Fund Request"));
        recyclerView = view.findViewById(R.id.financial_recycler);
        financialRecyclerAdapter = new FinancialRecyclerAdapter(financialDataList,getContext());

        recyclerView.setHasFixedSize(true);
        // Four columns, so the four tiles fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(financialRecyclerAdapter);

        // Each position is checked with its own `if`, so a position outside 0–3 simply does
        // nothing.
        financialRecyclerAdapter.setOnItemClickListener(new FinancialRecyclerAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                if (pos == 0){
                    Intent intent =  new Intent(getContext(),MoneyTranferMain.class);
                    startActivity(intent);
                }
                if(pos == 1){
                // The spinner stays up across the whole asynchronous chain below, until one of its
                // end branches hides it.
                progressBar.setVisibility(View.VISIBLE);
                // Posts the start of the chain to the looper of the thread handling the tap
                // instead of building the first request inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Step 1 of the chain: asks the server whether this product is usable for
                        // the user. The request parameters are set in `getParams` further down.
                        String url = jspString + "product/retailer_inPocket.jsp";
                        RequestQueue queue = JsonPost.screenQueue(FinancialSliderFragment1.this);
                        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Every response listener in the chain starts with this check. If
                                // the fragment has been detached while the request was in flight,
                                // it returns without touching the UI or starting the next step.
                                if (getContext() == null) return;
                                try {
                                    // The location preferences are loaded here, at response time,
                                    // so the intent extras built later carry the current values.
                                    LocationData();
                                    JSONObject jsonObject = new JSONObject(response);
                                    // `JSONObject` keys are case-sensitive, so "Status" and
                                    // "status" are two separate fields. If either is missing, a
                                    // `JSONException` is thrown and the catch below calls
                                    // `showChainFailure`.
                                    String myResponse1String = jsonObject.getString("Status");
                                    String status = jsonObject.getString("status");
                                    // Both must match, ignoring case. For example, Status
                                    // "success" with status "Active" passes, but Status "Success"
                                    // with status "Inactive" shows the activation dialog.
                                    if (myResponse1String.equalsIgnoreCase("Success") && status.equalsIgnoreCase("Active")) {
                                        // Step 2: the KYC check. Unlike the other chain URLs, it
                                        // is built from the `jspPort` base rather than
                                        // `jspString`.
                                        String userKycUrl = jspPort + "check_userKyc.jsp";
                                        Log.e("url",userKycUrl);
                                        RequestQueue queue1 = JsonPost.screenQueue(FinancialSliderFragment1.this);
                                        StringRequest stringRequest1 = new StringRequest(StringRequest.Method.POST, userKycUrl, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {
                                                if (getContext() == null) return;
                                                Log.e("Limit", response);
                                                try {
                                                    JSONObject jsonObject2 = new JSONObject(response);
                                                    String status1 = jsonObject2.getString("status");
                                                    // Any status other than "Success", ignoring case,
                                                    // leads to the KYC dialog in the outer else branch.
                                                    if (status1.equalsIgnoreCase("Success")) {

                                                        // Step 3 needs an assigned package (not "Default")
                                                        // and a service that is not "Inactive". Both
                                                        // comparisons ignore case. Until checkService has
                                                        // answered, neither is known and the tap fails.
                                                        if (AEPSPackage == null || AEPSService == null) {
                                                            showChainFailure();
                                                        } else if (!AEPSPackage.equalsIgnoreCase("Default") && !AEPSService.equalsIgnoreCase("Inactive")) {
                                                            // Step 4: asks the server for this user's AEPS login
                                                            // and OTP state.
                                                            String checkStatus2Urla = jspString + "AEPS_login/checkStatusLogin.jsp";
                                                            Log.e("checkStatusLogin url", checkStatus2Urla);
                                                            RequestQueue queue2 = JsonPost.screenQueue(FinancialSliderFragment1.this);
                                                            StringRequest stringRequest4 = new StringRequest(StringRequest.Method.POST, checkStatus2Urla, new Response.Listener<String>() {
                                                                @Override
                                                                public void onResponse(String response) {
                                                                    if (getContext() == null) return;
                                                                    Log.e("checkStatusLogin res", response);
                                                                    try {
                                                                        JSONObject jsonObject10 = new JSONObject(response);
                                                                        // `err` 200 means the two flags below decide the
                                                                        // next screen. 404, and every other code, opens
                                                                        // biometric authentication instead.
                                                                        if (jsonObject10.getLong("err") == 200) {
                                                                            // Login and OTP are both done, so the AEPS main
                                                                            // screen opens with the session, location and
                                                                            // endpoint values as extras. The remaining flag
                                                                            // combination, where login is false and OTP is true,
                                                                            // matches none of these three branches, so nothing
                                                                            // further happens for it.
                                                                            if (jsonObject10.getBoolean("aadherLogin") && jsonObject10.getBoolean("otpVarified")) {
                                                                                progressBar.setVisibility(View.GONE);
                                                                                Intent intent = new Intent(getContext(), com.PelsaTo.AepsService.AepsMainActivityNew.class);
                                                                                // Starts the activity in a new task.
                                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                intent.putExtra("extraValue", "1");
                                                                                intent.putExtra("userid", sessionUserId);
                                                                                intent.putExtra("registerMobileNumber",mobilenumber);
                                                                                intent.putExtra("agencyName",agencyName1);
                                                                                intent.putExtra("address",address);
                                                                                intent.putExtra("city",city);
                                                                                // `stateCode` is always sent as the literal "NA".
                                                                                // The state name goes in the separate "state" extra.
                                                                                intent.putExtra("stateCode","NA");
                                                                                intent.putExtra("state",state);
                                                                                intent.putExtra("postalCode",postalCode);
                                                                                intent.putExtra("longitude",longitude);
                                                                                intent.putExtra("latitude",latitude);
                                                                                intent.putExtra("regId",registrationId);
                                                                                intent.putExtra("jspPort",jspPort);
                                                                                intent.putExtra("jspString",jspPort);
                                                                                intent.putExtra("phpString",jspPort);
                                                                                // The `Activity` cast relies on the fragment's
                                                                                // context being its host activity. Passing 0, 0 to
                                                                                // `overridePendingTransition` turns off the enter
                                                                                // and exit animations.
                                                                                startActivity(intent);
                                                                                ((Activity)getContext()).overridePendingTransition(0, 0);

                                                                            }else if (!jsonObject10.getBoolean("aadherLogin") && !jsonObject10.getBoolean("otpVarified")){
                                                                                progressBar.setVisibility(View.GONE);
                                                                                Intent intent12 = new Intent(getContext(),AepsBioAuthentication.class);
                                                                                startActivity(intent12);
                                                                            }else if (jsonObject10.getBoolean("aadherLogin") && !jsonObject10.getBoolean("otpVarified")){

                                                                                // Step 5: sends the login OTP, using the `refID`
                                                                                // from the check-status response as the session.
                                                                                String generateLoginOtpUrl = jspString + "AEPS_login/sendSMS.jsp";
                                                                                Log.e("generateLoginOtp Url", generateLoginOtpUrl);
                                                                                RequestQueue senOtp = JsonPost.screenQueue(FinancialSliderFragment1.this);
                                                                                StringRequest stringRequest_senOtp = new StringRequest(StringRequest.Method.POST, generateLoginOtpUrl, new Response.Listener<String>() {
                                                                                    @Override
                                                                                    public void onResponse(String response) {
                                                                                        if (getContext() == null) return;
                                                                                        Log.e("generateLoginOtp Res", "" + response);
                                                                                        try {
                                                                                            JSONObject generateLoginOtpResponse = new JSONObject(response);
                                                                                            String status = generateLoginOtpResponse.getString("status");
                                                                                            // The comparison ignores case, so "success" also
                                                                                            // counts as success.
                                                                                            if (status.equalsIgnoreCase("SUCCESS")) {
                                                                                                progressBar.setVisibility(View.GONE);
                                                                                                // The server's `errorMsg` text is shown even on
                                                                                                // success, as an informational toast.
                                                                                                Toast.makeText(getContext(), ""+generateLoginOtpResponse.getString("errorMsg"), Toast.LENGTH_SHORT).show();
                                                                                                Intent intent13 = new Intent(getContext(), AepsOtpAuthentication.class);
                                                                                                // `jsonObject10` is the check-status response
                                                                                                // captured from the enclosing listener. Its `refID`
                                                                                                // is forwarded so the OTP screen can refer to the
                                                                                                // same session.
                                                                                                intent13.putExtra("operatorTID",jsonObject10.getString("refID"));
                                                                                                startActivity(intent13);
                                                                                            }else {
                                                                                                progressBar.setVisibility(View.GONE);
                                                                                                // On failure, the dialog shows the returned status
                                                                                                // and `errorMsg`. Both buttons only dismiss it,
                                                                                                // leaving the user on this screen.
                                                                                                new MaterialAlertDialogBuilder(getContext())
                                                                                                        .setTitle("status "+generateLoginOtpResponse.getString("status"))
                                                                                                        .setMessage("Remarks : "+generateLoginOtpResponse.getString("errorMsg"))
                                                                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                                                            @Override
                                                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                                                dialog.dismiss();
                                                                                                            }
                                                                                                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                                                    @Override
                                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                                        dialog.dismiss();
                                                                                                    }
                                                                                                }).show();
                                                                                            }
                                                                                        } catch (JSONException e) {
                                                                                            // A malformed OTP response, or a missing "status" or
                                                                                            // "errorMsg" field, ends the chain with the generic
                                                                                            // toast.
                                                                                            e.printStackTrace();
                                                                                            showChainFailure();
                                                                                        }
                                                                                    }
                                                                                }, new Response.ErrorListener() {
                                                                                    @Override
                                                                                    public void onErrorResponse(VolleyError error) {
                                                                                        // A network error or timeout, after the retry has
                                                                                        // been used up, lands here.
                                                                                        error.printStackTrace();
                                                                                        showChainFailure();
                                                                                    }
                                                                                }) {
                                                                                    @Override
                                                                                    protected Map<String, String> getParams() {
                                                                                        Map<String, String> params = new HashMap<>();
                                                                                            // `getParams` cannot declare `JSONException`, so a
                                                                                            // missing `refID` is rethrown unchecked. This code
                                                                                            // runs when Volley builds the request body, not
                                                                                            // inside the listener.
                                                                                            try {
                                                                                                params.put("session",jsonObject10.getString("refID"));
                                                                                            } catch (JSONException e) {
                                                                                                throw new RuntimeException(e);
                                                                                            }
                                                                                        params.put("user",sessionUserId);
                                                                                        // The device ID is sent under the key "deciveID",
                                                                                        // exactly as spelled.
                                                                                        params.put("deciveID",android_id);
                                                                                        Log.e("check_status", "" + params);
                                                                                        return params;
                                                                                    }
                                                                                };
                                                                                // Timeout of 300000 ms, one retry, backoff
                                                                                // multiplier 1. Volley adds timeout × multiplier on
                                                                                // each retry, so the retry waits 600 s. In the worst
                                                                                // case about 900 s pass before the error listener
                                                                                // runs.
                                                                                stringRequest_senOtp.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
                                                                                senOtp.add(stringRequest_senOtp);
                                                                            }

                                                                        } else if (jsonObject10.getLong("err") == 404) {
                                                                            progressBar.setVisibility(View.GONE);
                                                                            Intent intent12 = new Intent(getContext(),AepsBioAuthentication.class);
                                                                            startActivity(intent12);
                                                                        } else {
                                                                            progressBar.setVisibility(View.GONE);
                                                                            Intent intent12 = new Intent(getContext(),AepsBioAuthentication.class);
                                                                            startActivity(intent12);
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        // Thrown when `err`, or one of the two flags, is
                                                                        // missing or has the wrong type.
                                                                        e.printStackTrace();
                                                                        showChainFailure();
                                                                    }
                                                                }
                                                            }, new Response.ErrorListener() {
                                                                @Override
                                                                public void onErrorResponse(VolleyError error) {
                                                                    // Any network failure at the login-status step ends
                                                                    // the chain with the generic toast.
                                                                    showChainFailure();
                                                                }
                                                            }) {
                                                                @Override
                                                                protected Map<String, String> getParams() {
                                                                    Map<String, String> params = new HashMap<>();
                                                                    // The login-status check sends only the user ID.
                                                                    params.put("userid", sessionUserId);
                                                                    return params;
                                                                }
                                                            };
                                                            // Uses the same 300 s timeout and single-retry
                                                            // policy as every other request here.
                                                            stringRequest4.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
                                                            queue2.add(stringRequest4);
                                                        } else {
                                                            // The package is "Default" or the service is
                                                            // "Inactive", so the chain stops with an
                                                            // informational dialog.
                                                            progressBar.setVisibility(View.GONE);
                                                            new AlertDialog.Builder(getContext())
                                                                    .setTitle("AEPS Service")
                                                                    .setMessage("Ask your Provider to Assign Package to Start Business.")
                                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    }).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    }).setCancelable(false).show();
                                                        }
                                                    }else {

                                                        // KYC is not complete. OK opens `Register` with the
                                                        // web portal's login page passed as the "url" extra.
                                                        progressBar.setVisibility(View.GONE);
                                                        new MaterialAlertDialogBuilder(getContext())
                                                                .setTitle("AEPS Service")
                                                                .setMessage("Aeps service need KYC first complete your KYC from web portal.then you use Aeps service")
                                                                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        Intent intent = new Intent(getContext(), com.services.pelsato.Register.class);
                                                                        intent.putExtra("url", "https://portal.example/web_apps/login.jsp#!");
                                                                        startActivity(intent);
                                                                        dialog.dismiss();
                                                                    }
                                                                }).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                }).setCancelable(false).show();                                              }
                                                } catch (JSONException e) {
                                                    // A malformed KYC response, or one with no "status",
                                                    // ends the chain with the generic toast.
                                                    e.printStackTrace();
                                                    showChainFailure();
                                                }

                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // A network error on the KYC request.
                                                showChainFailure();
                                            }
                                        }) {
                                            @Override
                                            protected Map<String, String> getParams() {
                                                Map<String, String> params = new HashMap<>();
                                                // The KYC check is keyed only by user ID.
                                                params.put("userid", sessionUserId);
                                                Log.e("params", "" + params);
                                                return params;
                                            }
                                        };
                                        // Uses the same retry policy as the other requests.
                                        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
                                        queue1.add(stringRequest1);
                                    }else {
                                        // The product is not both Success and Active. OK opens the
                                        // package list screen, and Close just dismisses.
                                        progressBar.setVisibility(View.GONE);
                                        new AlertDialog.Builder(getContext())
                                                .setTitle("AEPS Service")
                                                .setMessage("Activate service to enable Aeps Service !")
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(getContext(), PacakgeActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();

                                    }
                                } catch (JSONException e) {
                                    // This catch covers parse errors in the step 1 response only.
                                    // Later steps catch their own errors inside their own
                                    // listeners.
                                    e.printStackTrace();
                                    showChainFailure();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network failure on the first request of the chain.
                                showChainFailure();
                            }
                        }) {
                            // The product check sends a fixed `productID` together with the user
                            // ID.
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<>();
                                params.put("productID", "3");
                                params.put("userid", sessionUserId);
                                return params;
                            }
                        };
                        // The first request of the chain, with the same 300 s, single-retry policy
                        // as the others.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
                        queue.add(stringRequest);
                    }
                });

            }
                // Positions 2 and 3 open their screens directly, with no server check.
                if (pos == 2){
                    Intent intent =  new Intent(getContext(),LICActivity.class);
                    startActivity(intent);
                }
                if (pos == 3){
                    Intent intent =  new Intent(getContext(), FundRequest.class);
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Reads the logged-in user's details. A missing key yields "", so `sessionUserId` can be empty
     * but never null after this runs.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences =  getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID","");
        mobilenumber = sharedPreferences.getString("registerMobile","");
        agencyName1 = sharedPreferences.getString("agencyName","");
        address = sharedPreferences.getString("address","");
        registrationId = sharedPreferences.getString("regID","");
        email = sharedPreferences.getString("email","");
        nameOfUser1 = sharedPreferences.getString("nameOfUser","");

    }
    /**
     * Reads the cached location. Called from the chain's first response, so these fields are null
     * until the AEPS tile has been tapped and that response has arrived.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        longitude = sharedPreferences.getString("longitude", "");
        latitude = sharedPreferences.getString("latitude", "");
        state = sharedPreferences.getString("state", "");
        // Logs city and postal code joined together with no separator.
        Log.e("Locat",city+postalCode);
    }
    /**
     * Caches the AEPS package and service state for later taps. Its listener only assigns fields,
     * with no detach check. On a network error or a parse failure the fields keep their previous
     * values, which are null the first time.
     */
    private void checkService() {
        String checkserviceUrl = jspString + "product/checkService.jsp";
        RequestQueue checkService = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, checkserviceUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject checkServiceJsonObject = new JSONObject(response);
                    // Throws if "AEPS" is missing. If "package" parses but "service" is missing,
                    // `AEPSPackage` is set while `AEPSService` stays null, and the AEPS tap still
                    // treats that as a failure.
                    JSONObject getAepsJsonObject = checkServiceJsonObject.getJSONObject("AEPS");
                    AEPSPackage = getAepsJsonObject.getString("package");
                    AEPSService = getAepsJsonObject.getString("service");



                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                return params;
            }
        };
        // Uses the same retry policy as the chain's requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        checkService.add(stringRequest);
    }

    /**
     * Ends the chain after any parse or network error. Returns early if the fragment is detached,
     * since the toast needs a context.
     */
    private void showChainFailure() {
        if (getContext() == null) return;
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
