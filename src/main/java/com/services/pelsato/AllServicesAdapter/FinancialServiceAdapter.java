/*
 * Turns taps on financial service tiles into screen launches, and the AEPS tile runs a chain of
 * POST requests before any AEPS screen opens. Each step starts only from the previous step's
 * success listener, so the order is fixed: product check, KYC, service check, login status and,
 * when needed, a login OTP. Every step reads the holder's shared fields: the user and location
 * values loaded at tap time, the two base URLs and the blocking progress dialog. The chain can end
 * with a refusal, a request error, an unreadable answer or a screen launch, and each of these
 * dismisses that dialog.
 */
package com.services.pelsato.AllServicesAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.PelsaTo.AepsService.AepsMainActivityNew;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.Aeps.AepsBioAuthentication;
import com.services.pelsato.Aeps.AepsOtpAuthentication;
import com.services.pelsato.DMT.MoneyTranferMain;
import com.services.pelsato.EmiPayments.EmiPayments;
import com.services.pelsato.Hospital.HospitalActivity;
import com.services.pelsato.Insurance.InsuranceActivity;
import com.services.pelsato.JsonPost;
import com.services.pelsato.LIC.LICActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.Register;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the financial services grid. A tap opens a screen chosen by position, so the list
 * order must match 0 DMT, 1 AEPS, 2 insurance, 3 LIC, 4 EMI payments and 5 hospital. The AEPS tile
 * first runs the same server checks as the AEPS tile of the home slider and then opens the AEPS
 * screen that the user's login state calls for.
 */
public class FinancialServiceAdapter extends ServiceTileAdapter<FinancialServiceAdapter.ViewHolder> {

    public FinancialServiceAdapter(List<TravelsData> listData) {
        super(listData);
    }

    /**
     * Supplies this file's holder type to the base adapter.
     */
    @Override
    ViewHolder newHolder(View listItem) {
        return new ViewHolder(listItem);
    }

    public static class ViewHolder extends TileHolder {

        /**
         * Captures nothing, so one static instance serves as every "Close" button and as the plain
         * "OK" buttons of the AEPS dialogs.
         */
        private static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();

        /**
         * One dialog per holder. It is shown on an AEPS tap and closed by whichever step ends the
         * chain.
         */
        ProgressDialog progressDialog;
        /**
         * jspString and jspPort are set once in the constructor. The user and location fields are
         * reloaded on each AEPS tap by sessionData and LocationData, and then read by the requests
         * and the AEPS main screen extras.
         */
        String jspString, jspPort, android_id, sessionUserId, mobilenumber, agencyName, address, registrationId,
                state, city, postalCode, longitude, latitude;

        public ViewHolder(View view) {
            super(view);

            // jspString is the base URL for steps 1, 3, 4 and 5. jspPort is used for the KYC step
            // and is passed on to the AEPS main screen.
            JspValue jspValue = new JspValue();
            jspString = jspValue.stringFromJsp();
            jspPort = jspValue.stringFromJspport();
            // Sent as "deciveID" with the login OTP request in step 5.
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            // Back and outside taps cannot close the dialog, so only the code paths in the steps
            // below hide it.
            progressDialog.setCancelable(false);

            // The position is read at click time; NO_POSITION (-1) and positions above 5 open
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These are separate ifs rather than else-ifs, but each compares against a
                    // different position, so at most one branch runs per tap.
                    if (getAdapterPosition() == 0) {
                        Intent intent = new Intent(context, MoneyTranferMain.class);
                        context.startActivity(intent);
                    }
                    if (getAdapterPosition() == 1) {
                        // Read at tap time so the latest stored user and location go to the AEPS
                        // screen.
                        sessionData();
                        LocationData();
                        // Shown before the first request and kept up across all chained steps
                        // until one of them ends the chain.
                        progressDialog.show();
                        checkAepsProduct();
                    }
                    if (getAdapterPosition() == 2) {
                        Intent intent = new Intent(context, InsuranceActivity.class);
                        context.startActivity(intent);
                    }
                    if (getAdapterPosition() == 3) {
                        Intent intent = new Intent(context, LICActivity.class);
                        context.startActivity(intent);
                    }
                    if (getAdapterPosition() == 4) {
                        Intent intent = new Intent(context, EmiPayments.class);
                        context.startActivity(intent);
                    }
                    if (getAdapterPosition() == 5) {
                        Intent intent = new Intent(context, HospitalActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Step 1: is AEPS (product 3) active for this retailer? Both "Status" Success and "status"
         * Active are needed; otherwise the user is offered the package screen.
         */
        private void checkAepsProduct() {
            Map<String, String> params = new HashMap<>();
            params.put("productID", "3");
            params.put("userid", sessionUserId);
            // JSON keys are case-sensitive, so the answer needs both "Status" and "status". If
            // either is absent, getString throws and the json wrapper dismisses the wait dialog
            // without showing any message.
            post(jspString + "product/retailer_inPocket.jsp", params, json(jsonObject -> {
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")
                        && jsonObject.getString("status").equalsIgnoreCase("Active")) {
                    checkUserKyc();
                } else {
                    // OK opens the package screen; Close only dismisses. This dialog stays
                    // cancelable, unlike the ones in the later steps.
                    refuse("Activate service to enable Aeps Service !", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, PacakgeActivity.class);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("Close", DISMISS).show();
                }
            }));
        }

        /**
         * Step 2: the retailer's KYC, on the jspPort base. Without it the user is sent to the web
         * portal.
         */
        private void checkUserKyc() {
            Map<String, String> params = new HashMap<>();
            params.put("userid", sessionUserId);
            // This is the only step that uses the jspPort base instead of jspString.
            post(jspPort + "check_userKyc.jsp", params, json(jsonObject -> {
                if (jsonObject.getString("status").equalsIgnoreCase("Success")) {
                    checkAepsService();
                } else {
                    refuse("Aeps service need KYC first complete your KYC from web portal.then you use Aeps service", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Register is opened with the web portal login page in its "url"
                            // extra.
                            Intent intent = new Intent(context, Register.class);
                            intent.putExtra("url", "https://portal.example/web_apps/login.jsp#!");
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("Close", DISMISS).setCancelable(false).show();
                }
            }));
        }

        /**
         * Step 3: the AEPS package must be assigned (not "Default") and the service not "Inactive".
         */
        private void checkAepsService() {
            Map<String, String> params = new HashMap<>();
            params.put("userid", sessionUserId);
            post(jspString + "product/checkService.jsp", params, json(jsonObject -> {
                // getJSONObject throws if "AEPS" is absent or is not an object, which ends the
                // chain through the json wrapper.
                JSONObject aeps = jsonObject.getJSONObject("AEPS");
                // Both comparisons ignore case. For example, package "Basic" with service
                // "inactive" is refused, and so is package "default" with service "Active".
                if (!aeps.getString("package").equalsIgnoreCase("Default")
                        && !aeps.getString("service").equalsIgnoreCase("Inactive")) {
                    checkLoginStatus();
                } else {
                    // Unlike steps 1 and 2, OK here only dismisses and no screen opens.
                    refuse("Ask your Provider to Assign Package to Start Business.", DISMISS).setCancelable(false).show();
                }
            }));
        }

        /**
         * Step 4: the AEPS login state picks the screen. Both flags true opens the AEPS main
         * screen, both false (or err other than 200) biometric login, and a finished Aadhaar login
         * without a verified OTP asks for a new login OTP.
         */
        private void checkLoginStatus() {
            Map<String, String> params = new HashMap<>();
            params.put("userid", sessionUserId);
            // This step parses inside its own listener rather than through json(), but a
            // JSONException is handled the same way: the dialog goes and nothing opens.
            post(jspString + "AEPS_login/checkStatusLogin.jsp", params, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("checkStatusLogin res", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing or non-numeric "err" throws and lands in the catch below. For
                        // example, err 500 skips the flags entirely and opens biometric login.
                        if (jsonObject.getLong("err") == 200) {
                            boolean aadherLogin = jsonObject.getBoolean("aadherLogin");
                            boolean otpVarified = jsonObject.getBoolean("otpVarified");
                            // The outcome by (aadherLogin, otpVarified): (true, true) opens the
                            // main screen, (true, false) requests an OTP, and (false, true) or
                            // (false, false) opens biometric login.
                            if (aadherLogin && otpVarified) {
                                progressDialog.dismiss();
                                Intent intent = new Intent(context, AepsMainActivityNew.class);
                                // FLAG_ACTIVITY_NEW_TASK lets the holder's context start the
                                // activity even when that context is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("extraValue", "1");
                                intent.putExtra("userid", sessionUserId);
                                intent.putExtra("registerMobileNumber", mobilenumber);
                                intent.putExtra("agencyName", agencyName);
                                intent.putExtra("address", address);
                                intent.putExtra("city", city);
                                // stateCode is always the constant "NA"; the state name itself
                                // comes from the stored location.
                                intent.putExtra("stateCode", "NA");
                                intent.putExtra("state", state);
                                intent.putExtra("postalCode", postalCode);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("regId", registrationId);
                                intent.putExtra("jspPort", jspPort);
                                intent.putExtra("jspString", jspPort);
                                intent.putExtra("phpString", jspPort);
                                context.startActivity(intent);
                            } else if (aadherLogin) {
                                // The wait dialog stays up here and is dismissed by sendLoginOtp
                                // once its answer arrives.
                                sendLoginOtp(jsonObject.getString("refID"));
                            } else {
                                progressDialog.dismiss();
                                Intent intent = new Intent(context, AepsBioAuthentication.class);
                                context.startActivity(intent);
                            }
                        } else {
                            progressDialog.dismiss();
                            Intent intent = new Intent(context, AepsBioAuthentication.class);
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Step 5: requests a login OTP for the session refID and opens the OTP screen with it.
         */
        private void sendLoginOtp(String refID) {
            Map<String, String> params = new HashMap<>();
            // The refID from step 4 goes to the server as "session" and is passed to the OTP
            // screen as "operatorTID".
            params.put("session", refID);
            params.put("user", sessionUserId);
            params.put("deciveID", android_id);
            post(jspString + "AEPS_login/sendSMS.jsp", params, json(jsonObject -> {
                // Dismissed before any key is read, so the dialog goes even if the lookups below
                // throw.
                progressDialog.dismiss();
                if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                    // Concatenating with "" turns the message into a String for makeText.
                    Toast.makeText(context, "" + jsonObject.getString("errorMsg"), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, AepsOtpAuthentication.class);
                    intent.putExtra("operatorTID", refID);
                    context.startActivity(intent);
                } else {
                    new MaterialAlertDialogBuilder(context)
                            .setTitle("status " + jsonObject.getString("status"))
                            .setMessage("Remarks : " + jsonObject.getString("errorMsg"))
                            .setPositiveButton("OK", DISMISS).show();
                }
            }));
        }

        /** Reads a JSON answer. */
        private interface Answer {
            /**
             * Declared to throw, so each step's lambda can call getString and getJSONObject
             * without its own try block.
             */
            void read(JSONObject jsonObject) throws JSONException;
        }

        /**
         * Hands the answer to the step; an unreadable answer ends the checks with the wait dialog
         * gone.
         */
        private Response.Listener<String> json(final Answer answer) {
            // This wrapper is what makes an unparseable body or a missing key end the chain
            // instead of leaving the wait dialog up.
            return new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        answer.read(new JSONObject(response));
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            };
        }

        /** Ends the checks: the wait dialog goes and the "AEPS Service" dialog gives the reason. */
        private MaterialAlertDialogBuilder refuse(String message, DialogInterface.OnClickListener onOk) {
            // The wait dialog is dismissed right away, but the alert is only returned; each caller
            // must add its buttons and call show().
            progressDialog.dismiss();
            return new MaterialAlertDialogBuilder(context)
                    .setTitle("AEPS Service")
                    .setMessage(message)
                    .setPositiveButton("OK", onOk);
        }

        /**
         * Posts the params; on an error the wait dialog goes and "Something went wrong" is shown.
         */
        private void post(String url, final Map<String, String> params, Response.Listener<String> listener) {
            RequestQueue queue = JsonPost.sharedQueue(context);
            // The error listener covers timeouts and HTTP failures for every step, and in each
            // case shows the same toast.
            StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url, listener, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley form-encodes these params as the POST body. An empty sessionUserId is
                    // still sent as "userid".
                    return params;
                }
            };
            // The request times out after 300000 ms, i.e. 5 minutes, and is retried once. With a
            // backoff multiplier of 1, the retry's timeout doubles to 600000 ms, so one step can
            // keep the dialog up for about 15 minutes before the error toast appears.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
            queue.add(stringRequest);
        }

        /**
         * A missing key is read as an empty string, never null.
         */
        private void sessionData() {
            // Reads the "user_details" preferences file; any value missing there is sent to the
            // server and to the AEPS screen as "".
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
            sessionUserId = sharedPreferences.getString("userID", "");
            mobilenumber = sharedPreferences.getString("registerMobile", "");
            agencyName = sharedPreferences.getString("agencyName", "");
            address = sharedPreferences.getString("address", "");
            registrationId = sharedPreferences.getString("regID", "");
        }

        private void LocationData() {
            // Reads the "Location_Info" preferences file, which supplies the city, postal code,
            // coordinates and state extras for the AEPS main screen; missing keys become "".
            SharedPreferences sharedPreferences = context.getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
            city = sharedPreferences.getString("city", "");
            postalCode = sharedPreferences.getString("postalCode", "");
            longitude = sharedPreferences.getString("longitude", "");
            latitude = sharedPreferences.getString("latitude", "");
            state = sharedPreferences.getString("state", "");
        }
    }
}
