/*
 * Builds the distributor's own fund request to the admin from a form that changes with the payment
 * mode, then posts it. Choosing a mode goes through showMode, which sets the code sent as
 * modeOfTransAction and shows only that mode's fields. While the bank field is shown,
 * bankNameAdmin fills it with the admin's accounts, and picking one sets bank_id. The button
 * checks the form with formComplete and builds postData. For IMPS and UPI, validate_UTR.php must
 * accept the TID/UTR before fundRequest sends postData; other modes go straight to fundRequest.
 * The progress dialog stays up across both calls, and every response and error path below
 * dismisses it.
 */
package com.services.pelsato.Distributor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The distributor's own fund request to the admin. Same modes, checks and endpoints as the
 * retailer's FundRequest (adminBankAccount.php, validate_UTR.php, fundRequest.php), sent with the
 * distributor's session.
 */
public class DistributorRequestPayment extends AppCompatActivity {

    Toolbar toolbar;
    ProgressDialog progressDialog;
    AutoCompleteTextView paymentMode, bank_account;
    EditText branch_name, amount, date, tid_utr;
    Button requestButton;
    TextInputLayout bank_account_layout, branch_name_layout, date_layout, tid_utr_layout;
    /**
     * Matched literally in the mode listener and the request button.
     */
    String[] type = {"IMPS/NEFT/RTGS", "UPI", "Cash Deposit", "Cheques", "Exchange/office"};
    /**
     * bankList holds the labels shown in the bank drop-down and bankId the matching admin bankIDs.
     * They are filled together, so index i of one belongs to index i of the other.
     */
    List<String> bankList = new ArrayList<>();
    List<String> bankId = new ArrayList<>();
    ArrayAdapter<String> adapter1;
    /**
     * Kept in a field because fundRequest may run later, from the callback of the TID/UTR check.
     */
    JSONObject postData;
    /**
     * paymentModeAre is the code set by showMode; it is null until a mode is chosen and again
     * after a successful request. bank_id is null until an account is picked from the list.
     */
    String sessionUserId, owner, city, phpString, paymentModeAre, bank_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_request_payment);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        phpString = new PhpValue().stringFromPhp();
        sessionData();
        LocationData();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        bank_account_layout = findViewById(R.id.bank_account_layout);
        branch_name_layout = findViewById(R.id.branch_name_layout);
        date_layout = findViewById(R.id.date_layout);
        tid_utr_layout = findViewById(R.id.tid_utr_layout);
        paymentMode = findViewById(R.id.payment_mode);
        bank_account = findViewById(R.id.bank_account);
        branch_name = findViewById(R.id.branch_name);
        amount = findViewById(R.id.amount);
        date = findViewById(R.id.date);
        tid_utr = findViewById(R.id.tid_utr);
        requestButton = findViewById(R.id.request_button);

        DistributorScreen.dropDown(paymentMode, new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, type));
        paymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String mode = paymentMode.getText().toString();
                // A new mode may list different accounts (UPI ids or account numbers), so the old
                // pick is dropped.
                bank_account.getText().clear();
                bank_id = null;
                // Each label maps to a code and to the hints of its shown fields. Cheques reuses
                // the branch field for the cheque number. Exchange/office shows only the TID/UTR
                // field, as Remarks, with no account or date.
                if (mode.equals("IMPS/NEFT/RTGS")) {
                    showMode("IMPS", "Choose Bank Account", null, "Transaction Date", "Enter TID/UTR");
                } else if (mode.equals("UPI")) {
                    showMode("UPI", "Choose UPI", null, "Transaction Date", "Enter TID/UTR");
                } else if (mode.equals("Cash Deposit")) {
                    showMode("CashD", "Choose Bank Account", "Enter Branch Name", "Transaction Date", null);
                } else if (mode.equals("Cheques")) {
                    showMode("Cheques", "Choose Bank Account", "Enter Cheques No.", "Select Cheque Date", null);
                } else if (mode.equals("Exchange/office")) {
                    showMode("CashInHand", null, null, null, "Remarks");
                }
                // Every mode but Exchange/office shows the bank field, so the account list is
                // loaded for those modes.
                if (bank_account_layout.getVisibility() == View.VISIBLE) {
                    bankNameAdmin();
                }
            }
        });

        // The adapter keeps its own copy of the labels; bankList and bankId stay index-aligned.
        adapter1 = new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, new ArrayList<String>());
        DistributorScreen.dropDown(bank_account, adapter1);
        bank_account.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position counts the adapter's items, so the id is found through the label's
                // index in bankList. With two identical labels, the first one's id is used.
                bank_id = bankId.get(bankList.indexOf((String) adapterView.getItemAtPosition(i)));
            }
        });

        DistributorScreen.datePicker(this, date);

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed check shows one general dialog rather than marking a field.
                if (!formComplete()) {
                    new AlertDialog.Builder(DistributorRequestPayment.this).setTitle("Request Payment").setMessage("Please fill all Fields.")
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).show();
                    return;
                }
                progressDialog.show();
                postData = new JSONObject();
                try {
                    postData.put("userid", sessionUserId);
                    postData.put("transcity", city);
                    postData.put("modeOfTransAction", paymentModeAre);
                    postData.put("depositedAmount", amount.getText().toString());
                    postData.put("owner", owner);
                    // Every mode but cash in hand names the admin account paid into and the date.
                    if (!paymentModeAre.equals("CashInHand")) {
                        // Under UPI the picked id goes under its own key; for example, "CashD"
                        // sends it as bankAccountDetails.
                        postData.put(paymentModeAre.equals("UPI") ? "bankAccountDetailsUPI" : "bankAccountDetails", bank_id);
                        postData.put("dateOfTransaction", date.getText().toString());
                    }
                    // Each mode adds its own detail: the reference for IMPS and UPI, the branch
                    // name or cheque number from the shared branch field, or the remarks typed
                    // into the TID/UTR field.
                    switch (paymentModeAre) {
                        case "IMPS":
                        case "UPI":
                            postData.put("uidData", tid_utr.getText().toString());
                            break;
                        case "CashD":
                            postData.put("bankBranch", branch_name.getText().toString());
                            break;
                        case "Cheques":
                            postData.put("chequeNumber", branch_name.getText().toString());
                            break;
                        case "CashInHand":
                            postData.put("remarks", tid_utr.getText().toString());
                            break;
                    }
                } catch (JSONException e) {
                    // A failed put is only logged, and the request below still goes out with what
                    // was added.
                    e.printStackTrace();
                }
                // Bank and UPI payments carry a TID/UTR that is checked before the request.
                if (paymentModeAre.equals("IMPS") || paymentModeAre.equals("UPI")) {
                    // The request then waits for the check, which calls fundRequest only when the
                    // reference is accepted.
                    tidUtrVerification();
                } else {
                    fundRequest();
                }
            }
        });
    }

    /**
     * Selects a payment mode (the value sent as modeOfTransAction): each field with a hint is shown
     * with it, each without one is hidden.
     */
    private void showMode(String mode, String bankHint, String branchHint, String dateHint, String tidHint) {
        // A null hint hides the field. For example, "CashInHand" passes only a TID/UTR hint, so
        // the account, branch and date fields are hidden.
        showField(bank_account_layout, bankHint);
        showField(branch_name_layout, branchHint);
        showField(date_layout, dateHint);
        showField(tid_utr_layout, tidHint);
        paymentModeAre = mode;
    }

    private static void showField(TextInputLayout layout, String hint) {
        layout.setVisibility(hint != null ? View.VISIBLE : View.GONE);
        if (hint != null) {
            layout.setHint(hint);
        }
    }

    /**
     * True when a mode is chosen, the amount is a number and every field shown for the mode is
     * filled (a bank only counts once picked from the list).
     */
    private boolean formComplete() {
        // Examples: "500" and "99.5" pass, while "1,000" and "5." fail. With no mode chosen,
        // nothing else is checked.
        if (paymentModeAre == null || !amount.getText().toString().matches("^[0-9]+(\\.[0-9]+)?$")) {
            return false;
        }
        // Only bank_id counts, so the field's text alone does not satisfy this check.
        if (bank_account_layout.getVisibility() == View.VISIBLE && bank_id == null) {
            return false;
        }
        if (branch_name_layout.getVisibility() == View.VISIBLE && branch_name.getText().toString().isEmpty()) {
            return false;
        }
        if (date_layout.getVisibility() == View.VISIBLE && date.getText().toString().isEmpty()) {
            return false;
        }
        // Example: for "Cheques", the account, cheque number and date must be set, while the
        // hidden TID/UTR field is not checked, so this last test passes.
        return tid_utr_layout.getVisibility() != View.VISIBLE || !tid_utr.getText().toString().isEmpty();
    }

    private void tidUtrVerification() {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", sessionUserId);
            object.put("UTR", tid_utr.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = phpString + "validate_UTR.php";
        JsonPost.postJson(DistributorRequestPayment.this, url, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // This answer's key is "Status", while fundRequest reads "status". A missing
                    // key throws, and the catch then ends the dialog.
                    if (response.getString("Status").equalsIgnoreCase("Success")) {
                        fundRequest();
                    } else {
                        // A rejected reference ends the flow with the server's msg, and nothing is
                        // sent to fundRequest.php.
                        progressDialog.dismiss();
                        new AlertDialog.Builder(DistributorRequestPayment.this).setTitle("TID/UTR").setMessage(response.getString("msg"))
                                .setPositiveButton("OK", (dialog, id) -> dialog.dismiss()).show();
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                new AlertDialog.Builder(DistributorRequestPayment.this).setTitle("TID/UTR").setMessage("Could not verify TID/UTR. Please check your connection and try again.")
                        .setPositiveButton("OK", (dialog, id) -> dialog.dismiss()).show();
            }
        });
    }

    private void fundRequest() {
        String url = phpString + "fundRequest.php";
        JsonPost.postJson(DistributorRequestPayment.this, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing, so a malformed answer does not leave the dialog up.
                progressDialog.dismiss();
                try {
                    if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                        paymentMode.getText().clear();
                        bank_account.getText().clear();
                        amount.getText().clear();
                        branch_name.getText().clear();
                        date.getText().clear();
                        tid_utr.getText().clear();
                        // Resetting the mode and bank id makes formComplete fail until a new mode
                        // and account are picked, even though the last mode's fields stay visible.
                        paymentModeAre = null;
                        bank_id = null;
                        new AlertDialog.Builder(DistributorRequestPayment.this)
                                .setTitle(Html.fromHtml("<font color='#008000'>Congratulations!</font>"))
                                .setMessage(response.getString("msg"))
                                .setPositiveButton("Continue", (dialog, id) -> dialog.dismiss()).show();
                    } else {
                        // For any other status, only the server's msg is shown, and the form keeps
                        // its values for another try.
                        new AlertDialog.Builder(DistributorRequestPayment.this).setMessage(response.getString("msg"))
                                .setPositiveButton("OK", (dialog, id) -> dialog.dismiss()).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // A network error does not tell whether the server stored the request, hence the
                // warning before a resend.
                new AlertDialog.Builder(DistributorRequestPayment.this).setTitle("Request Payment").setMessage("Could not confirm the request. Please check whether it was received before trying again.")
                        .setPositiveButton("OK", (dialog, id) -> dialog.dismiss()).show();
            }
        });
    }

    /**
     * Loads the admin accounts for the chosen mode: UPI ids in UPI mode, account numbers
     * otherwise.
     */
    private void bankNameAdmin() {
        // The old mode's entries are removed before the new load starts, and the list stays empty
        // if this load fails.
        bankList.clear();
        bankId.clear();
        adapter1.clear();
        String url = phpString + "adminBankAccount.php";
        JsonPost.postJson(DistributorRequestPayment.this, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray data = response.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        if (paymentModeAre.equals("UPI")) {
                            // In UPI mode, an account whose UPI is "NA" is left out; in other
                            // modes, every account is listed as "<bankName> (<Account>)".
                            if (!object.getString("UPI").equalsIgnoreCase("NA")) {
                                bankList.add(object.getString("bankName") + " (" + object.getString("UPI") + ")");
                                bankId.add(object.getString("bankID"));
                            }
                        } else {
                            bankList.add(object.getString("bankName") + " (" + object.getString("Account") + ")");
                            bankId.add(object.getString("bankID"));
                        }
                    }
                    // The adapter gets all labels in one step after the loop, so a JSONException
                    // part-way leaves it empty.
                    adapter1.addAll(bankList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed load is only logged. The field then stays empty, and formComplete fails
                // while it is shown.
                Log.e("adminBankAccount", "error:" + error);
            }
        });
    }

    /**
     * Missing values default to "", and those are what get sent as userid and owner.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        owner = sharedPreferences.getString("owner", "");
    }

    /**
     * city is sent as transcity, or "" when no location was stored.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
    }
}
