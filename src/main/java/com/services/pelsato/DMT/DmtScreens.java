/*
 * Static helpers for the money-transfer screens, each sending through send so every request gets
 * the same timeout and queue. askVerificationCharge posts the user id, reads the charge from the
 * answer and opens confirmVerificationCharge, whose confirm button passes that charge on through
 * ChargeConfirmed. postForStatus posts a JSON body and reports its status and msg fields in a
 * dialog. askVerificationCharge shows the progress dialog itself, while postForStatus expects the
 * caller to have shown it; in both, the response listener or dismissOnError dismisses it.
 */
package com.services.pelsato.DMT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pieces the money-transfer screens share: the progress dialog, the verification-charge dialog and
 * the sending of a request.
 */
public final class DmtScreens {

    /**
     * The private constructor keeps the class from being instantiated; all its members are static.
     */
    private DmtScreens() {
    }

    static ProgressDialog progressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing...");
        // A touch outside does not close it, though Back still can, since cancelable keeps its
        // default.
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * The account-verification charge for the user to confirm; confirming runs onConfirm.
     */
    public static void confirmVerificationCharge(Context context, String bank, String ifsc, String account,
                                                 String mobile, long charge, final Runnable onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View verifyView = LayoutInflater.from(context).inflate(R.layout.verify_account_layout, null);
        builder.setView(verifyView);
        final AlertDialog alertDialog = builder.create();
        ((TextView) verifyView.findViewById(R.id.bank_name)).setText(bank);
        ((TextView) verifyView.findViewById(R.id.ifsc_no)).setText(ifsc);
        ((TextView) verifyView.findViewById(R.id.account_no)).setText(account);
        ((TextView) verifyView.findViewById(R.id.mobile_number_details11)).setText(mobile);
        ((TextView) verifyView.findViewById(R.id.verification_charge)).setText("\u20b9 " + charge);
        verifyView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before onConfirm runs, so one tap starts one verification.
                alertDialog.dismiss();
                onConfirm.run();
            }
        });
        verifyView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no callback runs, so the caller's flow simply
                // stops here.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * On an error the progress dialog goes away and the error is only logged.
     */
    public static Response.ErrorListener dismissOnError(final ProgressDialog progressDialog) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Nothing is shown to the user, so a failed request ends with only the dismissed
                // dialog and the log.
                error.printStackTrace();
            }
        };
    }

    /**
     * Sends the request on the shared queue, with a five-minute timeout.
     */
    public static void send(Context context, Request<?> request) {
        // 300000 ms is five minutes per attempt; the retry count and backoff stay at Volley's
        // defaults, so a request that times out can be sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        JsonPost.sharedQueue(context).add(request);
    }

    /**
     * Posts a JSON form and shows the answer's status and remarks under the title; OK on a
     * success runs onSuccess. The dialog can only be left by OK.
     */
    static void postForStatus(final Activity activity, final ProgressDialog progressDialog, String url,
                              JSONObject jsonObject, final String title, final Runnable onSuccess) {
        Log.e("Url", url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response", "" + response);
                progressDialog.dismiss();
                try {
                    // Worked out before building the dialog so the OK handler needs no JSON
                    // access; the match ignores case, so "SUCCESS" counts as well.
                    final boolean success = response.getString("status").equalsIgnoreCase("success");
                    new MaterialAlertDialogBuilder(activity)
                            .setTitle(title)
                            .setMessage("Status : " + response.getString("status") + "\nRemarks : " + response.getString("msg"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (success) {
                                        onSuccess.run();
                                    }
                                }
                            }).setCancelable(false).show();
                } catch (JSONException e) {
                    // An answer without status or msg shows nothing, and the progress dialog is
                    // already gone by then.
                    e.printStackTrace();
                }
            }
        }, dismissOnError(progressDialog));
        send(activity, request);
    }

    /** What follows a confirmed verification charge. */
    public interface ChargeConfirmed {
        /**
         * Receives the charge exactly as the server reported it.
         */
        void run(long charge);
    }

    /**
     * First step of an account verification: fetches the charge and asks the user to confirm it;
     * a refusal by the server runs onRefused.
     */
    public static void askVerificationCharge(final Context context, final ProgressDialog progressDialog, String jspString,
                                             final String sessionUserId, final String bank, final String ifsc,
                                             final String account, final String mobile,
                                             final ChargeConfirmed onConfirm, final Runnable onRefused) {
        progressDialog.show();
        String url = jspString + "DMT/getAccount_VerificationCharge.jsp";
        Log.e("Url", url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("success")) {
                        // Read as a long, so a fractional charge is cut down, 2.5 becoming 2; a
                        // missing key goes to onRefused through the catch.
                        final long charge = object.getLong("varificationCharge");
                        confirmVerificationCharge(context, bank, ifsc, account, mobile, charge, new Runnable() {
                            @Override
                            public void run() {
                                onConfirm.run(charge);
                            }
                        });
                    } else {
                        // Any status other than success, compared without regard to case, counts
                        // as a refusal.
                        onRefused.run();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onRefused.run();
                }
            }
        }, dismissOnError(progressDialog)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only the user id is sent; bank, IFSC, account and mobile serve the confirmation
                // dialog alone.
                params.put("userid", sessionUserId);
                return params;
            }
        };
        send(context, request);
    }
}
