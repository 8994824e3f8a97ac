/*
 * Screen that sends a money transfer to one beneficiary, whose bank name, IFSC, account and holder
 * name arrive as intent extras along with the sender's mobile. When the screen is created it asks
 * the server in the background for the sender's limits and the bank's status. The limit strings it
 * stores then gate both the live check in the amount watcher and the checks run on Confirm.
 * Confirm asks a service-check endpoint whether the user may transact, and only then opens a
 * bottom sheet that sums up the transfer and the computed margin. Confirming the sheet runs
 * SendMoney, which posts the form fields plus session, device and location values and passes the
 * reply to DmtFinishPage. Session and device fields are filled in onResume, which runs after
 * onCreate and before any button can be tapped.
 */
package com.services.pelsato.dmtFino;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DMT.DmtFinishPage;
import com.services.pelsato.R;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared by the UI callbacks, the Volley listeners, which Volley delivers on the main
 * thread, and SendMoney, whose background step reads them from a worker thread.
 */
public class FinoMoneyTransfer extends AppCompatActivity {

    /**
     * The three limit fields hold "NA" until checkLimits.jsp answers. The amount checks parse them
     * as numbers once checkRegularLimit has filled them.
     */
    String sessionUserId,registrationId,android_id,city,postalCode,state,
            mode = "imps",model,bank,ifsc,account,holderName,senderMobile,phpString,jspString,remainingLimit,
            regularLimit = "NA",remaingRegularLimit = "NA",regularOneTime = "NA";
    int PERMISSION_ID = 44;
    EditText amount,bankName,ifscCode,accountNumber,accountHolderName;
    Button btnConfirm;
    /**
     * progressDialog1 covers the service check and is built once in onCreate; progressDialog is
     * rebuilt by each SendMoney run and set to null once it is dismissed.
     */
    ProgressDialog progressDialog,progressDialog1;
    TextInputLayout amountTextInputLayout;
    /**
     * marginint is the charge shown as margin on the confirmation sheet; the amount watcher sets
     * it, with marginLong holding the unrounded amount divided by 100.
     */
    double marginint,marginLong;
    TextView margin;
    AutoCompleteTextView transferType;
    Toolbar toolbar;
    /**
     * Dropdown entries; onItemClick matches these exact spellings, and the confirmation sheet
     * picks its logo by the same spelling.
     */
    String[] type = {"IMPS","NEFT"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_money_transfer);
        // Both base strings must be set before checkRegularLimit and checkBankDownOrNot run below,
        // since each of them builds its request URL by putting one of these strings in front of an
        // endpoint path.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LocationData();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created once and reused by every Confirm tap; touches outside do not dismiss it, so it
        // stays until one of the service-check callbacks closes it.
        progressDialog1 = new ProgressDialog(FinoMoneyTransfer.this);
        progressDialog1.setMessage("Processing...");
        progressDialog1.setCanceledOnTouchOutside(false);
        btnConfirm = findViewById(R.id.btn_confirm);
        amountTextInputLayout = findViewById(R.id.amount_text_input_layout);

        bank = getIntent().getStringExtra("bankName");
        ifsc = getIntent().getStringExtra("Ifsc");
        account = getIntent().getStringExtra("Account");
        holderName = getIntent().getStringExtra("Name");
        senderMobile = getIntent().getStringExtra("senderMobile");
        remainingLimit = getIntent().getStringExtra("remainingLimit");
        // Runs after senderMobile is read from the intent, because the limits request posts it as
        // senderMbl; the reply comes later, so the limit fields stay "NA" until it arrives.
        checkRegularLimit();

         bankName = findViewById(R.id.bank_name_bene);
        bankName.setText(bank);

         ifscCode = findViewById(R.id.ifsc_bene);
        ifscCode.setText(ifsc);

         accountNumber = findViewById(R.id.account_no_bene);
        accountNumber.setText(account);

         accountHolderName = findViewById(R.id.account_holder_name_bene);
        accountHolderName.setText(holderName);

        amount = findViewById(R.id.amount_bene);

        transferType =   findViewById(R.id.transaction_type);

        // Placed after bankName's text is set from the intent, since the request body takes the
        // bank name from that field.
        checkBankDownOrNot();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(FinoMoneyTransfer.this,android.R.layout.simple_dropdown_item_1line,type);
        // Suggestions appear once two characters have been typed.
        transferType.setThreshold(2);
        transferType.setAdapter(adapter);
        transferType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked item names the mode; the filtered list may show NEFT alone at
                // position 0. Confirm sets the mode again from the field's text, so typed or
                // edited text is sent as shown.
                if (adapterView.getItemAtPosition(i).equals("IMPS")){
                    mode = "imps";
                }
                if (adapterView.getItemAtPosition(i).equals("NEFT")){
                    mode = "neft";
                }
            }
        });

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped, so clearing the field adds no new error.
                if(!editable.toString().isEmpty())
                {
                    try {
                    // Example with regularOneTime "25000": "99" and "25001" get the error and
                    // "5000" passes. Text of six or more characters, such as "100000", gets the
                    // error before any parse. While the limits are still "NA" the parse throws,
                    // and the catch below shows its own message.
                    if (editable.length() > 5 || Double.parseDouble(editable.toString()) > Double.parseDouble(regularOneTime) ||
                            Double.parseDouble(editable.toString()) < 100 ) {
                        amount.setError("Amount must be Greater than or equal to 100 and less than or equal to "+regularOneTime);
                    } else {
                        double marObj = Double.parseDouble(editable.toString());
                        // Amounts up to 1000 get a flat 10; larger ones get one percent rounded
                        // up, so 1500 gives 15 and 1550 gives 15.5, raised to 16. Amounts below
                        // 100 never reach here, so in practice the flat band runs from 100 to
                        // 1000.
                        if (marObj >= 1 && marObj <= 1000) {
                            marginint = 10;
                        } else {
                            marginLong = Double.parseDouble(editable.toString()) / 100;
                            marginint = Math.ceil(marginLong);
                        }
                    }
                    } catch (NumberFormatException e) {
                        // Reached when the typed text or regularOneTime is not a number, such as
                        // "." or the "NA" placeholder.
                        amount.setError("Amount cannot be checked yet. Please enter a valid amount.");
                    }
                }
            }
        });

        //btn click
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: empty amount, empty mode, limits loaded, remaining sender
                // limit, then per-transfer bounds. An amount equal to the remaining limit is allowed.
                if (amount.getText().toString().equals("") || amount.getText().toString().equals(".")){
                    amount.setError("Please Filled amount field.");
                }else if (transferType.getText().toString().equals("")){
                    transferType.setError("Please Select Mode ");
                }
                else if (remaingRegularLimit.equals("NA") || regularOneTime.equals("NA")){
                    amount.setError("Limits not loaded. Please try again.");
                }
                else if (Double.parseDouble(remaingRegularLimit) < Double.parseDouble(amount.getText().toString())){
                    amount.setError("Sender Limit Exceeded");
                }
                else if (Double.parseDouble(regularOneTime) < Double.parseDouble(amount.getText().toString()) || 100 >  Double.parseDouble(amount.getText().toString())){
                    amount.setError("Amount must be greater than or equal to 100 and less than or equal to  "+regularOneTime);
                }
                else {
                    // Only text equal to NEFT, in any case, sends neft; anything else, including
                    // text that matches no dropdown entry, sends imps.
                    mode = transferType.getText().toString().equalsIgnoreCase("NEFT") ? "neft" : "imps";
                    progressDialog1.show();
                    String checkService = jspString+"product/checkService.jsp";
                    Log.e("url",checkService);
                    // A fresh queue is built on each tap; both callbacks stop it once its single
                    // request has answered.
                    RequestQueue queue4 = Volley.newRequestQueue(FinoMoneyTransfer.this);
                    StringRequest request4 = new StringRequest(Request.Method.POST, checkService, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue4.stop();
                            Log.e("Limit",response);

                            try {
                                JSONObject object = new JSONObject(response);
                                // The reply must hold a "DMT FINO" object; without it
                                // getJSONObject throws, and the catch below closes the dialog and
                                // shows a toast.
                                JSONObject jsonObject = object.getJSONObject("DMT FINO");
                                // Either condition blocks the transfer: a "Default" package or an
                                // "Inactive" service shows this dialog and no sheet.
                                if(jsonObject.getString("package").equalsIgnoreCase("Default") ||
                                        jsonObject.getString("service").equalsIgnoreCase("Inactive")){
                                    progressDialog1.dismiss();
                                    new MaterialAlertDialogBuilder(FinoMoneyTransfer.this)
                                            .setTitle("DMT FINO")
                                            .setMessage("Ask your Provider to Assign Package to Start Business.")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setCancelable(false)
                                            .show();
                                }
                                else {
                                    progressDialog1.dismiss();
                                    // The sheet is built anew after each successful check, so its
                                    // views and listeners belong to that tap only.
                                    View sheetView = getLayoutInflater().inflate(R.layout.dmt_confirmation_layout, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FinoMoneyTransfer.this,R.style.BottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(sheetView);

                                    TextView bank_name = bottomSheetDialog.findViewById(R.id.bank_name);
                                    bank_name.setText(bankName.getText().toString());

                                    TextView ifsc_no = bottomSheetDialog.findViewById(R.id.ifsc_no);
                                    ifsc_no.setText(ifscCode.getText().toString());

                                    TextView account_no = bottomSheetDialog.findViewById(R.id.account_no);
                                    account_no.setText(accountNumber.getText().toString());

                                    TextView verification_charge = bottomSheetDialog.findViewById(R.id.verification_charge);
                                    verification_charge.setText("₹ "+amount.getText().toString());

                                    TextView margin = bottomSheetDialog.findViewById(R.id.margin);
                                    // marginint is a double, so 10 shows as "₹ 10.0"; the value is
                                    // whatever the amount watcher last computed.
                                    margin.setText("₹ "+marginint);

                                    TextView name_bene = bottomSheetDialog.findViewById(R.id.name_bene);
                                    name_bene.setText(accountHolderName.getText().toString());

                                    ImageView roundedimag = bottomSheetDialog.findViewById(R.id.roundedimag);
                                    // This local TextView hides the String field mode inside this
                                    // block; SendMoney posts the field value that was set on
                                    // Confirm.
                                    TextView mode = bottomSheetDialog.findViewById(R.id.mode);
                                    mode.setVisibility(View.GONE);

                                    // The logo choice is case-sensitive, unlike the mode choice,
                                    // so text such as "neft" sends neft but sets no logo here.
                                    if(transferType.getText().toString().equals("IMPS")){
                                        roundedimag.setImageResource(R.drawable.imps_logo1);
                                    }else if(transferType.getText().toString().equals("NEFT")){
                                        roundedimag.setImageResource(R.drawable.neft_logo);
                                    }

                                    Button btn = bottomSheetDialog.findViewById(R.id.btn);
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            bottomSheetDialog.dismiss();
                                            // Disabled so that another tap on this sheet's button
                                            // cannot start a second SendMoney.
                                            btn.setEnabled(false);
                                            SendMoney getAsy = new SendMoney();
                                            getAsy.execute(jspString+"Fino_DMT/sendMoney.jsp");
                                        }
                                    });

                                    Button btnCancel = bottomSheetDialog.findViewById(R.id.btn_cancel);
                                    btnCancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            bottomSheetDialog.dismiss();
                                        }
                                    });

                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    bottomSheetDialog.show();
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                                progressDialog1.dismiss();
                                Toast.makeText(FinoMoneyTransfer.this, "Unable to check service. Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue4.stop();
                            progressDialog1.dismiss();
                            Toast.makeText(FinoMoneyTransfer.this, "Unable to check service. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }){
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            // sessionUserId comes from sessionData in onResume and is "" when no
                            // user ID is stored.
                            params.put("userid", sessionUserId);
                            return params;
                        }
                    };
                    // The arguments give Volley a 300000 ms (five-minute) timeout, one retry and a
                    // backoff multiplier of 1.
                    request4.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));
                    queue4.add(request4);
                }
            }
        });
    }
    /**
     * Loads the sender's limits as strings. If the JSON cannot be read or the network fails, any
     * field not yet assigned stays "NA", and Confirm then refuses with its not-loaded message.
     */
    private void checkRegularLimit() {
        String url = jspString + "Fino_DMT/checkLimits.jsp";
        Log.e("url", url);
        RequestQueue queue = Volley.newRequestQueue(FinoMoneyTransfer.this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Limit", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws at the first missing key, so the fields after it keep their
                    // earlier value.
                    regularLimit = object.getString("regularLimit");
                    remaingRegularLimit = object.getString("remaingRegularLimit");
                    regularOneTime = object.getString("regularOneTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FinoMoneyTransfer.this, "Unable to load transfer limits.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(FinoMoneyTransfer.this, "Unable to load transfer limits.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("senderMbl", senderMobile);
                return params;
            }
        };
        // Same timeout and retry policy as the service check.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));
        queue.add(request);
    }

    private void sessionData() {
        // Each value defaults to "" when the key is absent, and that empty value is then posted as
        // it is.
        SharedPreferences pref0 = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = pref0.getString("userID", "");
        registrationId = pref0.getString("regID", "");
    }

    void deviceInfo() {
        // SendMoney posts the Android ID as systemIP and the model as device.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
    }
    //location data
    private void LocationData() {
        SharedPreferences pref0 = getSharedPreferences("Location_Info", MODE_PRIVATE);
        // city and postalCode go into SendMoney as transcity and transZip.
        city = pref0.getString("city", "");

        postalCode = pref0.getString("postalCode", "");
        state = pref0.getString("state", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means that preference values changed while the screen was away are picked
        // up before the next transfer.
        sessionData();
        deviceInfo();
        LocationData();
    }
    //Check bank down or not
    private void checkBankDownOrNot(){
        // Sent as a JSON body, unlike the other requests here, which send form parameters.
        JSONObject object = new JSONObject();
        try {
            object.put("bankName",bankName.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue queue = Volley.newRequestQueue(FinoMoneyTransfer.this);
        String checkBankDown = phpString + "bankCheck_dmt.php";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, checkBankDown, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Any status other than Live, in any case, shows a warning about IMPS that
                    // suggests NEFT. The warning only informs and does not change the chosen mode;
                    // a missing Bankstatus key is only logged.
                    if(!response.getString("Bankstatus").equalsIgnoreCase("Live")){
                        new AlertDialog.Builder(FinoMoneyTransfer.this)
                                .setTitle("Bank Status")
                                .setMessage(Html.fromHtml("<font color='#008000'>We are experiencing IMPS TIMEOUT with this bank. Advice you to do NEFT(Usually NEFT take 30 min to settle).</font>"))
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
                // A failed status check is only logged, so the screen carries on without the
                // warning.
                error.printStackTrace();
            }
            });
        // Same timeout and retry policy as the other requests.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1));
        queue.add(request);
    }
    //hide keyboard when touch outside
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch while a view has focus hides the keyboard, including touches on the focused
        // field; the event is still passed on afterwards.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }
    //send money
    public class SendMoney extends AsyncTask<String, Void, String> {
        /**
         * Runs on the main thread before the POST; a new dialog is built for each run and stays up
         * until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FinoMoneyTransfer.this);
            progressDialog.setMessage("Processing...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... str) {
            String responseString = "";
            HttpURLConnection urlConnection = null;
            // Only the first argument is used, as the target URL.
            String urls = str[0];
            try {
                URL url = new URL(urls);
                urlConnection = (HttpURLConnection) url.openConnection();
                Log.e("url", urls);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                //Write
                HashMap<String, String> data = new HashMap<String, String>();
                // Values are read from the fields when the task runs; mode is the value fixed on
                // Confirm, and the device, location and ID values come from onResume.
                data.put("amount", amount.getText().toString());
                data.put("userID", sessionUserId);
                data.put("userReg", registrationId);
                data.put("account", accountNumber.getText().toString());
                data.put("ifsc", ifscCode.getText().toString());
                data.put("senderMobile", senderMobile);
                data.put("bankName",bankName.getText().toString());
                data.put("benename",accountHolderName.getText().toString());
                data.put("mode", mode);
                data.put("device", model);
                data.put("transZip", postalCode);
                data.put("transcity", city);
                data.put("systemIP", android_id);

                StringBuilder postData = new StringBuilder();

                boolean first = true;
                // Pairs are joined with & in HashMap iteration order, so the field order is not
                // fixed; each value is URL-encoded as UTF-8, while keys are written as they are.
                for (String key : data.keySet()) {
                    if (first) {
                        first = false;
                    } else {
                        postData.append("&");
                    }

                    try {
                        // A null value, such as a missing intent extra, makes encode throw an
                        // exception that this catch does not take; the outer catch handles it and
                        // the method returns an empty response.
                        postData.append(key).append("=").append(URLEncoder.encode(data.get(key), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                String params = postData.toString();
                Log.e("params", "" + params);
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                // writeBytes keeps only the low byte of each char, which is enough here because
                // URL encoding leaves only ASCII characters and the keys are ASCII.
                wr.writeBytes(params);
                wr.flush();
                wr.close();

                // An HTTP error status makes getInputStream throw, which ends in the outer catch
                // with an empty result.
                InputStream in = urlConnection.getInputStream();
                InputStreamReader isw = new InputStreamReader(in);
                // Reads one char at a time until -1 and appends each char to the result.
                int data1 = isw.read();
                while (data1 != -1) {
                    char current = (char) data1;
                    data1 = isw.read();
                    responseString += current;
                }


            } catch (Exception e) {
                // Any failure returns whatever text was read so far, often "", which onPostExecute
                // cannot parse and so reports as unconfirmed.
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    // Disconnect runs on every path where a connection was opened, whether the
                    // request succeeded or failed.
                    urlConnection.disconnect();
                }
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            Log.e("Tag", response);
            try {
                // Three outcomes by Status: success carries tid; failed or failure carries
                // failedMsg; any other status is handled like a failure and also reads failedMsg.
                JSONObject object = new JSONObject(response);
                if(object.getString("Status").equalsIgnoreCase("success")){
                    try {
                        // Dismissing can throw IllegalArgumentException when the dialog's window
                        // is already gone; that exception is ignored, and the reference is cleared
                        // either way.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {

                    } finally {
                        progressDialog = null;
                    }
                    // Calling finish() after starting DmtFinishPage removes this form, so pressing
                    // back does not return to it.
                    Intent intent = new Intent(FinoMoneyTransfer.this, DmtFinishPage.class);
                    intent.putExtra("mobile",senderMobile);
                    intent.putExtra("amount",amount.getText().toString());
                    intent.putExtra("bankName",bankName.getText().toString());
                    intent.putExtra("ifsc",ifscCode.getText().toString());
                    intent.putExtra("holderName",accountHolderName.getText().toString());
                    intent.putExtra("account",accountNumber.getText().toString());
                    intent.putExtra("status", ""+object.getString("Status"));
                    intent.putExtra("tid", ""+object.getString("tid"));
                    // The success extras carry "NA" as the message, while the failure extras carry
                    // "NA" as the tid.
                    intent.putExtra("extra", "2");
                    intent.putExtra("message","NA");
                    intent.putExtra("mode", transferType.getText().toString());
                    startActivity(intent);
                    finish();
                }else
                if(object.getString("Status").equalsIgnoreCase("failed") ||
                        object.getString("Status").equalsIgnoreCase("failure")){
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {

                    } finally {
                        progressDialog = null;
                    }
                    Intent intent = new Intent(FinoMoneyTransfer.this, DmtFinishPage.class);
                    intent.putExtra("mobile",senderMobile);
                    intent.putExtra("amount",amount.getText().toString());
                    intent.putExtra("bankName",bankName.getText().toString());
                    intent.putExtra("ifsc",ifscCode.getText().toString());
                    intent.putExtra("holderName",accountHolderName.getText().toString());
                    intent.putExtra("account",accountNumber.getText().toString());
                    intent.putExtra("status", ""+object.getString("Status"));
                    // A missing failedMsg throws after the dialog is already gone; the catch below
                    // then shows the toast without starting DmtFinishPage.
                    intent.putExtra("message", ""+object.getString("failedMsg"));
                    intent.putExtra("tid", "NA");
                    intent.putExtra("extra", "2");
                    intent.putExtra("mode", transferType.getText().toString());
                    startActivity(intent);
                    finish();
                }else{
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {

                    } finally {
                        progressDialog = null;
                    }
                    Intent intent = new Intent(FinoMoneyTransfer.this, DmtFinishPage.class);
                    intent.putExtra("mobile",senderMobile);
                    intent.putExtra("amount",amount.getText().toString());
                    intent.putExtra("bankName",bankName.getText().toString());
                    intent.putExtra("ifsc",ifscCode.getText().toString());
                    intent.putExtra("holderName",accountHolderName.getText().toString());
                    intent.putExtra("account",accountNumber.getText().toString());
                    intent.putExtra("status", ""+object.getString("Status"));
                    intent.putExtra("message", ""+object.getString("failedMsg"));
                    intent.putExtra("tid", "NA");
                    intent.putExtra("extra", "2");
                    intent.putExtra("mode", transferType.getText().toString());
                    startActivity(intent);
                    finish();
                }
            } catch (JSONException e) {
                // Covers an empty or non-JSON reply and any missing key read before an intent
                // starts; the screen stays open and shows a long toast.
                e.printStackTrace();
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (final IllegalArgumentException ex) {

                } finally {
                    progressDialog = null;
                }
                Toast.makeText(FinoMoneyTransfer.this, "Transfer status could not be confirmed. Please check the status before trying again.", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Returns true when the amount is an optional minus sign, then digits, then an optional dot
     * followed by digits. "150" and "-5" match; "1." and ".5" do not and set the field error.
     */
    public boolean minusDisable() {

        String patternString = "^-?[0-9]\\d*(\\.\\d+)?$";

        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(amount.getText().toString());
        if (matcher.matches()) {
            return true;
        } else {
            amount.setError("Please enter only  Number Don't any special char.");
            return false;
        }
    }
}
