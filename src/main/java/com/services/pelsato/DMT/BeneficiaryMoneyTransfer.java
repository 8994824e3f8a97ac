/*
 * Shows a beneficiary's bank details passed in by the launching intent, takes an amount and an
 * IMPS or NEFT mode, and sends the transfer after several server calls. On create it loads the
 * sender's limits and checks the bank's status. The confirm button checks the amount against those
 * limits, asks the service endpoint whether DMT is active for the user, and then shows a
 * confirmation sheet. Confirming in the sheet builds a query-string URL and runs SendMoney, which
 * posts it off the main thread and passes the parsed result to DmtFinishPage before closing this
 * screen. The limit strings, the mode and the computed charge are fields shared between these
 * listeners, and user and device values are refreshed in onResume so they are set before any tap.
 */
package com.services.pelsato.DMT;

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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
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

import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryMoneyTransfer extends AppCompatActivity {
    EditText bankName,ifscCode,accountNumber,accountHolderName,amount;
    AutoCompleteTextView transferType;
    /**
     * bank, ifsc, account, holderName, senderMobile and remainingLimit come from intent extras.
     * sessionUserId and registrationId come from the user_details preferences in onResume.
     * jspString and phpString are the prefixes that every request URL below is built on.
     */
    String bank, ifsc, account, holderName, senderMobile,sessionUserId,registrationId,jspString, phpString;
    /**
     * Created fresh by each SendMoney run and set to null once it is dismissed. progressDialog1
     * covers only the service check started by the confirm button.
     */
    ProgressDialog progressDialog;
    Toolbar toolbar;
    Button btnConfirm;
    ProgressDialog progressDialog1;
    String remainingLimit;
    /**
     * Sent lowercase as the mode parameter. It stays imps until a list pick or the confirmation
     * sheet changes it.
     */
    String mode = "imps";
    TextView margin;
    /**
     * marginLong holds amount / 100 before rounding up. marginint is the charge shown on the
     * confirmation sheet.
     */
    double marginLong, marginint;
    TextInputLayout amountTextInputLayout;
    /**
     * Filled by deviceInfo and LocationData. android_id is sent as systemIP, model as device,
     * postalCode as transZip and city as transcity.
     */
    String model, android_id;
    String city, postalCode, state;
    int PERMISSION_ID = 44;
    /**
     * The amount checks and the confirm button parse these with Double.parseDouble only once
     * checkRegularLimit has replaced "NA" with numeric strings.
     */
    String regularLimit = "NA", remaingRegularLimit = "NA", regularOneTime = "NA";

    /**
     * Dropdown labels. The item-click listener compares picks against these exact strings.
     */
    String[] type = {"IMPS", "NEFT"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_money_transfer);
        // Both prefixes are read before any request below is built, since every URL is one of them
        // plus a path.
        PhpValue phpValue = new PhpValue();
        phpString = phpValue.stringFromPhp();

        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Read here and again in onResume, so city and postalCode hold the latest stored values
        // when the transfer is sent.
        LocationData();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressDialog1 = new ProgressDialog(this);
        progressDialog1.setMessage("Processing...");
        progressDialog1.setCanceledOnTouchOutside(false);
        btnConfirm = findViewById(R.id.btn_confirm);
        amountTextInputLayout = findViewById(R.id.amount_text_input_layout);
        bank = getIntent().getStringExtra("bankName");
        ifsc =  getIntent().getStringExtra("Ifsc");
        account =  getIntent().getStringExtra("Account");
        holderName =  getIntent().getStringExtra("Name");
        senderMobile = getIntent().getStringExtra("senderMobile");
        remainingLimit =  getIntent().getStringExtra("remainingLimit");

            // Called before the views are bound because it needs only senderMobile. Its response
            // arrives later and fills the limit fields, which stay "NA" until then.
            this.checkRegularLimit();


    bankName = findViewById( R.id.bank_name_bene );
    bankName.setText(bank);
    ifscCode = findViewById( R.id.ifsc_bene );
    ifscCode.setText(ifsc);
    accountNumber = findViewById( R.id.account_no_bene );
    accountNumber.setText(account);
    accountHolderName = findViewById( R.id.account_holder_name_bene );
    accountHolderName.setText(holderName);
    amount = findViewById(R.id.amount_bene);
    transferType = findViewById(R.id.transaction_type);


        // Placed after bankName gets its text, since the request body reads the bank name from
        // that view.
        checkBankDownOrNot();

    ArrayAdapter<String> array = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,type);
    // The dropdown filters only after two characters are typed. A list pick is what sets mode
    // here.
    transferType.setThreshold(2);
    transferType.setAdapter(array);
    transferType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A list pick sets mode, and the confirmation sheet sets it again from the
            // text "IMPS" or "NEFT", so the sent mode matches the logo shown. The picked
            // item names the mode, since a filtered list may show NEFT alone at position 0.
            if ( parent.getItemAtPosition(position).equals("IMPS")){
                mode = "imps";
            }
            if ( parent.getItemAtPosition(position).equals("NEFT")){
                mode = "neft";
            }
        }
    });


        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Skips checking for empty text, a lone dot, or limits not yet loaded, since
                // Double.parseDouble would throw on "." or "NA".
                if (!s.toString().isEmpty() && !s.toString().equals(".") && !regularOneTime.equals("NA")) {
                    // Text longer than five characters takes the error branch even when its value
                    // is within the limit. For example "100.50" is six characters. So do zero and
                    // any value above regularOneTime.
                    if (s.length() <= 5 && !(Double.parseDouble(s.toString()) > Double.parseDouble(regularOneTime)) && Double.parseDouble(s.toString()) != 0) {

                        double b = Double.parseDouble(s.toString());
                            // The charge is a flat 10 from 1 to 1000, otherwise one percent
                            // rounded up. For example 500 gives 10, 1500 gives 15, 1550 gives 15.5
                            // and so 16, and 1000.5 gives 10.005 and so 11.
                            if (b >= 1 && b <= 1000) {
                                marginint = 10;
                            } else {
                                marginLong = Double.parseDouble(s.toString()) / 100;
                                marginint =  Math.ceil(marginLong);
                            }

                    } else {
                        amount.setError("Amount must be Greater than 0 and less than or equal to " + regularOneTime);
                    }
                }
            }
        });

    btnConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in this order: amount present, mode present, limits loaded, amount within
            // the sender's remaining limit, then amount above 0 and within the per-transaction
            // limit. Only the first failing check sets an error.
            if (amount.getText().toString().equals("") || amount.getText().toString().equals(".")){
                amount.setError( "Please Filled amount field." );
            } else if (transferType.getText().toString().equals("")) {
                transferType.setError( "Please Select Mode " );
            }else if (remaingRegularLimit.equals("NA") || regularOneTime.equals("NA")) {
                // Starts a new limit load. The user has to tap confirm again once it arrives.
                amount.setError("Sender limit not loaded yet. Please try again.");
                checkRegularLimit();
            }else if (Double.parseDouble(remaingRegularLimit) < Double.parseDouble(amount.getText().toString())) {
                amount.setError("Sender Limit Exceeded");
            }else if (Double.parseDouble(regularOneTime) < Double.parseDouble(amount.getText().toString()) || 0 == Double.parseDouble(amount.getText().toString())) {
                amount.setError("Amount must be greater than 0 and less than or equal to  " + regularOneTime );
            }else
                    {
               double confirmAmount = Double.parseDouble(amount.getText().toString());
               // Recomputed here because the text watcher may have skipped its calculation, for
               // example for text over five characters. For example 2500 gives 25.
               marginint = (confirmAmount >= 1 && confirmAmount <= 1000) ? 10 : Math.ceil(confirmAmount / 100);
               progressDialog1.show();
               // Asks the server whether DMT is usable for this user before showing the
               // confirmation sheet. The form field userid comes from getParams below.
               String url =   jspString+"product/checkService.jsp";
               RequestQueue queue = JsonPost.screenQueue(BeneficiaryMoneyTransfer.this);
               StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                   @Override
                   public void onResponse(String response) {
                       try {
                           JSONObject  object  =   new JSONObject(response);
                           JSONObject  jsonObject  =   object.getJSONObject("DMT");
                           // Either a Default package or an Inactive service blocks the transfer
                           // with a dialog, and no sheet is shown.
                           if (jsonObject.getString("package").equalsIgnoreCase("Default") || jsonObject.getString("service").equalsIgnoreCase("Inactive") ){
                               progressDialog1.dismiss();
                               new AlertDialog.Builder(BeneficiaryMoneyTransfer.this)
                                       .setTitle("DMT")
                                       .setMessage("Ask your Provider to Assign Package to Start Business.")
                                       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialog, int which) {
                                               dialog.dismiss();
                                           }
                                       })
                                       .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                           public void onClick(DialogInterface dialog, int which) {
                                               dialog.dismiss();
                                           }
                                       })
                                       .setCancelable(false)
                                       .show();
                           }else {
                               // A new sheet is built on each confirm tap, so its labels reflect
                               // the form as it stands at that moment.
                               progressDialog1.dismiss();


                               final View  sheetView   =   getLayoutInflater().inflate( R.layout.dmt_confirmation_layout ,null );
                               BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(BeneficiaryMoneyTransfer.this, R.style.BottomSheetDialogTheme);
                               bottomSheetDialog.setContentView(sheetView);
                               TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.bank_name);
                               textView.setText(bankName.getText().toString());
                               TextView textView1 = (TextView) bottomSheetDialog.findViewById(R.id.ifsc_no);
                               textView1.setText(ifscCode.getText().toString());
                               TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.account_no);
                               textView2.setText(accountNumber.getText().toString());
                               TextView textView3 = (TextView) bottomSheetDialog.findViewById(R.id.verification_charge);
                               // This view shows the transfer amount under the verification_charge
                               // id.
                               textView3.setText("₹ " + amount.getText().toString());
                               TextView textView4 = (TextView) bottomSheetDialog.findViewById(R.id.margin);
                               // Shows the charge computed from the amount when confirm was
                               // tapped.
                               textView4.setText("₹ " + marginint);
                               TextView textView5 = (TextView) bottomSheetDialog.findViewById(R.id.name_bene);
                               textView5.setText( accountHolderName.getText().toString() );
                               ImageView  shapedImageView3  =   (ImageView) bottomSheetDialog.findViewById( R.id.roundedimag );
                               TextView  textView6  =   (TextView) bottomSheetDialog.findViewById( R.id.mode );
                               textView6.setVisibility( View.GONE );
                               // The logo and mode follow the text "IMPS" or "NEFT" in any case. Any
                               // other text leaves the layout's default image and the picked mode.
                               if ( transferType.getText().toString().equalsIgnoreCase("IMPS") ){
                                   shapedImageView3.setImageResource( R.drawable.imps_logo1 );
                                   mode = "imps";
                               }else if (transferType.getText().toString().equalsIgnoreCase("NEFT")) {
                                   shapedImageView3.setImageResource( R.drawable.neft_logo );
                                   mode = "neft";
                               }
                               Button  bottomSheetDialogBtn    =   bottomSheetDialog.findViewById( R.id.btn );
                               bottomSheetDialogBtn.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       bottomSheetDialog.dismiss();
                                       // Disabling the button stops a second tap on this sheet
                                       // from starting another SendMoney.
                                       bottomSheetDialogBtn.setEnabled(false);
                                       String benename = "";
                                       String transcity = "";
                                       String bankNames = "";
                                       String amountValue = "";
                                       String userIdValue = "";
                                       String userRegValue = "";
                                       String accountValue = "";
                                       String ifscValue = "";
                                       String senderMobileValue = "";
                                       String modeValue = "";
                                       String deviceValue = "";
                                       String transZipValue = "";
                                       String systemIpValue = "";
                                       try {
                                           // Name, city and bank name go straight to URLEncoder.
                                           // The other values pass through encodeParam, which
                                           // turns a null into the text "null" instead of
                                           // throwing.
                                           benename =  URLEncoder.encode(accountHolderName.getText().toString(), "UTF-8");
                                           transcity = URLEncoder.encode(city, "UTF-8");
                                           bankNames = URLEncoder.encode(bankName.getText().toString(), "UTF-8");
                                           amountValue = encodeParam(amount.getText().toString());
                                           userIdValue = encodeParam(sessionUserId);
                                           userRegValue = encodeParam(registrationId);
                                           accountValue = encodeParam(accountNumber.getText().toString());
                                           ifscValue = encodeParam(ifscCode.getText().toString());
                                           senderMobileValue = encodeParam(senderMobile);
                                           modeValue = encodeParam(mode);
                                           deviceValue = encodeParam(model);
                                           transZipValue = encodeParam(postalCode);
                                           systemIpValue = encodeParam(android_id);
                                       } catch (UnsupportedEncodingException e) {
                                           // values that could not be encoded are sent empty
                                       }
                                           // Every parameter travels in the query string.
                                           // SendMoney posts with an empty body, so each value
                                           // must be URL-encoded here.
                                           new SendMoney()
                                                .execute(jspString + "DMT/sendMoney.jsp?amount=" + amountValue + "&userID=" + userIdValue + "&userReg=" + userRegValue + "&account=" + accountValue + "&ifsc=" + ifscValue + "&senderMobile=" + senderMobileValue + "&bankName=" + bankNames + "&benename=" +benename + "&mode=" + modeValue + "&device=" + deviceValue + "&transZip=" + transZipValue + "&transcity=" +  transcity + "&systemIP=" + systemIpValue );

                                   }
                               });

                               Button  bottomSheetDialogBtnCancel    =   bottomSheetDialog.findViewById( R.id.btn_cancel );
                               bottomSheetDialogBtnCancel.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // Cancelling only closes the sheet. The mode it set stays,
                                       // and the form can be confirmed again.
                                       bottomSheetDialog.dismiss();
                                   }
                               });
                               bottomSheetDialog.setCanceledOnTouchOutside(false);
                               bottomSheetDialog.show();
                           }
                       } catch (JSONException e) {
                           // Also reached when the response lacks the DMT object or its package or
                           // service keys. The dialog is dismissed and nothing is sent.
                           e.printStackTrace();
                           progressDialog1.dismiss();
                           Toast.makeText(BeneficiaryMoneyTransfer.this, "Could not check the service. Please try again.", Toast.LENGTH_SHORT).show();
                       }
                   }
               }, new Response.ErrorListener() {
                   @Override
                   public void onErrorResponse(VolleyError error) {
                       progressDialog1.dismiss();
                       Toast.makeText(BeneficiaryMoneyTransfer.this, "Could not check the service. Please try again.", Toast.LENGTH_SHORT).show();
                   }
               }){

                   @Override
                   protected Map<String, String> getParams() {
                       Map<String, String> params  =   new HashMap<>();
                       params.put("userid",sessionUserId);
                       return params;
                   }
               };
               // 300 seconds for the first attempt. Retries and backoff use Volley's defaults.
               int socketTimeOut   =   300000; // u can change this .. here it is 300 seconds
               RetryPolicy  policy  =   new DefaultRetryPolicy(socketTimeOut,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
               stringRequest.setRetryPolicy(policy);
               queue.add(stringRequest);
           }
        }
    });
    }
    /**
     * Posts senderMbl and stores the three limit strings from the JSON reply. The amount checks
     * and the confirm button treat "NA" as not yet loaded.
     */
    private void checkRegularLimit() {
        String url = jspString + "DMT/checkLimits.jsp";
        RequestQueue queue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject( response );

                    // The keys are read one by one, so if a later key is missing, earlier fields
                    // are already updated and the rest keep their previous values.
                    regularLimit = object.getString( "regularLimit" );
                    remaingRegularLimit = object.getString( "remaingRegularLimit" );
                    regularOneTime = object.getString( "regularOneTime" );


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BeneficiaryMoneyTransfer.this, "Could not load sender limits. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the limits keep their values, which are still "NA" on a
                // first load, and confirm keeps asking for a retry.
                Toast.makeText(BeneficiaryMoneyTransfer.this, "Could not load sender limits. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( "senderMbl", senderMobile );

                return params;
            }
        };
        int socketTimeOut = 300000; // u can change this .. here it is 300 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy( socketTimeOut, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT );
        stringRequest.setRetryPolicy( retryPolicy );
        queue.add( stringRequest );
    }


    /**
     * String.valueOf turns a null reference into the text "null", so a missing preference or
     * location value is sent as that text.
     */
    private static String encodeParam(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /**
     * Reads the logged-in user's ids, with "" when a key is absent. Both are sent with the
     * transfer, and the user id is also sent with the service check.
     */
    private void sessionData(){
        SharedPreferences  sharedPreferences = getSharedPreferences( "user_details", MODE_PRIVATE );
        sessionUserId = sharedPreferences.getString( "userID","" );
        registrationId = sharedPreferences.getString( "regID","" );
    }
    /**
     * ANDROID_ID comes from the secure settings provider and the model from Build. Both are read
     * on each resume.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
    }

    /**
     * Each value defaults to "", so the URLEncoder calls for city never receive null.
     */
    private void LocationData(){
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        state = sharedPreferences.getString("state", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and before any tap can reach the confirm button, so these
        // fields are set by the time a request reads them.
        sessionData();
        deviceInfo();
        LocationData();

    }




    /**
     * Hides the soft keyboard on every touch while some view has focus, then lets the touch go on
     * as usual.
     */
    @Override
    public boolean dispatchTouchEvent( MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posts {"bankName": ...} as JSON. Any Bankstatus other than Live, in any case, shows an
     * advisory dialog suggesting NEFT. Nothing else on the screen changes.
     */
    private void checkBankDownOrNot() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bankName", bankName.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = JsonPost.screenQueue(this);
        String url = phpString + "bankCheck_dmt.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A reply without Bankstatus throws JSONException, which is only logged, so no
                    // dialog appears.
                    if (!response.getString("Bankstatus").equalsIgnoreCase( "Live" )) {
                        new AlertDialog.Builder(BeneficiaryMoneyTransfer.this)
                                .setTitle("Bank Status")
                                .setMessage(Html.fromHtml("<font color='#008000'>We are experiencing IMPS TIMEOUT with this bank. Advice you to do NEFT(Usually NEFT take 30 min to settle).</font>"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged. The form stays usable and no warning is shown.
                error.printStackTrace();
            }
        });
        int socketTimeOut = 300000; // u can change this .. here it is 300 seconds
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeOut, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(retryPolicy);
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Accepts an optional minus sign, digits and an optional fraction with at least one digit
     * after the dot. "-12.5" and "40" pass, while "12." and "1e3" fail and set an error on the
     * amount field.
     */
    public boolean minusDisable() {
        if (amount.getText().toString().matches("^-?[0-9]\\d*(\\.\\d+)?$") == true) {
            return true;
        } else {
            amount.setError("Please enter only  Number Don't any special char.");
            return false;
        }
    }
    /**
     * Runs the transfer request off the main thread. onPreExecute shows the dialog, doInBackground
     * posts the prepared URL, and onPostExecute opens DmtFinishPage with the result.
     */
    public class SendMoney extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(BeneficiaryMoneyTransfer.this);
            progressDialog.setMessage("Processing...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            // Stays "" when the request fails before any byte is read, and onPostExecute then
            // fails to parse it.
            String stringbuffer = "";
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                Log.e("url",strings[0]);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);



                // Opening and closing the output stream without writing anything sends a POST with
                // an empty body.
                DataOutputStream dataOutputStream = new DataOutputStream((urlConnection.getOutputStream()));
                dataOutputStream.flush();
                dataOutputStream.close();
                InputStream inputStream = urlConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                // Reads one character at a time and appends each one to the string until read
                // returns -1 at end of stream.
                int  inputStreamData   =   inputStreamReader.read();
                while (inputStreamData!=-1){
                    char current=(char) inputStreamData;
                    inputStreamData=inputStreamReader.read();
                    stringbuffer+=current;
                }
                    }catch (Exception e) {
                            // Any exception ends the read early, and whatever was read so far is
                            // returned.
                            e.printStackTrace();
                            } finally {
                if (urlConnection!=null){
                    urlConnection.disconnect();
                }
            }
            return stringbuffer;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("Tag", s);

            try {

                final JSONObject jsonObject1 = new JSONObject(s);

                // Three outcomes are handled: success, failed or failure, and any other status.
                // Only success carries a tid. The other two send failedMsg as the message with tid
                // "NA".
                if (!jsonObject1.getString("Status").equalsIgnoreCase( "success" )) {
                    if (jsonObject1.getString("Status").equalsIgnoreCase( "failed" ) || jsonObject1.getString("Status").equalsIgnoreCase( "failure" )){
                        try {
                            // dismiss can throw IllegalArgumentException if the dialog's window is
                            // already gone. It is caught, and the field is cleared either way.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch ( IllegalArgumentException e) {
                        } finally {
                            progressDialog = null;
                        }

                        // The amount and details are read from the views when the result arrives,
                        // not when the sheet was confirmed.
                        Intent intent = new Intent(BeneficiaryMoneyTransfer.this, DmtFinishPage.class);
                        intent.putExtra("mobile", senderMobile);
                        intent.putExtra("amount", amount.getText().toString());
                        intent.putExtra("bankName", bankName.getText().toString());
                        intent.putExtra("ifsc", ifscCode.getText().toString());
                        intent.putExtra("holderName", accountHolderName.getText().toString());
                        intent.putExtra("account", accountNumber.getText().toString());
                        intent.putExtra("status", ""+jsonObject1.getString("Status"));
                        // If failedMsg is missing, getString throws here, the catch below shows
                        // the toast, and the screen stays open.
                        intent.putExtra("message", ""+jsonObject1.getString("failedMsg"));
                        intent.putExtra("tid", "NA");
                        intent.putExtra("extra", "2");
                        startActivity(intent);
                        finish();
                    }else {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch ( IllegalArgumentException e) {
                        } finally {
                            progressDialog = null;
                        }

                        Intent intent = new Intent(BeneficiaryMoneyTransfer.this, DmtFinishPage.class);
                        intent.putExtra("mobile", senderMobile);
                        intent.putExtra("amount", amount.getText().toString());
                        intent.putExtra("bankName", bankName.getText().toString());
                        intent.putExtra("ifsc", ifscCode.getText().toString());
                        intent.putExtra("holderName", accountHolderName.getText().toString());
                        intent.putExtra("account", accountNumber.getText().toString());
                        intent.putExtra("status", ""+jsonObject1.getString("Status"));
                        intent.putExtra("message", ""+jsonObject1.getString("failedMsg"));
                        intent.putExtra("tid", "NA");
                        intent.putExtra("extra", "2");
                        startActivity(intent);
                        finish();
                    }

                } else {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch ( IllegalArgumentException e) {
                    } finally {
                        progressDialog = null;
                    }

                    // Success passes the server's tid and "NA" as the message. DmtFinishPage gets
                    // the same extra "2" as the other branches.
                    Intent intent = new Intent(BeneficiaryMoneyTransfer.this, DmtFinishPage.class);
                    intent.putExtra("mobile", senderMobile);
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("bankName", bankName.getText().toString());
                    intent.putExtra("ifsc", ifscCode.getText().toString());
                    intent.putExtra("holderName", accountHolderName.getText().toString());
                    intent.putExtra("account", accountNumber.getText().toString());
                    intent.putExtra("status", ""+jsonObject1.getString("Status"));
                    intent.putExtra("tid", ""+jsonObject1.getString("tid"));
                    intent.putExtra("extra", "2");
                    intent.putExtra("message", "NA");
                    startActivity(intent);
                    finish();
                }

            } catch (JSONException e) {
                // Reached for an empty or unparseable response, or one missing Status or tid. The
                // screen stays open and the user is told to check the status rather than resend.
                e.printStackTrace();
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch ( IllegalArgumentException ignored) {
                } finally {
                    progressDialog = null;
                }
                Toast.makeText(BeneficiaryMoneyTransfer.this, "Transfer result not received. Please check the transfer status before trying again.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
