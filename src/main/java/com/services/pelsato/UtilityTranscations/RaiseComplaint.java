/*
 * Shows a bottom sheet for one utility transaction, checks its subject and remarks, then posts
 * them with the row's TID and account to complain/raiseComplain.jsp through a one-off Volley
 * queue. show builds and validates the sheet and calls raise. raise reports the server's status
 * and msg in a dialog and closes the sheet only on SUCCESS. The caller's progress dialog is shown
 * in show and dismissed in each of raise's callbacks.
 */
package com.services.pelsato.UtilityTranscations;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.services.pelsato.R;
import com.services.pelsato.databinding.RaiseComplaintUtilityLayoutBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The raise-complaint sheet of a utility transaction row (raise_complaint_utility_layout): the
 * subject and remarks go to complain/raiseComplain.jsp, and the new case then shows in the
 * complaints' RECENT tab.
 */
public class RaiseComplaint {

    /**
     * These are suggestions for the subject field only; validation checks just that the field is
     * non-empty, so typed text outside this list is also sent.
     */
    static final String[] SUBJECTS = {"Recharge not received", "Bill payment pending", "Wrong operator", "Amount debited", "Other"};

    static void show(Context context, UtilityData row, ProgressDialog progressDialog, String jspString, String sessionUserId, String agencyName) {
        RaiseComplaintUtilityLayoutBinding sheet = RaiseComplaintUtilityLayoutBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(sheet.getRoot());
        sheet.complaintTid.setText("TID : " + row.gettID());
        // With a threshold of 2, suggestions appear after two characters are typed, e.g. "Wr"
        // offers "Wrong operator".
        sheet.raiseSubject.setThreshold(2);
        sheet.raiseSubject.setAdapter(new ArrayAdapter<>(context, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, SUBJECTS));
        sheet.raiseComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks trim, so blank input is rejected, but the text passed to raise is
                // the untrimmed field content.
                if (sheet.raiseSubject.getText().toString().trim().isEmpty()) {
                    sheet.raiseSubject.setError("Please Select Subject.");
                } else if (sheet.remarks.getText().toString().trim().isEmpty()) {
                    sheet.remarks.setError("Please Enter Remarks.");
                } else {
                    progressDialog.show();
                    raise(context, row, progressDialog, bottomSheetDialog, jspString, sessionUserId, agencyName,
                            sheet.raiseSubject.getText().toString(), sheet.remarks.getText().toString());
                }
            }
        });
        bottomSheetDialog.show();
    }

    private static void raise(Context context, UtilityData row, ProgressDialog progressDialog, BottomSheetDialog bottomSheetDialog,
                              String jspString, String sessionUserId, String agencyName, String subject, String remarks) {
        // Each raise makes its own queue, and both callbacks stop it once the answer or the error
        // arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, jspString + "complain/raiseComplain.jsp", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                requestQueue.stop();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On any status other than SUCCESS the sheet stays open with the entered
                    // subject and remarks, so the user can send again.
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        bottomSheetDialog.dismiss();
                    }
                    // A missing status or msg key makes getString throw, which lands in the catch
                    // below instead of showing this dialog.
                    new MaterialAlertDialogBuilder(context)
                            .setTitle("Complaint " + jsonObject.getString("status"))
                            .setMessage(jsonObject.getString("msg"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    new MaterialAlertDialogBuilder(context)
                            .setTitle("Complaint FAILED")
                            .setMessage("Unable to read the server response. Please try again.")
                            .setPositiveButton("OK", null)
                            .show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors also leave the sheet open, since only the SUCCESS
                // branch dismisses it.
                progressDialog.dismiss();
                requestQueue.stop();
                new MaterialAlertDialogBuilder(context)
                        .setTitle("Complaint FAILED")
                        .setMessage("Complaint could not be raised. Please check your connection and try again.")
                        .setPositiveButton("OK", null)
                        .show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form parameters; Volley calls getParams when it builds the body, so the
                // row values are read then, not when the button is tapped.
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                params.put("userName", agencyName);
                params.put("tid", row.gettID());
                params.put("account", row.getAccount());
                params.put("subject", subject);
                params.put("remarks", remarks);
                return params;
            }
        };
        // The timeout is 300000 ms (five minutes), with one retry and a multiplier of 1.0. Volley
        // grows the timeout by itself times the multiplier, so the retry waits 600000 ms, about
        // fifteen minutes in all before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }
}
