package com.services.pelsato.Distributor;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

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
    DatePickerDialog picker;
    AutoCompleteTextView paymentMode, bank_account;
    EditText branch_name, amount, date, tid_utr;
    Button requestButton;
    TextInputLayout bank_account_layout, branch_name_layout, date_layout, tid_utr_layout;
    /**
     * Matched literally in the mode listener and the request button.
     */
    String[] type = {"IMPS/NEFT/RTGS", "UPI", "Cash Deposit", "Cheques", "Exchange/office"};
    List<String> bankList = new ArrayList<>();
    List<String> bankId = new ArrayList<>();
    ArrayAdapter<String> adapter1;
    JSONObject postData;
    String sessionUserId, owner, city, phpString, paymentModeAre, bank_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_request_payment);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, type);
        paymentMode.setThreshold(1);
        paymentMode.setAdapter(adapter);
        paymentMode.setFocusable(false);
        paymentMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentMode.showDropDown();
            }
        });
        paymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String mode = paymentMode.getText().toString();
                bank_account.getText().clear();
                bank_id = null;
                if (mode.equals("IMPS/NEFT/RTGS")) {
                    showFields(true, false, true, true);
                    bank_account_layout.setHint("Choose Bank Account");
                    date_layout.setHint("Transaction Date");
                    tid_utr_layout.setHint("Enter TID/UTR");
                    paymentModeAre = "IMPS";
                } else if (mode.equals("UPI")) {
                    showFields(true, false, true, true);
                    bank_account_layout.setHint("Choose UPI");
                    date_layout.setHint("Transaction Date");
                    tid_utr_layout.setHint("Enter TID/UTR");
                    paymentModeAre = "UPI";
                } else if (mode.equals("Cash Deposit")) {
                    showFields(true, true, true, false);
                    bank_account_layout.setHint("Choose Bank Account");
                    branch_name_layout.setHint("Enter Branch Name");
                    date_layout.setHint("Transaction Date");
                    paymentModeAre = "CashD";
                } else if (mode.equals("Cheques")) {
                    showFields(true, true, true, false);
                    bank_account_layout.setHint("Choose Bank Account");
                    branch_name_layout.setHint("Enter Cheques No.");
                    date_layout.setHint("Select Cheque Date");
                    paymentModeAre = "Cheques";
                } else if (mode.equals("Exchange/office")) {
                    showFields(false, false, false, true);
                    tid_utr_layout.setHint("Remarks");
                    paymentModeAre = "CashInHand";
                }
                if (bank_account_layout.getVisibility() == View.VISIBLE) {
                    bankNameAdmin();
                }
            }
        });

        // The adapter keeps its own copy of the labels; bankList and bankId stay index-aligned.
        adapter1 = new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, new ArrayList<String>());
        bank_account.setThreshold(1);
        bank_account.setAdapter(adapter1);
        bank_account.setFocusable(false);
        bank_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bank_account.showDropDown();
            }
        });
        bank_account.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                bank_id = bankId.get(bankList.indexOf((String) adapterView.getItemAtPosition(i)));
            }
        });

        date.setFocusable(false);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                picker = new DatePickerDialog(DistributorRequestPayment.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint({"DefaultLocale", "SetTextI18n"})
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                date.setText(String.format("%02d", (monthOfYear + 1)) + "/" + String.format("%02d", dayOfMonth) + "/" + year);
                            }
                        }, year, month, day);
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    switch (paymentModeAre) {
                        case "IMPS":
                            postData.put("bankAccountDetails", bank_id);
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("uidData", tid_utr.getText().toString());
                            break;
                        case "UPI":
                            postData.put("bankAccountDetailsUPI", bank_id);
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("uidData", tid_utr.getText().toString());
                            break;
                        case "CashD":
                            postData.put("bankAccountDetails", bank_id);
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("bankBranch", branch_name.getText().toString());
                            break;
                        case "Cheques":
                            postData.put("bankAccountDetails", bank_id);
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("chequeNumber", branch_name.getText().toString());
                            break;
                        case "CashInHand":
                            postData.put("remarks", tid_utr.getText().toString());
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Bank and UPI payments carry a TID/UTR that is checked before the request.
                if (paymentModeAre.equals("IMPS") || paymentModeAre.equals("UPI")) {
                    tidUtrVerification();
                } else {
                    fundRequest();
                }
            }
        });
    }

    private void showFields(boolean bank, boolean branch, boolean dateField, boolean tid) {
        bank_account_layout.setVisibility(bank ? View.VISIBLE : View.GONE);
        branch_name_layout.setVisibility(branch ? View.VISIBLE : View.GONE);
        date_layout.setVisibility(dateField ? View.VISIBLE : View.GONE);
        tid_utr_layout.setVisibility(tid ? View.VISIBLE : View.GONE);
    }

    /**
     * True when a mode is chosen, the amount is a number and every field shown for the mode is
     * filled (a bank only counts once picked from the list).
     */
    private boolean formComplete() {
        if (paymentModeAre == null || !amount.getText().toString().matches("^[0-9]+(\\.[0-9]+)?$")) {
            return false;
        }
        if (bank_account_layout.getVisibility() == View.VISIBLE && bank_id == null) {
            return false;
        }
        if (branch_name_layout.getVisibility() == View.VISIBLE && branch_name.getText().toString().isEmpty()) {
            return false;
        }
        if (date_layout.getVisibility() == View.VISIBLE && date.getText().toString().isEmpty()) {
            return false;
        }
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
        RequestQueue queue = Volley.newRequestQueue(DistributorRequestPayment.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("Status").equalsIgnoreCase("Success")) {
                        fundRequest();
                    } else {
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
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }

    private void fundRequest() {
        String url = phpString + "fundRequest.php";
        RequestQueue queue = Volley.newRequestQueue(DistributorRequestPayment.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                        paymentMode.getText().clear();
                        bank_account.getText().clear();
                        amount.getText().clear();
                        branch_name.getText().clear();
                        date.getText().clear();
                        tid_utr.getText().clear();
                        paymentModeAre = null;
                        bank_id = null;
                        new AlertDialog.Builder(DistributorRequestPayment.this)
                                .setTitle(Html.fromHtml("<font color='#008000'>Congratulations!</font>"))
                                .setMessage(response.getString("msg"))
                                .setPositiveButton("Continue", (dialog, id) -> dialog.dismiss()).show();
                    } else {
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
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }

    /**
     * Loads the admin accounts for the chosen mode: UPI ids in UPI mode, account numbers
     * otherwise.
     */
    private void bankNameAdmin() {
        bankList.clear();
        bankId.clear();
        adapter1.clear();
        String url = phpString + "adminBankAccount.php";
        RequestQueue queue = Volley.newRequestQueue(DistributorRequestPayment.this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray data = response.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        if (paymentModeAre.equals("UPI")) {
                            if (!object.getString("UPI").equalsIgnoreCase("NA")) {
                                bankList.add(object.getString("bankName") + " (" + object.getString("UPI") + ")");
                                bankId.add(object.getString("bankID"));
                            }
                        } else {
                            bankList.add(object.getString("bankName") + " (" + object.getString("Account") + ")");
                            bankId.add(object.getString("bankID"));
                        }
                    }
                    adapter1.addAll(bankList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("adminBankAccount", "error:" + error);
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        owner = sharedPreferences.getString("owner", "");
    }

    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
    }
}
