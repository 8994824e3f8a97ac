package com.services.pelsato.DMT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.PelsaTo.AepsService.SelectBank;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a beneficiary for one sender (senderMobile from the intent). The bank can be picked from
 * the DMT bank list, the IFSC looked up, and the account validated, which fills the holder name
 * with the name the bank reports. On success the sender's beneficiary list is shown.
 */
public class AddBeneficiary extends AppCompatActivity {
    Toolbar toolbar;
    EditText bankName, ifscCode, accountNumber, holderName;
    TextView ifscDetails, validateAccount;
    Button btnSubmit;
    ProgressDialog progressDialog;
    String phpString, jspString, senderMobile;
    String sessionUserId, registrationId;
    String city, postalCode;
    String android_id, model, brand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        sessionData();
        LocationData();
        deviceInfo();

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
        toolbar.setSubtitle(senderMobile);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCanceledOnTouchOutside(false);

        bankName = findViewById(R.id.bank_name);
        ifscCode = findViewById(R.id.ifsc_text);
        ifscDetails = findViewById(R.id.ifsc_details);
        accountNumber = findViewById(R.id.account_number);
        validateAccount = findViewById(R.id.validate_account);
        holderName = findViewById(R.id.holder_name);
        btnSubmit = findViewById(R.id.recharge_button);

        // The picker returns the bank name and its IFSC under "bankList" and "ifscList".
        bankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddBeneficiary.this, SelectBank.class);
                startActivityForResult(intent, 511);
            }
        });

        // The IFSC lookup is offered once two characters are typed.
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
                if (editable.length() > 1) {
                    ifscDetails.setVisibility(View.VISIBLE);
                } else {
                    ifscDetails.setVisibility(View.GONE);
                }
            }
        });
        ifscDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifscDetails();
            }
        });

        validateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankName.getText().toString().equals("")) {
                    bankName.setError("Please Select Bank");
                } else if (ifscCode.getText().toString().equals("")) {
                    ifscCode.setError("Please Fill IFSC Code");
                } else if (accountNumber.getText().toString().equals("")) {
                    accountNumber.setError("Please Fill correct account Number");
                } else {
                    verificationCharge();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankName.getText().toString().equals("")) {
                    bankName.setError("Please Select Bank");
                } else if (ifscCode.getText().toString().equals("")) {
                    ifscCode.setError("Please enter IFSC Code");
                } else if (accountNumber.getText().toString().equals("")) {
                    accountNumber.setError("Please fill account number");
                } else if (holderName.getText().toString().equals("")) {
                    holderName.setError("Please fill account holder Name");
                } else {
                    addBeneficiary();
                }
            }
        });
    }

    /**
     * Shows the branch details of the typed IFSC in a dialog.
     */
    private void ifscDetails() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ifsc", ifscCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://apps.payments.example/Android/getIFSCDetails.php", jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        try {
                            AlertDialog.Builder alert = new AlertDialog.Builder(AddBeneficiary.this);
                            View view = getLayoutInflater().inflate(R.layout.ifsc_details_layout, null);
                            alert.setView(view);
                            final AlertDialog alertDialog = alert.create();
                            TextView bank = view.findViewById(R.id.bank_name_ifsc);
                            bank.setText(response.getString("BANK"));
                            TextView ifsc = view.findViewById(R.id.ifsc_no);
                            ifsc.setText(response.getString("IFSC"));
                            TextView bank1 = view.findViewById(R.id.bank_name_ifsc1);
                            bank1.setText(response.getString("BANK"));
                            TextView branch = view.findViewById(R.id.branch_name_ifsc);
                            branch.setText(response.getString("BRANCH"));
                            TextView cityName = view.findViewById(R.id.city_name_ifsc);
                            cityName.setText(response.getString("CITY"));
                            TextView stateName = view.findViewById(R.id.state_name_ifsc);
                            stateName.setText(response.getString("STATE"));
                            TextView address = view.findViewById(R.id.address_ifsc);
                            address.setText(response.getString("ADDRESS"));
                            Button btn = view.findViewById(R.id.btn_cancel);
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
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

    /**
     * First step of account validation: fetches the charge and asks the user to confirm it.
     */
    private void verificationCharge() {
        progressDialog.show();
        String url = jspString + "DMT/getAccount_VerificationCharge.jsp";
        Log.e("Url", url);
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equalsIgnoreCase("success")) {
                        final long charge = object.getLong("varificationCharge");
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddBeneficiary.this);
                        View verifyView = LayoutInflater.from(AddBeneficiary.this).inflate(R.layout.verify_account_layout, null);
                        builder.setView(verifyView);
                        final AlertDialog alertDialog = builder.create();
                        TextView bank = verifyView.findViewById(R.id.bank_name);
                        bank.setText(bankName.getText().toString());
                        TextView ifsc = verifyView.findViewById(R.id.ifsc_no);
                        ifsc.setText(ifscCode.getText().toString());
                        TextView account = verifyView.findViewById(R.id.account_no);
                        account.setText(accountNumber.getText().toString());
                        TextView mobile = verifyView.findViewById(R.id.mobile_number_details11);
                        mobile.setText(senderMobile);
                        TextView chrg = verifyView.findViewById(R.id.verification_charge);
                        chrg.setText("\u20b9 " + charge);
                        Button btn = verifyView.findViewById(R.id.btn);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                verifyAccount(charge);
                            }
                        });
                        Button cancel = verifyView.findViewById(R.id.btn_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else {
                        new MaterialAlertDialogBuilder(AddBeneficiary.this)
                                .setTitle("Verification Account")
                                .setMessage("Something Went Wrong..")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Second step: the bank check. On success the holder name is filled with the name the bank
     * reports.
     */
    private void verifyAccount(final long charge) {
        progressDialog.show();
        String url = jspString + "DMT/verifyAccount.jsp";
        Log.e("Url", url);
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("Status").equalsIgnoreCase("Success")) {
                        holderName.setText(object.getString("beneName"));
                        new MaterialAlertDialogBuilder(AddBeneficiary.this)
                                .setTitle("Verification Successful")
                                .setMessage("UTR : " + object.getString("utr") + "\nBeneficiary Name : " + object.getString("beneName"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        new MaterialAlertDialogBuilder(AddBeneficiary.this)
                                .setTitle("Verification  " + object.getString("Status"))
                                .setMessage(object.getString("Reason"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user", sessionUserId);
                params.put("UseRregistr", registrationId);
                params.put("beneAccount", accountNumber.getText().toString());
                params.put("beneIFSC", ifscCode.getText().toString());
                params.put("senderMbl", senderMobile);
                params.put("benebank", bankName.getText().toString());
                params.put("device", model);
                params.put("deviceInfo", brand);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);
                params.put("amount", String.valueOf(charge));
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Registers the beneficiary. Success opens the sender's list, reusing the list screen when it
     * is already open beneath this one.
     */
    private void addBeneficiary() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("senderMobile", senderMobile);
            jsonObject.put("bank", bankName.getText().toString());
            jsonObject.put("ifsc", ifscCode.getText().toString());
            jsonObject.put("account", accountNumber.getText().toString());
            jsonObject.put("name", holderName.getText().toString());
            Log.e("addBeneficiary Data", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = phpString + "DMT/addBeneficiary.php";
        Log.e("Url", url);
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response", "" + response);
                progressDialog.dismiss();
                try {
                    final boolean success = response.getString("status").equalsIgnoreCase("success");
                    new MaterialAlertDialogBuilder(AddBeneficiary.this)
                            .setTitle("Add Beneficiary")
                            .setMessage("Status : " + response.getString("status") + "\nRemarks : " + response.getString("msg"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (success) {
                                        Intent intent = new Intent(AddBeneficiary.this, BeneficiaryList.class);
                                        intent.putExtra("senderMobile", senderMobile);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 511 && resultCode == RESULT_OK && data != null) {
            bankName.setText(data.getStringExtra("bankList"));
            ifscCode.setText(data.getStringExtra("ifscList"));
        }
    }

    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sp.getString("userID", "");
        registrationId = sp.getString("regID", "");
    }

    private void LocationData() {
        SharedPreferences sp = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sp.getString("city", "");
        postalCode = sp.getString("postalCode", "");
    }

    /**
     * ANDROID_ID goes out as systemIP, the model as device and the brand as deviceInfo.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }
}
