/*
 * Runs a data-card bill payment screen. The user picks a state, then an operator from a separate
 * picker screen, enters a consumer number and contact details, and then either pays directly or
 * fetches the bill first and pays from it. On start it reads the user session, the device ID and
 * the stored location, and it asynchronously loads the operator states that fill the state picker.
 * The picker's result sets viewBill, ad1 and parameterMain, which decide which fields show and
 * whether the fetch button leads to fetchBill or to a confirm sheet and payBillDirect. Both
 * payment paths POST form params through Volley to endpoints under jspString, and on a parsed
 * response they open the result screen and finish this one.
 */
package com.services.pelsato.DataCard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.ElectricityBillPay.FinishElectricityBill;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.JsonPost;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerAdapter.StateRecycler;
import com.services.pelsato.RecyclerData.SelectStateData;
import com.services.pelsato.SelectOperatorBBPS.SelectOperatorBBPS;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley delivers responses on the main thread, so the shared fields below are read and written by
 * UI listeners and network callbacks without locking.
 */
public class DataCard extends AppCompatActivity {

    /**
     * Holds the URL-encoded operator category, for example "Datacard Prepaid" becomes
     * "Datacard+Prepaid". It is used as a query value in listSlideImage and is also passed to the
     * operator picker.
     */
    String op;
    Toolbar toolbar;
    String phpString;
    /**
     * Base prefix that every endpoint path is appended to, as in jspString + "BBPS/fetchBill.jsp".
     */
    String jspString;
    /**
     * Rows currently shown in the state sheet. They are rebuilt from stateList123 each time the
     * sheet opens.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    StateRecycler mAdapter;
    /**
     * Raw state names from the operator response, one per operator entry, so the same state can
     * appear more than once. The list fills in asynchronously after onCreate.
     */
    List<String> stateList123 = new ArrayList<>();
    String state;
    EditText selected_state,consumer_number,amount,additional;
    EditText operator_electricity;
    /**
     * operatorId comes from the picker result. It is sent as oprid or spkey and also builds the
     * operator icon URL.
     */
    String operatorId, operatorName;
    String city,postalCode,Transstate,android_id,model,brand;
    EditText mobile_number,subdivision;
    ProgressDialog progressDialog;
    HashSet<SelectStateData> hashSet = new HashSet<>();
    /**
     * viewBill stays null until an operator is picked, and the value "Not Required" selects
     * payment without a bill fetch. parameterMain labels the consumer-number field, and ad1 labels
     * the extra input.
     */
    String sessionUserId, registrationId,category,viewBill,parameterMain,ad1,selection,subId,subStation;
    TextInputLayout mobile_number_layout,consumer_number_layout,amount_layout,additional_layout;
    /**
     * The fetch button is kept as a field so that network callbacks can re-enable it.
     */
    Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_card);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // This must run before listSlideImage, because that method puts op into its query string.
        // Java guarantees UTF-8 support, so the catch is not expected to run; if it did, op would
        // stay null.
        try {
            op =  URLEncoder.encode("Datacard Prepaid", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Both prefixes must be set before listSlideImage builds its URL from jspString.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        // Starts the state load without waiting for it. If the state sheet opens before the
        // response arrives, it offers only "Pan India".
        listSlideImage();
        // Session, device and location values are stored in fields that the request param builders
        // read when a request is sent.
        sessionData();
        deviceInfo();
        LocationData();

        // One progress dialog is shared by the bill fetch and both payment requests.
        progressDialog = new ProgressDialog(DataCard.this);
        progressDialog.setMessage("Processing...");

        FloatingActionButton extFab=findViewById(R.id.fab);
        extFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DataCard.this,AllServices.class);
                startActivity(intent);


            }
        });


        selected_state = findViewById(R.id.selected_state);

        consumer_number = findViewById(R.id.consumer_number);
        consumer_number_layout = findViewById(R.id.consumer_number_layout);
        amount_layout = findViewById(R.id.amount_layout);
        amount = findViewById(R.id.amount);
        additional_layout = findViewById(R.id.additional_layout);
        additional = findViewById(R.id.additional);





        mobile_number = findViewById(R.id.mobile_number);
        mobile_number_layout = findViewById(R.id.mobile_number_layout);


        // Builds a fresh bottom sheet on each tap, so each opening reflects whatever states have
        // arrived by then.
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DataCard.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view);
                stateList.clear();
                // A set removes repeated states before "Pan India" is added. For example,
                // ["Kerala","Assam","Kerala"] becomes Assam, Kerala, Pan India after the
                // case-insensitive sort.
                HashSet<String> stateSet = new HashSet<>(stateList123);
                stateSet.add("Pan India");
                List<String> strings = new ArrayList<>();
                strings.addAll(stateSet);
                Collections.sort(strings, String.CASE_INSENSITIVE_ORDER);

                for (int i = 0; i <strings.size(); i++) {
                    stateList.add(new SelectStateData(strings.get(i)));
                }
                // The recycler is looked up inside the sheet's content view, not in the activity
                // layout.
                RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(DataCard.this, LinearLayoutManager.VERTICAL, false));
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View v, String stateValue) {

                        Log.e("abc", "" + stateValue);
                        selected_state.setText(stateValue);
                        bottomSheetDialog.dismiss();
                    }
                });


                bottomSheetDialog.show();


            }
        });


        operator_electricity = findViewById(R.id.operator_electricity);
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The operator picker receives the chosen state text and the encoded category. Its
                // reply comes back in onActivityResult under request code 5.
                Intent intent = new Intent(DataCard.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op",op);
                startActivityForResult(intent, 5);


            }
        });




        // Colours the mobile field red on every edit and clears the colour only when a complete,
        // valid number is present.
        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs before each change, so the text turns red first, and only afterTextChanged
                // can turn it back to black.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Validation runs only when the length reaches exactly 10. At any other length the
                // red colour set before the change stays in place.
                if (editable.length() == 10) {


                    // checkForMobile also puts an error on the field when the number fails to
                    // match.
                    if (checkForMobile()) {
                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));

                    } else {
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));


                    }

                }


            }
        });




    button= findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(view -> {
            // The form proceeds when either the mobile number is valid or the additional field is
            // filled. checkForMobile still marks the mobile field with an error whenever the
            // number is invalid, even when the additional field lets the form proceed.
            if(!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();

            }else {




                // All three of state, operator and consumer number are required. Otherwise the
                // else-if chain reports only the first missing one, checked in that order.
                if (!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && !consumer_number.getText().toString().equalsIgnoreCase("")) {

                    // The operator text can be non-empty without a picker result, so viewBill is
                    // checked on its own. A null value means no operator reply has arrived yet.
                    if (viewBill == null) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {

                        // An amount is required only on the direct path, where the amount field is
                        // shown. On the fetch path the amount comes from the bill.
                        if(!amount.getText().toString().equalsIgnoreCase("")){


                            final View view1 = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(view1);

                            //initialisation
                            MaterialTextView amount11 = bottomSheetDialog.findViewById(R.id.amount11);
                            MaterialTextView mobile_number_details11 = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                            MaterialTextView operator_name1 = bottomSheetDialog.findViewById(R.id.operator_name1);
                            MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                            operator.setText("Bill Details");

                            CircleImageView operatorImage = bottomSheetDialog.findViewById(R.id.operator_image123);
                            // The icon URL is built from operatorId, so each operator's icon is
                            // loaded by its key.
                            String url = "https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png";
                            Picasso.get().load(url).into(operatorImage);


                            operator_name1.setText(operatorName);
                            // Shows the typed amount with a rupee sign prefix. The request itself
                            // sends the raw field text.
                            amount11.setText("\u20b9 " + amount.getText().toString());
                            mobile_number_details11.setText(mobile_number.getText().toString());


                            final Button btnRecharge = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                            btnRecharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The sheet is closed and its button disabled before the
                                    // request starts. payBillDirect reads the form fields only
                                    // when Volley builds the params.
                                    bottomSheetDialog.dismiss();
                                    btnRecharge.setEnabled(false);
                                    payBillDirect();
                                }
                            });
                            ImageView walletIcon = bottomSheetDialog.findViewById(R.id.wallet_image);
                            // Taps outside the sheet do not close it, so only its buttons or the
                            // back key dismiss it.
                            bottomSheetDialog.setCanceledOnTouchOutside(false);


                            // The wallet icon serves as the sheet's close control and starts no
                            // payment.
                            walletIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomSheetDialog.dismiss();

                                }
                            });
                            bottomSheetDialog.show();


                        }else {
                            amount.setError("Please Enter amount");

                        }


                    } else {
                        // The fetch button stays disabled while the request runs. It is re-enabled
                        // when the fetch fails or the bill sheet is cancelled. A payment leads to
                        // the result screen, after which the activity finishes.
                        button.setEnabled(false);
                        fetchBill();
                    }


                }else if(selected_state.getText().toString().equalsIgnoreCase("")) {
                    selected_state.setError("Please Select State");
                }else if(operator_electricity.getText().toString().equalsIgnoreCase("")){
                    operator_electricity.setError("Please Select Operator");
                }else if(consumer_number.getText().toString().equalsIgnoreCase("")){

                    // The error names the field using the label taken from the picker result.
                    consumer_number.setError("Please enter  "+ parameterMain);
                }


            }
        });

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Handles the bottom bar. Each case opens another screen or sheet.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {


                    case R.id.dashboard: {
                        Intent intent = new Intent(DataCard.this, PacakgeActivity.class);
                        startActivity(intent);


                        break;
                    }


                    // finishAffinity closes this activity and those below it in the task, so the
                    // main screen becomes the only one left.
                    case R.id.home: {
                        Intent intent = new Intent(DataCard.this, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();

                        break;
                    }

                    case R.id.commercial: {
                        // Builds a new commercial sheet each time the item is selected. Each card
                        // closes the sheet before it starts its own activity.
                        final View view = getLayoutInflater()
                                .inflate(R.layout.my_commercial_dialog, findViewById(R.id.relative_bottom));

                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DataCard.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        CardView mDmtCommercial = bottomSheetDialog.findViewById(R.id.card);
                        CardView mRechargeCommercial = bottomSheetDialog.findViewById(R.id.card1);
                        CardView aepsCommercial = bottomSheetDialog.findViewById(R.id.card2);
                        CardView InstantCommercial = bottomSheetDialog.findViewById(R.id.card3);
                        CardView AepsSettleCommercial = bottomSheetDialog.findViewById(R.id.card4);
                        CardView bbpsCommercial = bottomSheetDialog.findViewById(R.id.card5);
                        CardView licCommercial = bottomSheetDialog.findViewById(R.id.card6);
                        CardView upiCommercial = bottomSheetDialog.findViewById(R.id.card_upi);
                        CardView FinoCommercial = bottomSheetDialog.findViewById(R.id.fino_commercial);


                        upiCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });


                        mDmtCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });

                        mRechargeCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });

                        aepsCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });

                        InstantCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });

                        AepsSettleCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });

                        bbpsCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });

                        licCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });

                        FinoCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(DataCard.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });

                        ImageView mWalletIcon = bottomSheetDialog.findViewById(R.id.wallet_image);

                        mWalletIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });


                        bottomSheetDialog.show();
                        break;
                    }
                    case R.id.help: {
                        // Opens the support chat page through ACTION_VIEW, so a browser or another
                        // handling app shows it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent);


                        break;
                    }


                }

                // Returning true for every item marks the tapped item as selected.
                return true;
            }
        });




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 matches the startActivityForResult call from the operator field.
        if (requestCode == 5) {

            if (resultCode == RESULT_OK) {
                // These extras are null when the picker omits them. Later steps use viewBill,
                // parameterMain and operatorId directly.
                operatorName = data.getStringExtra("OperatorName");
                category = data.getStringExtra("Category");
                viewBill = data.getStringExtra("ViewBill");
                parameterMain = data.getStringExtra("parameter_main");
                operatorId = data.getStringExtra("OperatorID");
                state = data.getStringExtra("state");
                ad1= data.getStringExtra("ad1");
                operator_electricity.setText(operatorName);

                // The consumer-number hint uses the label from the picker. For example, a
                // parameterMain of "Account Number" gives "Enter Account Number".
                consumer_number_layout.setHint("Enter "+parameterMain);



                // When ad1 is null, the field visibility stays as it was before this result.
                if(ad1!=null){

                    // With "NA" the extra field is hidden and cleared. Both requests send the
                    // additional text as opt1 whenever it is non-empty, so clearing it stops an
                    // old value from being sent.
                    if(ad1.equalsIgnoreCase("NA")){
               additional.getText().clear();
               additional_layout.setVisibility(View.GONE);
               mobile_number_layout.setVisibility(View.VISIBLE);

            }else if(ad1.equalsIgnoreCase("Mobile Number")){
               mobile_number_layout.setVisibility(View.GONE);
               additional_layout.setVisibility(View.VISIBLE);
               additional_layout.setHint(ad1);

            }else{
               mobile_number_layout.setVisibility(View.VISIBLE);
               additional_layout.setVisibility(View.VISIBLE);
               additional_layout.setHint(ad1);
            }
                }

                // The amount field appears only for direct payment. On the fetch path the bill
                // supplies the amount.
                if(viewBill.equalsIgnoreCase("Not Required")){
                    amount_layout.setVisibility(View.VISIBLE);
                    amount_layout.setHint("Enter Amount");
                }else{
                    amount_layout.setVisibility(View.GONE);
                }




            }
        }
    }

    /**
     * Posts the operator and account to the fetch endpoint. On success it shows a bill sheet whose
     * pay button posts to the pay endpoint with the returned billFetchId; on failure it shows a
     * sheet marked FAILED with the server's reason. The caller disables the fetch button before
     * calling, and this method re-enables it on failure or when the bill sheet is cancelled.
     */
    private void fetchBill(){
        progressDialog.show();
        String URL = jspString+"BBPS/fetchBill.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // Here status is read as a JSON boolean. The pay responses compare a status
                    // string instead.
                    if(jsonObject.getBoolean("status")) {
                        progressDialog.dismiss();
                        JSONObject data = jsonObject.getJSONObject("data");


                        final View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DataCard.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        //initialisation

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String url = "https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png";
                        Picasso.get().load(url).into(operator_imageview);

                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("DataCard Bill Payments");

                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        // The fetch ID is copied into a final local so that the pay request sends
                        // the same ID this fetch returned.
                        bill_ref.setText(data.getString("billFetchId"));
                        String bill_fetchId=data.getString("billFetchId");


                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        // The account and mobile values shown come from the form, while the name
                        // and dates come from the fetch response.
                        account_number.setText(consumer_number.getText().toString());


                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(data.getString("userName"));


                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());

                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());


                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(data.getString("billdate"));

                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(data.getString("dueDate"));

                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);

                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        // The sheet shows billAmount but prefills the editable field with
                        // billnetamount. The payment sends whatever the amount field holds when
                        // the request is built.
                        bill_amount.setText(data.getString("billAmount"));

                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);

                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        amount_pay.setText(data.getString("billnetamount"));

                        Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                       // The amount can be edited only when the bill accepts part payment.
                       // Otherwise the field is disabled and billnetamount is paid as shown.
                       if( data.getBoolean("acceptPartPay")){
                           amount_pay.setEnabled(true);
                           amount_pay.setFocusable(true);
                       }else{
                           amount_pay.setEnabled(false);
                           amount_pay.setFocusable(true);
                       }

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // dismiss() does not fire the sheet's cancel listener, so the
                                // fetch button stays disabled while the payment runs.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                String URL = jspString+"BBPS/payBill.jsp";
                                RequestQueue requestQueue = JsonPost.screenQueue(DataCard.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            String oprId = "";
                                            // A status of "success" yields the returned oprID. Any
                                            // other status gives "NA", but the result screen still
                                            // opens with the server's status and message.
                                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                                oprId = jsonObject.getString("oprID");
                                            } else {
                                                oprId = "NA";
                                            }
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(DataCard.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", oprId);
                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                            // The amount and customer details are read from the
                                            // bill sheet's views, which still hold what the user
                                            // saw and confirmed.
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            // Finishing removes this form from the back stack, so
                                            // going back from the result screen does not return to
                                            // a filled-in payment form.
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(DataCard.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        // Volley calls getParams when it sends the request, so
                                        // these values reflect the fields at that moment.
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("userID", sessionUserId);
                                        params.put("regID", registrationId);
                                        params.put("service","Data Card");
                                        params.put("spkey", operatorId);
                                        params.put("amount", amount_pay.getText().toString());
                                        params.put("account", consumer_number.getText().toString());
                                        params.put("billFetchId",bill_fetchId);


                                        // opt1 carries the additional input, or "NA" when it is
                                        // empty.
                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            params.put("opt1", ""+additional.getText().toString());
                                        } else {
                                            params.put("opt1", "NA");
                                        }
                                        params.put("opt2", "NA");
                                        // Location values come from LocationData, with "" where
                                        // nothing was stored. The ANDROID_ID from deviceInfo goes
                                        // out as systemIP.
                                        params.put("Transstate", Transstate);
                                        params.put("transZip", postalCode);
                                        params.put("transcity", city);
                                        params.put("systemIP", android_id);




                                        return params;


                                    }
                                };

                                // Volley's DefaultRetryPolicy(300000, 0, 1) waits 300 s and does
                                // not retry, so this payment POST is sent only once before the
                                // error listener runs.
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                        300000,
                                        0,
                                        1));
                                requestQueue.add(stringRequest);
                            }
                        });
                        // The local pay button declared inside this branch hides the field of the
                        // same name, so the fetch button must be reached through DataCard.this.
                        bottomSheetDialog.setOnCancelListener(dialog -> DataCard.this.button.setEnabled(true));


                        // Only the sheet's button or the back key can close it. Back cancels the
                        // sheet and so re-enables the fetch button.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();











                    }else{
                        // The fetch button is re-enabled right away, so the user can fetch again
                        // after closing this failure sheet.
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        // Reads the failure reason from message.text. If that object or key is
                        // missing, the JSONException path below takes over.
                        JSONObject message = jsonObject.getJSONObject("message");
                        String reason = message.getString("text");



                        // Reuses the bill layout with "NA" values, and shows the reason row and
                        // the FAILED status row instead of the amount rows.
                        final View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DataCard.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String url = "https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png";
                        Picasso.get().load(url).into(operator_imageview);

                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("DataCard Bill Payments");

                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText("NA");


                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());


                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText("NA");


                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());


                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());


                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText("NA");


                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText("NA");


                        LinearLayout reason_layout = bottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);

                        MaterialTextView reason_text = bottomSheetDialog.findViewById(R.id.reason);
                        reason_text.setText(reason);


                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);

                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));


                        // This local button also hides the field, but here it is only the sheet's
                        // Cancel control.
                        Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        button.setText("Cancel");

                        //Set Click Listener

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    }












                    // Both branches have already dismissed the dialog by this point, so this call
                    // changes nothing.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(DataCard.this, "Unable to read the bill details. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure or timeout the user gets a message and the fetch button is
                // re-enabled.
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(DataCard.this, "Unable to fetch the bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Builds the fetch request's params, read when the request is sent.
                Map<String, String> paramV = new HashMap<>();
                paramV.put("oprid", operatorId);
                paramV.put("account", consumer_number.getText().toString());
                paramV.put("userid",sessionUserId);
                paramV.put("systemIP",android_id);

                // When the mobile field is empty, for example when ad1 was "Mobile Number" and the
                // extra field replaced it, the additional text is sent as the customer mobile.
                if(!mobile_number.getText().toString().equalsIgnoreCase("")){
                    paramV.put("cust_mbl",mobile_number.getText().toString());

                }else{
                    paramV.put("cust_mbl", ""+additional.getText().toString());

                }

                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    paramV.put("opt1", ""+additional.getText().toString());
                } else {
                    paramV.put("opt1", "NA");
                }

                // The opt2 and opt3 params are sent as fixed "NA" values.
                paramV.put("opt2","NA");
                paramV.put("opt3","NA");




                return paramV;
            }
        };
        // With 300 s, 1 retry and multiplier 1, Volley can send the fetch twice, and the second
        // attempt's timeout doubles to 600 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                1,
                1));
        requestQueue.add(stringRequest);
    }

    /**
     * Missing keys become "" rather than null, so the user and registration params always carry a
     * string.
     */
    private void sessionData(){

        // These values are read once from onCreate, so changes made to the stored values while
        // this screen is open are not picked up.
        SharedPreferences pref = getSharedPreferences("user_details", MODE_PRIVATE);

        sessionUserId = pref.getString("userID", "");

        registrationId = pref.getString("regID", "");


    }

    /**
     * The ANDROID_ID stored here is sent as systemIP in every request that carries params.
     */
    void deviceInfo(){
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    /**
     * While any view has focus, every touch hides the soft keyboard. The event is then passed on,
     * so taps still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }




    /**
     * Loads the operators for the encoded category and adds each operator's state to stateList123,
     * which the state sheet reads later.
     */
    private void listSlideImage(){

        // Only the displayed rows are cleared. stateList123 is only ever appended to.
        stateList.clear();
        RequestQueue rq = JsonPost.screenQueue(this);
        // The category goes in the query string even though the request is a POST with no params.
        String url = jspString+"BBPS/getOperator.jsp?catageory="+op;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



                JSONArray jsonArray;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // The response is expected to look like {"data":[{"state":...},...]}.
                    jsonArray = jsonObject.getJSONArray("data");
                    for(int i=0;i<jsonArray.length();i++){

                        jsonObject = jsonArray.getJSONObject(i);
                        stateList123.add(jsonObject.getString("state"));

                    }
                } catch (JSONException e) {
                    // If one entry cannot be read, the states added before it are kept and the
                    // loop stops there.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. The state sheet then offers just "Pan India".
                error.printStackTrace();
            }
        });
        // Same policy as the fetch: up to two attempts, the second with a 600 s timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                1,
                1));
        rq.add(stringRequest);

    }



    /**
     * Reads the location that the payment params send as Transstate, transZip and transcity. Each
     * missing key becomes "".
     */
    private void LocationData(){

        SharedPreferences preferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);

        city = preferences.getString("city", "");
        postalCode = preferences.getString("postalCode", "");
        // Transstate is the stored location state. It is separate from the picker's state field
        // and from the state the operator result returns.
        Transstate = preferences.getString("state","");




    }

    /**
     * Pays without a prior fetch, using the typed amount, and opens the result screen on a parsed
     * response. Its single-attempt policy avoids sending the payment twice.
     */
    private void  payBillDirect(){
        progressDialog.show();
        String URL = jspString+"BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String oprId;
                    // As in the fetched-bill payment, a status other than "success" gives oprId
                    // "NA", and the result screen still opens with the server's status.
                    if(jsonObject.getString("status").equalsIgnoreCase("success")){
                        oprId =jsonObject.getString("oprID");
                    }else{
                        oprId ="NA";
                    }
                    progressDialog.dismiss();
                    Intent intent= new Intent(DataCard.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID",oprId);
                    intent.putExtra("msg",""+jsonObject.getString("msg"));
                    // The amount comes from the form field, because there is no bill sheet on this
                    // path.
                    intent.putExtra("amount", amount.getText().toString()) ;
                    intent.putExtra("operatorName", operatorName) ;
                    intent.putExtra("operatorId", operatorId) ;
                    intent.putExtra("account_number", consumer_number.getText().toString()) ;
                    // The same fallback as the request: the mobile field when it is filled,
                    // otherwise the additional input.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString()) ;
                    // The customer name is "NA" because no bill fetch supplied one.
                    intent.putExtra("customer_name","NA");
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(DataCard.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("userID", sessionUserId);
                params.put("regID", registrationId);
                params.put("spkey", operatorId);
                params.put("amount", amount.getText().toString());
                params.put("account", consumer_number.getText().toString());
                // This endpoint names the mobile param custMbl, while the fetch endpoint uses
                // cust_mbl.
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    params.put("custMbl", mobile_number.getText().toString());
                } else {
                    params.put("custMbl", additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    params.put("opt1", additional.getText().toString());
                } else {
                    params.put("opt1", "NA");
                }
                params.put("opt2","NA");
                // deviceInfo is sent as a fixed "NA" rather than the model or brand read in
                // deviceInfo().
                params.put("deviceInfo","NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);




                return params;


            }
        };

        // Zero retries, so the direct payment POST is sent once before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                1));
        requestQueue.add(stringRequest);
    }


    /**
     * Checks the mobile field's current text against an Indian mobile pattern, and sets an error
     * on the field as a side effect whenever the text does not match.
     */
    public boolean checkForMobile() {
        // Accepts an optional prefix of +91, 91, 091 or 0091 with an optional hyphen, or a single
        // leading 0, followed by 10 digits that start with 6, 7, 8 or 9. For example, "9876543210"
        // and "+91-9876543210" match, while "5876543210" fails.
        String regexPattern1 ="^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";

        Pattern pattern = Pattern.compile(regexPattern1);
        // Create Matcher object
        Matcher matcher = pattern.matcher(mobile_number.getText().toString());

        boolean isMobileValid = true;
        if (matcher.matches()) {

            isMobileValid = true;
        } else {

            isMobileValid = false;
            // Callers such as the fetch button check get this error on the mobile field even when
            // they go on to accept the additional field instead.
            mobile_number.setError("Please enter Valid Mobile Number");
        }
        return isMobileValid;
    }


}
