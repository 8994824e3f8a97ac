/*
 * Wires a bank picker, an IFSC details dialog and a two-step account validation onto four text
 * fields owned by the host screen. Session, location and device values are read once in the
 * constructor. verificationCharge hands DmtScreens the charge query with verifyAccount as the step
 * after the user confirms, and verifyAccount posts the account check with that charge and writes
 * the reported name into holderName. The host must forward onActivityResult for a picked bank to
 * reach the fields.
 */
package com.services.pelsato.DMT;

import android.app.Activity;
import com.services.pelsato.Screens;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.PelsaTo.AepsService.SelectBank;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bank-account part of AddBeneficiary and InstantPayment: the bank picker, the IFSC lookup and
 * the two-step account validation, which fills the holder name with the name the bank reports.
 * The fields, and the sender's mobile, are read when each dialog or request is made.
 */
abstract class BankDetailsForm {
    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final TextView bankName, ifscCode, accountNumber, holderName;
    /**
     * Base address joined to the verification script path in verifyAccount.
     */
    private final String jspString = new JspValue().stringFromJsp();
    private final String sessionUserId, registrationId;
    private final String city, postalCode;
    private final String android_id, model, brand;

    BankDetailsForm(Activity activity, ProgressDialog progressDialog, String sessionUserId,
                    TextView bankName, TextView ifscCode, TextView accountNumber, TextView holderName) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.sessionUserId = sessionUserId;
        this.bankName = bankName;
        this.ifscCode = ifscCode;
        this.accountNumber = accountNumber;
        this.holderName = holderName;
        // Empty when no regID is stored; sent as UseRregistr in the account check.
        registrationId = activity.getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("regID", "");
        SharedPreferences sp = activity.getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        // Location is read once here, so a later change to Location_Info is not seen by this form;
        // missing keys give empty strings.
        city = sp.getString("city", "");
        postalCode = sp.getString("postalCode", "");
        // ANDROID_ID goes out as systemIP, the model as device and the brand as deviceInfo.
        android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

        // The picker returns the bank name and its IFSC under "bankList" and "ifscList".
        bankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 511 must stay equal to the one onActivityResult matches, or a
                // picked bank is never written back.
                BankDetailsForm.this.activity.startActivityForResult(new Intent(BankDetailsForm.this.activity, SelectBank.class), 511);
            }
        });
    }

    abstract String senderMobile();

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a null intent or another request's result leaves the fields as they
        // were.
        if (requestCode == 511 && resultCode == Activity.RESULT_OK && data != null) {
            bankName.setText(data.getStringExtra("bankList"));
            ifscCode.setText(data.getStringExtra("ifscList"));
        }
    }

    /**
     * The IFSC lookup is offered once two characters are typed.
     */
    void offerIfscDetails(final View ifscDetails) {
        // Starts hidden; the watcher below shows it once the IFSC field holds at least two
        // characters, so two typed characters show it and deleting back to one hides it again.
        ifscDetails.setVisibility(View.GONE);
        ifscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ifscDetails.setVisibility(editable.length() > 1 ? View.VISIBLE : View.GONE);
            }
        });
        ifscDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifscDetails();
            }
        });
    }

    /**
     * Shows the branch details of the typed IFSC in a dialog.
     */
    private void ifscDetails() {
        // Shown here and dismissed either by the response listener or by dismissOnError, so
        // neither outcome leaves it on screen.
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ifsc", ifscCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lookup goes to a fixed host rather than jspString, and the typed IFSC is sent as it
        // stands, with no trimming or case change.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                "https://apps.payments.example/Android/getIFSCDetails.php", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                            View view = activity.getLayoutInflater().inflate(R.layout.ifsc_details_layout, null);
                            alert.setView(view);
                            // Created before the fields are filled so the cancel button's listener
                            // can close this same dialog.
                            final AlertDialog alertDialog = alert.create();
                            ((TextView) view.findViewById(R.id.bank_name_ifsc)).setText(response.getString("BANK"));
                            ((TextView) view.findViewById(R.id.ifsc_no)).setText(response.getString("IFSC"));
                            ((TextView) view.findViewById(R.id.bank_name_ifsc1)).setText(response.getString("BANK"));
                            ((TextView) view.findViewById(R.id.branch_name_ifsc)).setText(response.getString("BRANCH"));
                            ((TextView) view.findViewById(R.id.city_name_ifsc)).setText(response.getString("CITY"));
                            ((TextView) view.findViewById(R.id.state_name_ifsc)).setText(response.getString("STATE"));
                            ((TextView) view.findViewById(R.id.address_ifsc)).setText(response.getString("ADDRESS"));
                            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key among BANK, IFSC, BRANCH, CITY, STATE and ADDRESS
                            // lands here, and no details dialog is shown.
                            Screens.showMessage(activity, "IFSC Details", "Something Went Wrong..");
                        }
                    }
                }, DmtScreens.dismissOnError(progressDialog));
        DmtScreens.send(activity, request);
    }

    /**
     * First step of account validation: fetches the charge and asks the user to confirm it.
     */
    void verificationCharge() {
        // The text fields are read now for the charge dialog; this::verifyAccount receives the
        // charge the server reported once the user confirms, while a refusal or an unreadable
        // answer shows the generic message.
        DmtScreens.askVerificationCharge(activity, progressDialog, jspString, sessionUserId, bankName.getText().toString(),
                ifscCode.getText().toString(), accountNumber.getText().toString(), senderMobile(), this::verifyAccount,
                () -> Screens.showMessage(activity, "Verification Account", "Something Went Wrong.."));
    }

    /**
     * Second step: the bank check. On success the holder name is filled with the name the bank
     * reports.
     */
    private void verifyAccount(final long charge) {
        progressDialog.show();
        String url = jspString + "DMT/verifyAccount.jsp";
        Log.e("Url", url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // The status is compared without regard to case; any other status shows the
                    // server's Reason, with that status in the title.
                    if (object.getString("Status").equalsIgnoreCase("Success")) {
                        // Overwrites whatever holder name was typed with the name the bank
                        // reports.
                        holderName.setText(object.getString("beneName"));
                        Screens.showMessage(activity, "Verification Successful", "UTR : " + object.getString("utr") + "\nBeneficiary Name : " + object.getString("beneName"));
                    } else {
                        Screens.showMessage(activity, "Verification  " + object.getString("Status"), object.getString("Reason"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Screens.showMessage(activity, "Verification Account", "Something Went Wrong..");
                }
            }
        }, DmtScreens.dismissOnError(progressDialog)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user", sessionUserId);
                params.put("UseRregistr", registrationId);
                params.put("beneAccount", accountNumber.getText().toString());
                params.put("beneIFSC", ifscCode.getText().toString());
                params.put("senderMbl", senderMobile());
                params.put("benebank", bankName.getText().toString());
                params.put("device", model);
                params.put("deviceInfo", brand);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);
                // The charge the user confirmed, sent as its decimal text, so a charge of 3 goes
                // as "3".
                params.put("amount", String.valueOf(charge));
                return params;
            }
        };
        DmtScreens.send(activity, request);
    }
}
