/*
 * Lets a user add money through a payment gateway, by Net Banking or by UPI. Picking a mode sets
 * paymentMode and calls chargesCall, which loads charge, GST and limit settings from the server
 * into fields; the amount watcher then uses them to work out the charge, GST and total deduction
 * as the user types. Proceed checks the amount against a 500 minimum and the three limits, plus a
 * chosen bank for Net Banking, then runs createTokenAndInitiatePayment. That method gets an access
 * key from the server and posts it to a payment-initiation endpoint. onActivityResult handles the
 * UPI app's result (code 1421) and the bank picked in NetBankingList (code 134).
 */
package com.services.pelsato.PaymentGateway;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Splitter;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.JsonPost;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.dmtFino.CommercialFino;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the fields below; server-provided settings stay null until chargesCall
 * gets a successful response for the selected mode.
 */
public class PaymentGateway extends AppCompatActivity {
    /**
     * Labels shown in the payment mode dropdown; onItemClick compares the selected text against
     * these exact strings.
     */
    String[] type = {"Net Banking","UPI"};
    TextInputLayout upi_id_layout,bank_name_layout;
    AutoCompleteTextView payment_mode;
    EditText amount_wallet,gst,upi_id,bank_name,net_deduction_amount,charges;
    ProgressDialog progressDialog;
    CardView card_view,card_view1,card_view2,expandableContent,expandableContent1,expandableContent2;
    Button proceed;
    /**
     * Filled only by chargesCall: gstMargin is the GST rate or flat amount, and chargeMarginValue
     * is the charge rate or flat amount, depending on gstType and chargeType.
     */
    Double gstMargin,chargeMarginValue;
    String jspString,phpString;
    /**
     * Each holds "Rs" for a flat amount or "%" for a percentage; the amount watcher branches on
     * them case-insensitively.
     */
    String chargeType,gstType;
    /**
     * chargeAmount is the charge computed from the typed amount; minimumCharge is the floor that
     * the final charge cannot go below.
     */
    Double chargeAmount,minimumCharge;
    /**
     * chargeMargin is the charge after the minimum is applied; gstOnCharges is the GST on that
     * charge. Both are shown on screen and added to the total deduction.
     */
    double chargeMargin,gstOnCharges;
    /**
     * Upper bounds for one deposit. The watcher and the proceed button check the amount against
     * each one in this order: one-time, daily, monthly.
     */
    Double oneTimeLimit,dailylimit,monthlyLimit;
    /**
     * Read from the location preferences by LocationData; only state, postalCode and city go into
     * the token request.
     */
    String latitude,longitude,city,postalCode,state;
    /**
     * "NA" until a mode is picked, then "NB" or "UPI". The proceed button and both requests branch
     * on this value, not on the dropdown text.
     */
    String paymentMode="NA";
    /**
     * bankID is the "ifscList" extra returned by NetBankingList; it is sent as nbBank and as
     * bank_code for Net Banking.
     */
    String sessionUserId, registrationId,bankID;
    ProgressBar progressBar;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // jspString is the base URL for the PG endpoints used by chargesCall and
        // createTokenAndInitiatePayment.
        phpString=new PhpValue().stringFromPhp();
        jspString=  new JspValue().stringFromJsp();
        // Must run before any request is sent, because both requests' getParams read sessionUserId
        // and the location fields.
        sessionData();
        LocationData();

        upi_id_layout=findViewById(R.id.upi_id_layout);
        bank_name_layout=findViewById(R.id.bank_name_layout);
        amount_wallet=findViewById(R.id.amount_wallet);
        upi_id=findViewById(R.id.upi_id);
        bank_name=findViewById(R.id.bank_name);
        charges=findViewById(R.id.charges);
        gst=findViewById(R.id.gst);
        progressBar=findViewById(R.id.progressBar);

        FloatingActionButton floatingActionButton=findViewById(R.id.fab);
        // Leaves this screen for the services list and finishes this activity, so back does not
        // return here.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(PaymentGateway.this,AllServices.class);
                startActivity(mIntent);
                finish();
            }
        });

        card_view=findViewById(R.id.card_view);
        expandableContent=findViewById(R.id.abc);
        card_view1=findViewById(R.id.card_view1);
        expandableContent1=findViewById(R.id.abc1);
        card_view2=findViewById(R.id.card_view2);
        expandableContent2=findViewById(R.id.abc2);

        // Each of the three cards toggles its own expandable section. beginDelayedTransition is
        // called before the visibility change so the layout change animates.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableContent.getVisibility()==View.VISIBLE){
                    TransitionManager.beginDelayedTransition(card_view,new AutoTransition());
                    expandableContent.setVisibility(View.GONE);


                }else{
                    TransitionManager.beginDelayedTransition(card_view,new AutoTransition());
                    expandableContent.setVisibility(View.VISIBLE);

                }
            }
        });

        card_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableContent1.getVisibility()==View.VISIBLE){
                    TransitionManager.beginDelayedTransition(card_view1,new AutoTransition());
                    expandableContent1.setVisibility(View.GONE);


                }else{
                    TransitionManager.beginDelayedTransition(card_view1,new AutoTransition());
                    expandableContent1.setVisibility(View.VISIBLE);

                }
            }
        });

        card_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandableContent2.getVisibility()==View.VISIBLE){
                    TransitionManager.beginDelayedTransition(card_view2,new AutoTransition());
                    expandableContent2.setVisibility(View.GONE);


                }else{
                    TransitionManager.beginDelayedTransition(card_view2,new AutoTransition());
                    expandableContent2.setVisibility(View.VISIBLE);

                }
            }
        });


        proceed=findViewById(R.id.proceed_btn);
        net_deduction_amount=findViewById(R.id.net_deduction_amount);
        payment_mode=findViewById(R.id.payment_send);
        // Rows use the custom item layout, and the text goes into its autoCompleteItem view.
        ArrayAdapter<String> Type =new ArrayAdapter<String>(PaymentGateway.this,R.layout.autocomplete_item_layout,R.id.autoCompleteItem,type);
        payment_mode.setThreshold(2);//suggestions start after two characters
        payment_mode.setAdapter(Type);//setting the adapter data into the AutoCompleteTextView


        // Switching mode clears the other mode's input and the amount, then loads that mode's
        // charges. The UPI branch hides both the UPI id and the bank name layouts.
        payment_mode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (payment_mode.getText().toString().equals("Net Banking")){
                    upi_id.getText().clear();
                    upi_id_layout.setVisibility(View.GONE);
                    bank_name_layout.setVisibility(View.VISIBLE);
                    // Clearing the amount fires afterTextChanged with an empty string, which
                    // resets charges, GST and the total to "0" before the new mode's settings
                    // arrive.
                    amount_wallet.getText().clear();
                    paymentMode="NB";
                    // Asynchronous: the charge and limit fields are set only when the server
                    // replies, so values typed before then are computed with whatever the fields
                    // held.
                    chargesCall();
                }
                if (payment_mode.getText().toString().equals("UPI")){
                    bank_name.getText().clear();
                    upi_id_layout.setVisibility(View.GONE);
                    bank_name_layout.setVisibility(View.GONE);
                    amount_wallet.getText().clear();
                    paymentMode="UPI";
                    chargesCall();
                }
            }
        });

        // Recomputes the fee breakdown on every edit of the amount, using the settings chargesCall
        // stored for the selected mode.
        amount_wallet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With no mode selected, nothing is computed; the error goes on the mode field.
                if (!payment_mode.getText().toString().equalsIgnoreCase("")) {
                    // An empty field or a lone "." would make Double.parseDouble throw, so both
                    // cases reset the displayed values to "0".
                    if (!s.toString().isEmpty() && !s.toString().equals(".")){
                        // Example for "%": with chargeMarginValue 1.5 and amount 1000,
                        // chargeAmount = 1.5 × 1000 / 100 = 15. For "Rs" the charge is
                        // chargeMarginValue whatever the amount. For any other type, chargeAmount
                        // keeps its previous value.
                        if (chargeType.equalsIgnoreCase("Rs")){
                            chargeAmount=chargeMarginValue;
                        }else if (chargeType.equalsIgnoreCase("%")){
                            chargeAmount=(chargeMarginValue)*(Double.parseDouble(s.toString()))/100;
                        }    if (minimumCharge>chargeAmount){
                            chargeMargin=minimumCharge;
                        }else {
                            chargeMargin=chargeAmount;
                        }
                        // Example for "%": with gstMargin 18 and chargeMargin 15, gstOnCharges =
                        // 15 × 18 / 100 = 2.7. For any other type, neither the charges nor the GST
                        // text is updated.
                        if (gstType.equalsIgnoreCase("Rs")){
                            gstOnCharges=gstMargin;
                            charges.setText(Double.toString(chargeMargin));
                            gst.setText(Double.toString(gstOnCharges));
                        }else if (gstType.equalsIgnoreCase("%")){
                            gstOnCharges=(chargeMargin*gstMargin)/100;
                            charges.setText(Double.toString(chargeMargin));
                            gst.setText(Double.toString(gstOnCharges));
                        }

                        // Example: 1000 + 15 + 2.7 = 1017.7 goes to net_deduction_amount. This
                        // total is shown even when a limit check below flags the amount.
                        double TotalDeductionAmount=Double.parseDouble(s.toString())+chargeMargin+gstOnCharges;

                        // Only the first limit exceeded gets an error on the field; this does not
                        // block typing. The proceed button repeats these checks before sending.
                        if (Double.parseDouble((s.toString()))> oneTimeLimit) {
                            amount_wallet.setError("Your Amount is greater than One Time Limit. i.e  "+oneTimeLimit);
                        }else if (Double.parseDouble(s.toString()) > dailylimit){
                            amount_wallet.setError("Your Amount is greater than Daily Limit. i.e  "+dailylimit);
                        }else if (Double.parseDouble(s.toString()) > monthlyLimit){
                            amount_wallet.setError("Your Amount is greater than Monthly Limit. i.e  "+monthlyLimit);
                        }
                        net_deduction_amount.setText(Double.toString(TotalDeductionAmount));
                        }else {
                            net_deduction_amount.setText("0");
                            charges.setText("0");
                            gst.setText("0");
                        }
                } else {
                    payment_mode.setError("please Select Payment mode.");
                }
            }
        });

        // Opens the bank list with request code 134; the chosen bank name and code come back
        // through onActivityResult.
        bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               Intent intent=new Intent(PaymentGateway.this,NetBankingList.class);
               startActivityForResult(intent,134);
            }
        });

        // Both modes need a mode, an amount of at least 500 and the three limits met; Net Banking
        // also needs a bank. The && chain stops at the first false test, so the amount is parsed
        // only after it is found non-empty.
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentMode.equalsIgnoreCase("NB")){
                    if (!payment_mode.getText().toString().equalsIgnoreCase("") && !amount_wallet.getText().toString().equalsIgnoreCase("") && !bank_name.getText().toString().equalsIgnoreCase("") && Double.parseDouble(amount_wallet.getText().toString())<=oneTimeLimit && Double.parseDouble(amount_wallet.getText().toString())<=dailylimit && Double.parseDouble(amount_wallet.getText().toString())<=monthlyLimit && Double.parseDouble(amount_wallet.getText().toString())>=500){
                        // Shown while the two payment requests run; every response and error path
                        // below hides it again.
                        progressBar.setVisibility(View.VISIBLE);
                        createTokenAndInitiatePayment();
                    }else {
                        // Reports only the first failed check, in this order: mode, empty amount,
                        // minimum 500, one-time, daily and monthly limits, then bank.
                        if (payment_mode.getText().toString().equalsIgnoreCase("")){
                            payment_mode.setError("Please Select Payment Mode.");
                        }else if (amount_wallet.getText().toString().equalsIgnoreCase("")){
                            amount_wallet.setError("Please Enter Amount.");
                        }
                        else if (Double.parseDouble(amount_wallet.getText().toString())<500){
                            amount_wallet.setError("Your Amount must be greater than equal to 500");
                        }
                        else if (Double.parseDouble(amount_wallet.getText().toString())>oneTimeLimit){
                            amount_wallet.setError("Your Amount is greater than One Time Limit. i.e  "+oneTimeLimit);
                        }else if (Double.parseDouble(amount_wallet.getText().toString()) > dailylimit){
                            amount_wallet.setError("Your Amount is greater than Daily Limit. i.e  "+dailylimit);
                        }else if (Double.parseDouble(amount_wallet.getText().toString()) > monthlyLimit){
                            amount_wallet.setError("Your Amount is greater than Monthly Limit. i.e  "+monthlyLimit);
                        }else if (bank_name.getText().toString().equalsIgnoreCase("")){
                            bank_name.setError("Please Select Bank.");
                        }
                    }

                }else if (paymentMode.equalsIgnoreCase("UPI")){
                    if (!payment_mode.getText().toString().equalsIgnoreCase("") && !amount_wallet.getText().toString().equalsIgnoreCase("") && Double.parseDouble(amount_wallet.getText().toString())<=oneTimeLimit && Double.parseDouble(amount_wallet.getText().toString())<=dailylimit && Double.parseDouble(amount_wallet.getText().toString())<=monthlyLimit && Double.parseDouble(amount_wallet.getText().toString())>=500){
                        progressBar.setVisibility(View.VISIBLE);
                        createTokenAndInitiatePayment();
                    }else {
                        if (payment_mode.getText().toString().equalsIgnoreCase("")){
                            payment_mode.setError("Please Select Payment Mode.");
                        }else if (amount_wallet.getText().toString().equalsIgnoreCase("")){
                            amount_wallet.setError("Please Enter Amount.");
                        }
                        else if (Double.parseDouble(amount_wallet.getText().toString())<500){
                            amount_wallet.setError("Your Amount must be greater than equal to 500");
                        }
                        else if (Double.parseDouble(amount_wallet.getText().toString())>oneTimeLimit){
                            amount_wallet.setError("Your Amount is greater than One Time Limit. i.e  "+oneTimeLimit);
                        }else if (Double.parseDouble(amount_wallet.getText().toString()) > dailylimit){
                            amount_wallet.setError("Your Amount is greater than Daily Limit. i.e  "+dailylimit);
                        }else if (Double.parseDouble(amount_wallet.getText().toString()) > monthlyLimit){
                            amount_wallet.setError("Your Amount is greater than Monthly Limit. i.e  "+monthlyLimit);
                        }
                    }

                } else {
                    payment_mode.setError("Please Select Payment Mode.");
                }
            }
        });


        BottomNavigationView bottomNavigationView=findViewById(R.id.bottomNavigationView);
        // Handles the bottom bar. Commercial opens a bottom sheet of links to the commercial
        // screens; the other items open the help chat, home, or the package list.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener(){
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                item.setChecked(true);
                switch (item.getItemId()){
                    case  R.id.commercial :
                        // Inflates the sheet layout against relative_bottom as parent; the sheet's
                        // cards are then found through the dialog itself.
                        View view=getLayoutInflater().inflate(R.layout.my_commercial_dialog,(RelativeLayout)findViewById(R.id.relative_bottom));
                        BottomSheetDialog  bottomSheetDialog = new BottomSheetDialog(PaymentGateway.this,R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        CardView commercial=bottomSheetDialog.findViewById(R.id.card);
                        CardView instant=bottomSheetDialog.findViewById(R.id.card1);
                        CardView aeps=bottomSheetDialog.findViewById(R.id.card2);
                        CardView InstantCommercial=bottomSheetDialog.findViewById(R.id.card3);

                        // Each card closes the sheet before opening its screen, so coming back
                        // shows this screen without the sheet.
                        commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, DmtCommercialActivity.class);
                                startActivity(mIntent);
                            }
                        });

                        instant.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, CommercialActivity.class);
                                startActivity(mIntent);
                            }
                        });

                        aeps.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, AepsCommercial.class);
                                startActivity(mIntent);
                            }
                        });

                        InstantCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, InstantCommerciall.class);
                                startActivity(mIntent);
                            }
                        });

                        CardView aepsSettlement=bottomSheetDialog.findViewById(R.id.card4);
                        aepsSettlement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, AepsSettlementCommercial.class);
                                startActivity(mIntent);
                            }});

                        CardView bbps=bottomSheetDialog.findViewById(R.id.card5);
                        bbps.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, BBPSCommercial.class);
                                startActivity(mIntent);
                            }});

                        CardView lic=bottomSheetDialog.findViewById(R.id.card6);
                        lic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, LicCommercial.class);
                                startActivity(mIntent);
                            }});

                        CardView fino=bottomSheetDialog.findViewById(R.id.fino_commercial);
                        fino.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent mIntent = new Intent(PaymentGateway.this, CommercialFino.class);
                                startActivity(mIntent);
                            }});

                        ImageView close=bottomSheetDialog.findViewById(R.id.wallet_image);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                        break;
                    case R.id.help:
                        // Opens the help chat in an external app with ACTION_VIEW.
                        Intent mIntentNot=new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(mIntentNot);
                        break;
                    case R.id.home:
                        Intent mIntentHome=new Intent(PaymentGateway.this,MainActivity.class);
                        startActivity(mIntentHome);
                        // finishAffinity closes this screen and the activities below it in the
                        // task, leaving MainActivity as the fresh start.
                        finishAffinity();
                        break;
                    case R.id.dashboard:
                        Intent mIntentDash= new Intent(PaymentGateway.this, PacakgeActivity.class);
                        startActivity(mIntentDash);
                        break;

                }
                // Returning true keeps the tapped item shown as selected.
                return true;
            }
        });
    }

    /**
     * Two chained POSTs. The first sends the deposit details to the token endpoint; only if its
     * status is 1 is the second request, carrying the returned access key, built and queued from
     * inside the first response. The second response is handled differently for each mode.
     */
    private void createTokenAndInitiatePayment() {
        String url=jspString+"PG/createToken.jsp";
        Log.e("url upi ",url);
        RequestQueue MyRequest = JsonPost.screenQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The token endpoint signals success with a numeric status of 1, and its
                    // "data" holds the access key; any other status shows the server's "msg" in a
                    // dialog.
                    if (jsonObject.getLong("status") == 1){
                        String access_key = jsonObject.getString("data");

                        RequestQueue MyRequestData = JsonPost.screenQueue(PaymentGateway.this);
                        // Initiates the payment with the access key; the mode-specific parameters
                        // are added in getParams below.
                        StringRequest MyStringRequestData = new StringRequest(Request.Method.POST, "https://pay.easebuzz.in/initiate_seamless_payment/", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // For Net Banking the raw response string is handed to the
                                // Register screen, and this screen finishes.
                                if (paymentMode.equalsIgnoreCase("NB")){
                                    progressBar.setVisibility(View.GONE);
                                    Intent intent=new Intent(PaymentGateway.this,com.services.pelsato.Register.class);
                                    intent.putExtra("response",response);
                                    startActivity(intent);
                                    finish();
                                } else if (paymentMode.equalsIgnoreCase("UPI")) {
                                    try {
                                        JSONObject upiQR=new JSONObject(response);
                                        // For UPI the response is JSON. When its boolean status is
                                        // true, qr_link is opened with ACTION_VIEW in any app that
                                        // handles it, and the result returns with request code
                                        // 1421.
                                        if (Boolean.valueOf(upiQR.getBoolean("status")).equals(true)){
                                            progressBar.setVisibility(View.GONE);
                                            Uri gpayUri=Uri.parse(upiQR.getString("qr_link"));
                                            Intent intent=new Intent(Intent.ACTION_VIEW,gpayUri);
                                            startActivityForResult(intent,1421);
                                        }else {
                                            progressBar.setVisibility(View.GONE);
                                            new MaterialAlertDialogBuilder(PaymentGateway.this)
                                                    .setTitle("Remarks")
                                                    .setMessage("Something Went Wrong. Try again")
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(PaymentGateway.this, "Something Went Wrong. Try again", Toast.LENGTH_LONG).show();
                            }

                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> data = new HashMap<>();
                                data.put("access_key", access_key);
                                data.put("payment_mode", paymentMode);
                                if (paymentMode.equalsIgnoreCase("NB")) {
                                    data.put("bank_code", bankID);
                                }else  if ((paymentMode.equalsIgnoreCase("UPI"))){
                                    data.put("upi_qr","true");
                                }
                                return data;
                            }

                        };
                        // Timeout of 300000 ms, one retry, backoff multiplier 1.0.
                        MyStringRequestData.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                        MyRequestData.add(MyStringRequestData);
                    }else {
                        progressBar.setVisibility(View.GONE);
                       new MaterialAlertDialogBuilder(PaymentGateway.this)
                                .setTitle("Remarks")
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    // A token response that is not valid JSON, or lacks status or data, ends here
                    // and only shows a toast.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PaymentGateway.this, "Something Went Wrong. Try again", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PaymentGateway.this, "Something Went Wrong. Try again", Toast.LENGTH_LONG).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("depositedAmount", amount_wallet.getText().toString());
                // Only Net Banking has a bank; other modes send "NA".
                if (paymentMode.equalsIgnoreCase("NB")) {
                    data.put("nbBank", bankID);
                }else {
                    data.put("nbBank", "NA");
                }
                data.put("charges",charges.getText().toString());
                data.put("gstOnCharges",gst.getText().toString());
                data.put("deductionAmount",net_deduction_amount.getText().toString());
                data.put("Transstate",state);
                data.put("transZip",postalCode);
                data.put("transcity",city);
                data.put("userid",sessionUserId);
                data.put("mode",paymentMode);

                return data;
            }

        };
        // Same policy as the second request: 300000 ms timeout and one retry.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        MyRequest.add(MyStringRequest);
    }

    /**
     * Loads the selected mode's fee and limit settings for this user. Success enables the amount
     * field and proceed button and stores the values; any other status disables both and shows the
     * server's status and msg.
     */
    private void chargesCall() {
        String url=jspString+"PG/chargesCal.jsp";
        RequestQueue MyRequest = JsonPost.screenQueue(this);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // Unlike createToken, this endpoint reports success with the string "Success",
                    // compared ignoring case.
                    if (jsonObject.getString("status").equalsIgnoreCase("Success")){
                        amount_wallet.setEnabled(true);
                        proceed.setEnabled(true);
                        JSONObject data=jsonObject.getJSONObject("data");
                        gstMargin=data.getDouble("gstMargin");
                        chargeType=data.getString("chargeType");
                        minimumCharge=data.getDouble("minimumCharge");
                        chargeMarginValue=data.getDouble("chargeMargin");
                        gstType=data.getString("gstType");
                        dailylimit=data.getDouble("dailylimit");
                        monthlyLimit=data.getDouble("monthlyLimit");
                        // oneTimeLimit is read as a string and then parsed, while the other values
                        // are read with getDouble. A non-numeric value here throws
                        // NumberFormatException, which this catch does not handle.
                        oneTimeLimit=Double.parseDouble(data.getString("oneTimeLimit"));
                    }else {

                        // Disabling both controls blocks entering an amount or proceeding in a
                        // mode the server refused.
                        amount_wallet.setEnabled(false);
                        proceed.setEnabled(false);
                        AlertDialog.Builder a_builder = new AlertDialog.Builder(PaymentGateway.this);
                        a_builder.setTitle("Status "+jsonObject.getString("status"));
                        a_builder.setMessage(jsonObject.getString("msg"));
                        a_builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = a_builder.create();
                        alert.show();
                    }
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
                Map<String, String> data = new HashMap<>();
                // The server picks the settings from the user id and the mode code "NB" or "UPI".
                data.put("userid", sessionUserId);
                data.put("mode",paymentMode);
                return data;
            }

        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        MyRequest.add(MyStringRequest);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Missing keys default to "", so requests then send an empty userid.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String response;
        // 1421 is the UPI app launched from createTokenAndInitiatePayment. Anything other than
        // RESULT_OK with a "response" extra is reported as a cancelled payment.
        if (requestCode==1421){
            if (resultCode==RESULT_OK){
                if (data!=null) {
                    if (data.getStringExtra("response") != null) {
                        response = data.getStringExtra("response");
                        // The extra is &-separated key=value pairs; for example "a=1&txnRef=T9"
                        // gives {a=1, txnRef=T9}. Guava's MapSplitter throws
                        // IllegalArgumentException for a pair without "=" or for a repeated key.
                        final Map<String, String> stringStringMap = Splitter.on("&").withKeyValueSeparator("=").split(response);
                        try {
                            // Wrapping the map in a JSONObject lets getString throw JSONException
                            // when txnRef is missing; that case is only logged, and this screen
                            // stays open.
                            JSONObject jsonObject = new JSONObject(stringStringMap);
                            // The transaction reference is passed to UPIGatewaysFinish, which
                            // takes over, and this screen finishes.
                            Intent intent = new Intent(PaymentGateway.this, UPIGatewaysFinish.class);
                            intent.putExtra("txnRef", jsonObject.getString("txnRef"));
                            startActivity(intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this, "Payment Cancelled..", Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(this, "Payment Cancelled..", Toast.LENGTH_LONG).show();
                }
                }else {
                 Toast.makeText(this, "Payment Cancelled..", Toast.LENGTH_LONG).show();
               }
            }
        // 134 is the bank picker: bankList is the display name shown in bank_name, and ifscList
        // becomes bankID, which the requests send.
        if (requestCode==134){
            if (resultCode==RESULT_OK){
                String bankList=data.getStringExtra("bankList");
                bankID =data.getStringExtra("ifscList");
                bank_name.setText(bankList);
            }
        }
        }

    /**
     * Reads the location stored under "Location_Info"; missing values default to "", and state,
     * postalCode and city are then sent that way with the token request.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        longitude = sharedPreferences.getString("longitude", "");
        latitude = sharedPreferences.getString("latitude", "");
        state = sharedPreferences.getString("state", "");
    }

}
