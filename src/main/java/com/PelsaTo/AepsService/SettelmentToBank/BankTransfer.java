/*
 * Shows a form prefilled with a beneficiary's bank details from the fragment arguments, loads the
 * user's balance into the amount field, and checks the amount as it is typed. On Proceed it checks
 * every field, fetches charge slabs from the server and shows a confirmation sheet with the charge
 * and the net credit. Confirming posts the details to an OTP endpoint, and on success the fragment
 * is replaced by InstantOtp carrying the same details. The server base URL and user id come from
 * Retailer_data, so it must run before any request. The charge fields set by the slab loop are
 * then read when the confirmation sheet is built.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.PelsaTo.AepsService.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared between the view listeners, the Volley callbacks and the inner AsyncTask, all
 * of which read the current EditText contents rather than copies.
 */
public class BankTransfer extends Fragment  {
    MaterialCardView back_arrow;
    TextInputLayout amount_layout;
    EditText bank_name,ifsc_code,account_holder_name,account_number,amount_instant,relation;
    Button btn_Proceed;
    Toolbar toolbar;
    String BankName,AcNumber,SenderName,IfscCode,Relation,jspString1,phpString1,jspPort1,sessionUserId;
    AutoCompleteTextView transferType;
    /**
     * The dropdown offers the single entry "IMPS"; that text is compared when picking the logo and
     * is sent as the mode parameter of the OTP request.
     */
    String[] type = {"IMPS"} ;
    /**
     * progressDialog covers the charges request and progressDialog2 covers the OTP request; each
     * is dismissed on every outcome of its own request.
     */
    ProgressDialog progressDialog, progressDialog1, progressDialog2;
    /**
     * walletBalance stays 0 until the balance response arrives and is the upper limit for the
     * amount; the charge values come from the matching slab.
     */
    double walletBalance,chargeIMPS,chargeNEFT,marginint;
    /**
     * The range and charge type strings are copied from the slab that contains the entered amount.
     */
    String vericationCharge,LowerRange,HigerRange,chargeTypeIMPS,chargeTypeNEFT ;
    /**
     * Filled from shared preferences by Retailer_data and from the device by deviceInfo.
     */
    String latitude,longitude,android_id,city,postalCode,state,model, brand, registrationId;
    float marginLong;
    /**
     * Passed to InstantOtp in the bundle; the OTP request itself sends the dropdown text instead.
     */
    String mode="imps";
    /**
     * Created on the first Proceed click and reused on later clicks, while walletAmount builds a
     * new queue on each call.
     */
    private RequestQueue chargesQueue;
    /**
     * Builds the form, starts the balance request and wires the amount watcher and the Proceed
     * flow; all network results arrive later on the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bank_transfer, container,false);

        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow finishes the whole host activity rather than popping this fragment.
        toolbar.setNavigationOnClickListener(v -> ((AppCompatActivity) getActivity()).finish());

        // Without arguments the five strings stay null, setText(null) leaves the fields empty, and
        // the Proceed checks then flag them.
        if (getArguments() != null)
        {
            BankName = getArguments().getString("BankName");
            AcNumber = getArguments().getString("AcNumber");
            SenderName = getArguments().getString("SenderName");
            IfscCode = getArguments().getString("IfscCode");
            Relation = getArguments().getString("Relation");
        }
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Processing...");
        // Must come before walletAmount, whose URL and "user" parameter come from jspPort1 and
        // sessionUserId.
        Retailer_data();
        deviceInfo();
        // Called before amount_instant is assigned. Volley posts the response to the main thread,
        // so it cannot run before onCreateView returns and the field exists.
        walletAmount();
        amount_layout = view.findViewById(R.id.amount_layout);
        bank_name = view.findViewById(R.id.bank_name);
        bank_name.setText(BankName);
        ifsc_code = view.findViewById(R.id.ifsc_code);
        ifsc_code.setText(IfscCode);

        account_number = view.findViewById(R.id.account_number);
        account_number.setText(AcNumber);
        relation = view.findViewById(R.id.relation);
        relation.setText(Relation);
        account_holder_name = view.findViewById(R.id.account_holder_name);
        account_holder_name.setText(SenderName);
        amount_instant= view.findViewById(R.id.amount_instant);
        btn_Proceed = view.findViewById(R.id.btn_Proceed);

        transferType = view.findViewById(R.id.transaction_type);
        ArrayAdapter adapter = new ArrayAdapter(getContext(),android.R.layout.simple_dropdown_item_1line, type);
        // The dropdown suggestions appear once at least two characters are typed.
        transferType.setThreshold(2);
        transferType.setAdapter(adapter);
        transferType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position==0)
                {
                    mode="imps";
                }
                if (position==1)
                {
                    mode="neft";
                }

            }
        });

        amount_instant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                // An empty field is skipped, so clearing the amount neither parses nor shows an
                // error.
                if (!s.toString().isEmpty())
                {
                    if (minusDisable()) {

                       // "50" sets the minimum error and "150" sets none; "12." parses as 12.0 and
                       // is flagged.
                       if (Double.parseDouble(s.toString()) < 100)
                        {
                            amount_instant.setError("Amount must be Greater than equal to 100. ");
                        }


                    } else {
                       // Deletes the character just before the cursor, which is normally the one
                       // just typed, then puts the cursor back. For "12a" with the cursor at 3 the
                       // text becomes "12" with the cursor at 2. setText fires this watcher again,
                       // so the shortened text is checked again.
                       int selectionint = amount_instant.getSelectionStart();
                        // With the cursor at 0 nothing is removed and only the error from
                        // minusDisable remains.
                        if (selectionint > 0) {
                            amount_instant.setText(amount_instant.getText().delete(selectionint - 1, selectionint));
                            amount_instant.setSelection(selectionint - 1);
                        }
                    }
                }
            }
        });




        btn_Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and only the first failing field gets an error; the
                // request starts only when all of them pass.
                if (bank_name.getText().toString().equals("")) {
                    bank_name.setError("Please Select Bank ");
                }
                else if (ifsc_code.getText().toString().equals("")) {

                    ifsc_code.setError("Please enter IFSC Code");
                }
                else if (account_number.getText().toString().equals("")) {
                    account_number.setError("Please fill account number ");
                }

                else if (account_holder_name.getText().toString().equals("")) {
                    account_holder_name.setError("Please fill account holder Name ");
                }

                else if (transferType.getText().toString().equals("")) {
                    transferType.setError("Please Select Mode ");
                }
                else if (amount_instant.getText().toString().equals("")) {
                    amount_instant.setError("Please Filled amount field.");
                }
                else if (100>Double.parseDouble(amount_instant.getText().toString())){
                    amount_instant.setError("Amount must be greater than equal to 100.");
                }
                else if (walletBalance < Double.parseDouble(amount_instant.getText().toString())){
                    amount_instant.setError("Amount enter must be smaller than equal to "+walletBalance);
                }

                else {
                    // Dismissed in the success branch or by showChargesError on a bad status, a
                    // parse error or a network error.
                    progressDialog.show();

                    String url = jspPort1 + "BankSettelment/settlementCharges.jsp";
                    if (chargesQueue == null) {
                        chargesQueue = Volley.newRequestQueue(getContext());
                    }
                    RequestQueue requestQueue = chargesQueue;
                    Log.e("charges Response", url);
                    // Unlike the balance request, this one posts no form parameters; the server
                    // returns the whole slab table.
                    StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("charges Response", response);
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                               // The status is compared without regard to case, so "SUCCESS" also
                               // counts.
                               if (jsonObject1.getString("status").equalsIgnoreCase("success"))
                                {
                                    progressDialog.dismiss();
                                    JSONArray jsonArray = jsonObject1.getJSONArray("data");

                                    // pick the charge slab whose range contains the entered amount
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObjectData = jsonArray.getJSONObject(j);
                                        double DoubLowerrange = Double.parseDouble(jsonObjectData.getString("LowerRange"));
                                        double DoubleEnterAmount = Double.parseDouble(amount_instant.getText().toString());
                                        // The lower bound is exclusive and the upper bound
                                        // inclusive. With slabs 0–1000 and 1000–25000, an amount
                                        // of 1000 takes the first slab and 1000.5 takes the
                                        // second. If several slabs match, the last one wins; if
                                        // none match, the charge fields keep their earlier values,
                                        // which are 0 or null on the first click.
                                        if(DoubLowerrange < DoubleEnterAmount && DoubleEnterAmount <= Double.parseDouble(jsonObjectData.getString("HigerRange")))
                                        {
                                            LowerRange = jsonObjectData.getString("LowerRange");
                                            chargeTypeNEFT = jsonObjectData.getString("chargeTypeNEFT");
                                            chargeIMPS = jsonObjectData.getDouble("chargeIMPS");
                                            chargeNEFT = jsonObjectData.getDouble("chargeNEFT");
                                            HigerRange =  jsonObjectData.getString("HigerRange");
                                            chargeTypeIMPS = jsonObjectData.getString("chargeTypeIMPS");
                                        }
                                    }

                                    // Inflated without a parent because the bottom sheet becomes
                                    // its container.
                                    @SuppressLint("InflateParams") View dialogview = ((AppCompatActivity) getActivity()).getLayoutInflater().inflate(R.layout.dmt_confirmation_layout1, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(dialogview);

                                    TextView bankname = bottomSheetDialog.findViewById(R.id.bank_name);
                                    bankname.setText(bank_name.getText().toString());
                                    TextView ifscno = bottomSheetDialog.findViewById(R.id.ifsc_no);
                                    ifscno.setText(ifsc_code.getText().toString());
                                    TextView accountno = bottomSheetDialog.findViewById(R.id.account_no);
                                    accountno.setText(account_number.getText().toString());
                                    TextView amount = bottomSheetDialog.findViewById(R.id.verification_charge);
                                    // The view with id verification_charge shows the entered
                                    // amount, not a charge.
                                    amount.setText("Rs "+amount_instant.getText().toString());
                                    TextView charges = bottomSheetDialog.findViewById(R.id.charges);
                                    // Only the IMPS charge fields are shown, whatever the mode;
                                    // the NEFT values are stored but not displayed here.
                                    charges.setText(chargeTypeIMPS+" "+chargeIMPS);
                                    TextView amountcredit = bottomSheetDialog.findViewById(R.id.amount_credit);
                                    // Amount 1000 with chargeIMPS 5 gives "Rs 995.0", since the
                                    // double is joined to the string as is.
                                    amountcredit.setText("Rs "+(Double.parseDouble(amount_instant.getText().toString())-chargeIMPS));
                                    TextView namebene = bottomSheetDialog.findViewById(R.id.name_bene);
                                    namebene.setText(account_holder_name.getText().toString());
                                    ImageView logoimage = bottomSheetDialog.findViewById(R.id.roundedimag);
                                    TextView mode1 = bottomSheetDialog.findViewById(R.id.mode);
                                    mode1.setVisibility(View.GONE);
                                    // The logo is picked by exact text; any other text leaves the
                                    // image from the layout.
                                    if (transferType.getText().toString().equals("IMPS")){
                                        logoimage.setImageResource(R.drawable.imps_logo1);
                                    }
                                    else if (transferType.getText().toString().equals("NEFT")){
                                        logoimage.setImageResource(R.drawable.neft_logo);
                                    }

                                    Button Btn_proceed = bottomSheetDialog.findViewById(R.id.btn);
                                    Btn_proceed.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bottomSheetDialog.dismiss();
                                            // Each charges response builds a new sheet, so
                                            // disabling this button affects only the sheet just
                                            // dismissed.
                                            Btn_proceed.setEnabled(false);
                                            // The OTP request reads the form fields as they are
                                            // when it runs, not as they were when the sheet was
                                            // built.
                                            new SendOtpForMoneyTransfer().execute(jspPort1 + "BankSettelment/getOtp.jsp");
                                        }
                                    });

                                    Button cancelbtn = bottomSheetDialog.findViewById(R.id.btn_cancel);
                                    cancelbtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bottomSheetDialog.dismiss();
                                        }
                                    });

                                    // Taps outside the sheet do not close it, so the user has to
                                    // choose proceed or cancel.
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    bottomSheetDialog.show();

                                }
                                else {
                                    showChargesError();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showChargesError();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showChargesError();
                        }
                    });
                    // Allows 300000 ms, five minutes, per attempt, with Volley's default retry
                    // count and backoff.
                    request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    requestQueue.add(request);
                }

            }
        });

        return view;
    }

    /**
     * The single failure path for charges; the toast uses amount_instant's context.
     */
    private void showChargesError() {
        progressDialog.dismiss();
        Toast.makeText(amount_instant.getContext(), "Unable to fetch charges. Please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * Keys that are missing come back as empty strings, so the URLs are built from an empty base
     * and the user id is sent empty.
     */
    private void Retailer_data(){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userId", "");
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        longitude = sharedPreferences.getString("longitude", "");
        latitude = sharedPreferences.getString("latitude", "");
        state = sharedPreferences.getString("state", "");
        registrationId = sharedPreferences.getString("regId", "");
        jspPort1 = sharedPreferences.getString("jspPort", "");
        jspString1 = sharedPreferences.getString("jspString", "");
        phpString1 = sharedPreferences.getString("phpString", "");
    }

    /**
     * ANDROID_ID is read from secure settings, and the model and brand from Build.
     */
    void deviceInfo(){
        android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    public boolean minusDisable(){
        // The text must be an optional minus sign, then digits, then an optional point followed by
        // any digits. A trailing point such as "12." matches, so decimals can be typed. A negative
        // value passes here and is caught by the 100 minimum instead.
        if (amount_instant.getText().toString().matches("^-?[0-9]\\d*(\\.\\d*)?$"))
        {
            // The caller goes on to check the minimum only for text that matches.
            return true;
        }else{
            amount_instant.setError("Please enter only  Number Don't any special char.");
        }
        return false;
    }

    /**
     * Posts the user id, reads "bal" from the JSON reply and stores it as walletBalance, then
     * prefills the amount with its whole part. A network error leaves walletBalance at 0 and the
     * field unchanged.
     */
    private void walletAmount() {
        String url = jspPort1 +"aepsBalance.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject1 = new JSONObject(response);
                    String WalletBalance = jsonObject1.getString("bal");
                    walletBalance = Double.parseDouble(WalletBalance);
                    // "2500.75" becomes 2500; the cast to long makes the field show "2500" rather
                    // than "2500.0".
                    long floor = (long) Math.floor(walletBalance);
                    // Setting the text fires the amount watcher, so a balance below 100 shows the
                    // minimum error at once.
                    amount_instant.setText(String.valueOf(floor));
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();
                // This endpoint takes the id under "user", while the OTP request sends it as
                // "userid".
                param.put("user",sessionUserId);
                return param;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    /**
     * Sends the transfer details to the OTP endpoint and, when the reply's status is success,
     * moves on to InstantOtp.
     */
    public class SendOtpForMoneyTransfer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the dialog appears before the background
            // request starts.
            progressDialog2 = new ProgressDialog(getContext());
            progressDialog2.setMessage("Processing...");
            progressDialog2.show();

        }

        @Override
        protected String doInBackground(String... strings) {

            URL url;
            HttpURLConnection httpURLConnection = null;
            String Data = "";
            String result = "";

            try {
                url = new URL(strings[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                Log.e("url",strings[0]);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);

                // HashMap gives no fixed key order, so the order of the pairs in the body can
                // vary; the server reads them by name.
                Map<String, String> dataParams = new HashMap<String, String>();
                dataParams.put("userid", sessionUserId);
                dataParams.put("amount", amount_instant.getText().toString());
                dataParams.put("account", account_number.getText().toString());
                dataParams.put("bank", bank_name.getText().toString());
                dataParams.put("beneName", account_holder_name.getText().toString());
                dataParams.put("ifsc", ifsc_code.getText().toString());
                dataParams.put("mode", transferType.getText().toString());

                // The counter puts "&" before every pair except the first, so keys a and b give
                // "a=1&b=2".
                int i = 0;
                for (String key : dataParams.keySet()) {
                    try {
                        if (i != 0){
                            Data +="&";
                        }
                        // Values are URL-encoded as UTF-8, so a name like "A B" is sent as "A+B".
                        Data += key + "=" + URLEncoder.encode(dataParams.get(key), "UTF-8");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    i++;
                }

                DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
                // writeBytes writes only the low byte of each char, which is enough because the
                // encoded body is pure ASCII.
                wr.writeBytes(Data);
                wr.flush();
                wr.close();

                InputStream inputStream = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                // Reads the reply one char at a time with the default charset and appends each
                // char to result.
                int data = inputStreamReader.read();
                while (data != -1) {
                    char current = (char) data;
                    data = inputStreamReader.read();
                    result += current;

                }
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                // The connection is closed on success and on failure alike.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }

            }
            // On any exception the result is still empty. Parsing it in onPostExecute then throws
            // JSONException, the progress dialog is dismissed and a message is shown.
            return result;
        }

        /**
         * Runs on the main thread and turns the reply into either a screen change, an alert or a
         * toast.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("Tag",s);
            try {
                JSONObject jsonObject1 = new JSONObject(s);
                // Compared without regard to case; only this branch moves on to InstantOtp.
                if (jsonObject1.getString("status").equalsIgnoreCase("Success"))
                {
                    InstantOtp transferOtp = new InstantOtp();
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount_instant.getText().toString());
                    bundle.putString("account", account_number.getText().toString());
                    bundle.putString("ifsc", ifsc_code.getText().toString());
                    bundle.putString("bankName", bank_name.getText().toString());
                    bundle.putString("benename", account_holder_name.getText().toString());
                    // Sends the field set by the dropdown listener, "imps" by default, rather than
                    // the dropdown text.
                    bundle.putString("mode", mode);
                    transferOtp.setArguments(bundle);

                    FragmentTransaction transaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    // Replaces whatever is in fragment_layout123 and adds the change to the back
                    // stack, so Back returns to this form.
                    transaction.replace(R.id.fragment_layout123, transferOtp);
                    transaction.addToBackStack(null);
                    transaction.commit();

                    progressDialog2.dismiss();
                }
                else {
                    // Shows the server's status and its "Msg" text. If "Msg" is absent, getString
                    // throws and the catch below dismisses the dialog and shows the toast instead.
                    new AlertDialog.Builder(getContext())
                            .setTitle("Validate Transaction")
                            .setMessage("Status : "+jsonObject1.getString("status")+"\nRemarks: "+jsonObject1.getString("Msg"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    progressDialog2.dismiss();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // An empty or malformed reply ends here, so the progress dialog never stays open.
                progressDialog2.dismiss();
                Toast.makeText(amount_instant.getContext(), "Unable to send OTP. Please try again.", Toast.LENGTH_LONG).show();
            }

        }
    }
}
