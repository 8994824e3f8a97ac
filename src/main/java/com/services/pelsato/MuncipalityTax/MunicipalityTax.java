/*
 * Collects municipality tax bill details and pays them through the server's BBPS endpoints. On
 * creation it loads saved location and session values, then fetches the operator list for the
 * encoded category to gather state names, and wires up the form. The user picks a state from a
 * sorted bottom sheet and then an operator in SelectOperatorBBPS. The result in onActivityResult
 * sets the operator fields, which optional inputs show, and whether an amount is typed. The fetch
 * button either confirms and calls payBillDirect when ViewBill is Not Required, or calls
 * fetchBill, whose bill sheet posts payBill.jsp; when a payment reply parses, both paths pass the
 * server status and form values to FinishElectricityBill and close this screen.
 */
package com.services.pelsato.MuncipalityTax;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in fields shared by the click handlers, the picker result and the Volley
 * callbacks, so a value set in one place, such as operatorId from the picker, is read later when
 * request bodies are built.
 */
public class MunicipalityTax extends AppCompatActivity {

    /**
     * additional is the operator's extra input, labelled from ad1. When mobile_number is empty,
     * both the fetch and the direct payment send this field's text as the customer mobile.
     */
    EditText selected_state,consumer_number,additional,amount,mobile_number;
    EditText operator_electricity, subdivision;

    String brand,model;
    Button button;
    /**
     * The operator values are filled only by onActivityResult. viewBill stays null until an
     * operator result arrives, which the fetch button checks before comparing it. sessionUserId
     * and registrationId come from sessionData and default to empty strings.
     */
    String operatorId,viewBill,subId,subStation,operatorName,parameterMain,sessionUserId,registrationId;
    String state,category,android_id;
    TextInputLayout consumer_number_layout,additional_layout,amount_layout,mobile_number_layout;

    Toolbar toolbar;
    ProgressDialog progressDialog;

    StateRecycler mAdapter;
    /**
     * Backs the state picker's adapter and is rebuilt from stateList123 each time the picker
     * opens.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    /**
     * Receives the raw state of every operator row from listSlideImage, duplicates included; the
     * picker removes repeats with a set.
     */
    List<String> stateList123 = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<>();
    /**
     * Base URL prefix that each endpoint path is appended to, so it must be set before
     * listSlideImage builds its URL.
     */
    String jspString;
    /**
     * The category after URL encoding; it goes into the getOperator query string and is passed on
     * to SelectOperatorBBPS.
     */
    String op;
    /**
     * Filled by LocationData with empty-string defaults and sent with both payment requests as
     * transcity, transZip and Transstate.
     */
    String city,postalCode,Transstate;
    /**
     * ad1 is the operator's extra-field label: NA means no extra field, and Mobile Number makes
     * the extra field stand in for the hidden mobile field.
     */
    String phpString,selection,ad1;


    /**
     * Order matters here: location values, the encoded category and the base URL are all set
     * before listSlideImage builds its URL, and every form view is looked up before the listeners
     * that read it are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_municipality_tax);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow simply finishes this activity and returns to whatever screen is
        // underneath it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LocationData();

        try {
            // URLEncoder turns the space into a plus sign, giving Municipality+Tax, so the value
            // can sit in a query string. UTF-8 is a charset every Java platform must support, so
            // the catch is not expected to run.
            op = URLEncoder.encode("Municipality Tax", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //call method of php data
        PhpValue value = new PhpValue();
        phpString = value.stringFromPhp();


        //call method of jsp data
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();

        // Starts the asynchronous operator fetch. stateList123 fills only when the reply arrives,
        // so a picker opened before that offers just Pan India.
        listSlideImage();

        //Session Manager

        sessionData();

        //Device Info
        deviceInfo();
        // One progress dialog is shared by fetchBill, the pay click on the bill sheet and
        // payBillDirect; each success, failure and parse-error path dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        FloatingActionButton fab=findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Opens AllServices on top of this screen without finishing it, so back returns to
                // the form as it was left.
                Intent intent=new Intent(MunicipalityTax.this, AllServices.class);
                startActivity(intent);
            }
        });

        selected_state = findViewById(R.id.selected_state);
        amount_layout = findViewById(R.id.amount_layout);
        amount = findViewById(R.id.amount);
        consumer_number = findViewById(R.id.consumer_number);
        consumer_number_layout = findViewById(R.id.consumer_number_layout);
        additional_layout = findViewById(R.id.additional_layout);
        additional = findViewById(R.id.additional);
        mobile_number = findViewById(R.id.mobile_number);
        mobile_number_layout = findViewById(R.id.mobile_number_layout);

        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflated without a parent because the BottomSheetDialog becomes its container
                // through setContentView.
                final View sheetView = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                        MunicipalityTax.this, R.style.BottomSheetDialogTheme);
                mBottomSheetDialog.setContentView(sheetView);

                //Clear the Previous Samples
                stateList.clear();
                // A HashSet drops repeated states and Pan India is always added. For example, rows
                // Kerala, Delhi, Kerala become Delhi, Kerala, Pan India after the case-insensitive
                // sort below.
                Set<String> set = new HashSet<>(stateList123);
                set.add("Pan India");
                List<String> list = new ArrayList<>();
                list.addAll(set);

                Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
                for(int i=0;i<list.size();i++) {
                    stateList.add(new SelectStateData(list.get(i)));
                }

                RecyclerView recyclerView = mBottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager=new LinearLayoutManager(MunicipalityTax.this,LinearLayoutManager.VERTICAL,false);
                recyclerView.setLayoutManager(layoutManager);
                // A new adapter is made on each opening, over the same stateList instance that was
                // just cleared and refilled.
                mAdapter = new StateRecycler(stateList);

                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                // Picking a row writes its name into the field and closes the sheet; the operator
                // field and the values from onActivityResult are left as they were.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String stateName) {
                        selected_state.setText(stateName);
                        mBottomSheetDialog.dismiss();

                    }
                });

                mBottomSheetDialog.show();
            }
        });
        operator_electricity = findViewById(R.id.operator_electricity);

        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen state name, which may be empty if none was picked, and the encoded
                // category go to SelectOperatorBBPS. Request code 5 is what onActivityResult
                // matches on.
                Intent intent = new Intent(MunicipalityTax.this, SelectOperatorBBPS.class);
                intent.putExtra("state",selected_state.getText().toString());
                intent.putExtra("op",op);
                startActivityForResult(intent,5);
            }
        });

        //checks
        mobile_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each edit first turns the text to the error colour; it only turns black again in
                // afterTextChanged when exactly ten characters pass checkForMobile.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only input of exactly ten characters is checked while typing, so prefixed forms
                // such as +91 followed by ten digits keep the error colour here and are judged
                // only when the fetch button calls checkForMobile.
                if( editable.length() == 10){
                    if (checkForMobile()) {


                        // requestFocus keeps the cursor in the mobile field once the number is
                        // accepted.
                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));
                    }else {
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));
                    }
                }
            }
        });

        button = findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(view -> {

            // The checks run in order and the first match wins. The toast appears only when the
            // mobile fails the pattern and the extra field is also empty, so a filled extra field
            // lets the checks continue; a failing checkForMobile still leaves its error on the
            // mobile field.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")){

                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            }
            else if (selected_state.getText().toString().equalsIgnoreCase("")) {

                selected_state.setError("Please Select State");
            }
            else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {

                operator_electricity.setError("Please Select Operator");
            }
            else if (consumer_number.getText().toString().equalsIgnoreCase("")) {

                // The message uses parameterMain, the input label that came back with the selected
                // operator, and is the same text shown as the field hint.
                consumer_number.setError("Please enter  "+parameterMain);

            }else if (viewBill == null){

                // viewBill stays null until SelectOperatorBBPS returns a result, so this branch
                // stops the flow when no operator result has been received.
                operator_electricity.setError("Please Select Operator");
            }else if (viewBill.equalsIgnoreCase("Not Required")){

                // When ViewBill is Not Required there is no fetch: the typed amount is shown in a
                // confirmation sheet and paid through payBillDirect once confirmed.
                if (!amount.getText().toString().equalsIgnoreCase("")){

                    final View sheetView = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                    final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                            this, R.style.BottomSheetDialogTheme);
                    mBottomSheetDialog.setContentView(sheetView);

                    MaterialTextView amountDetails,mobileDetails,operator_Name,text;
                    amountDetails = mBottomSheetDialog.findViewById(R.id.amount11);
                    mobileDetails = mBottomSheetDialog.findViewById(R.id.mobile_number_details11);
                    operator_Name = mBottomSheetDialog.findViewById(R.id.operator_name1);
                    text = mBottomSheetDialog.findViewById(R.id.operator);
                    // The shared recharge layout is reused here, so its heading is changed to Bill
                    // Details.
                    text.setText("Bill Details");
                    CircleImageView operatorImage = mBottomSheetDialog.findViewById(R.id.operator_image123);
                    // The icon URL is built from operatorId, so an id of 12 loads op12.png into
                    // the round image.
                    Picasso.get()
                            .load("https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png")
                            .into(operatorImage);
                    operator_Name.setText(operatorName);
                    // The rupee sign is prefixed to the typed text, so an amount of 250 shows as ₹
                    // 250.
                    amountDetails.setText("\u20B9 "+amount.getText().toString());
                    // The consumer number is shown in the layout's mobile_number_details11 view.
                    mobileDetails.setText(consumer_number.getText().toString());

                    Button recharge_details_button = mBottomSheetDialog.findViewById(R.id.recharge_details_button);
                    recharge_details_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBottomSheetDialog.dismiss();
                            // Disabling the sheet's button after dismissing keeps a second tap
                            // from calling payBillDirect again while the first payment is in
                            // flight.
                            recharge_details_button.setEnabled(false);
                            payBillDirect();
                        }
                    });

                    ImageView close = mBottomSheetDialog.findViewById(R.id.wallet_image);
                    // Outside taps don't close the confirmation; only the close icon or back does,
                    // and neither of them sends anything.
                    mBottomSheetDialog.setCanceledOnTouchOutside(false);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            mBottomSheetDialog.dismiss();

                        }
                    });

                    mBottomSheetDialog.show();


                }else {

                    // Reached when ViewBill is Not Required and the amount is empty; nothing is
                    // sent.
                    amount.setError("Please Enter amount");
                }

            }else {

                // Blocks repeated fetches while a request is in flight. It is re-enabled when the
                // server reports a failed fetch, when the fetch errors or cannot be read, or when
                // the bill sheet is cancelled.
                button.setEnabled(false);
                fetchBill();
            }

        });

        // Handles the bottom bar: home, the commercial sheet, the package dashboard and help.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.home:
                                // finishAffinity finishes this activity and those below it in the
                                // task that share its affinity, so MainActivity is left as the
                                // screen on top.
                                Intent branchIntent = new Intent(MunicipalityTax.this, MainActivity.class);

                                startActivity(branchIntent);
                                finishAffinity();
                                break;

                            case R.id.commercial:
                                final View sheetView1 = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                                final BottomSheetDialog mCommercial = new BottomSheetDialog(
                                        MunicipalityTax.this, R.style.BottomSheetDialogTheme);
                                mCommercial.setContentView(sheetView1);
                                // Each card dismisses the sheet and opens one commercial screen,
                                // leaving this activity underneath on the back stack.
                                CardView dmt = (CardView) mCommercial.findViewById(R.id.card);
                                CardView transferBalance = (CardView) mCommercial.findViewById(R.id.card1);
                                CardView aeps = (CardView) mCommercial.findViewById(R.id.card2);
                                CardView instantpay = (CardView) mCommercial.findViewById(R.id.card3);
                                CardView settlement = (CardView) mCommercial.findViewById(R.id.card4);
                                CardView billPayment = (CardView) mCommercial.findViewById(R.id.card5);
                                CardView clickNpay = (CardView) mCommercial.findViewById(R.id.card6);
                                CardView upi = (CardView) mCommercial.findViewById(R.id.card_upi);
                                CardView fino = (CardView) mCommercial.findViewById(R.id.fino_commercial);

                                dmt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, DmtCommercialActivity.class);
                                        startActivity(intent);

                                    }
                                });
                                transferBalance.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, CommercialActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                upi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this,UpiCommercial.class);
                                        startActivity(intent);
                                    }
                                });
                                aeps.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, AepsCommercial.class);
                                        startActivity(intent);
                                    }
                                });
                                instantpay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, InstantCommerciall.class);
                                        startActivity(intent);
                                    }
                                });

                                settlement.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, AepsSettlementCommercial.class);
                                        startActivity(intent);
                                    }
                                });

                                billPayment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, BBPSCommercial.class);
                                        startActivity(intent);
                                    }
                                });

                                clickNpay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, LicCommercial.class);
                                        startActivity(intent);
                                    }
                                });

                                fino.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommercial.dismiss();
                                        Intent intent=new Intent(MunicipalityTax.this, CommercialFino.class);
                                        startActivity(intent);
                                    }
                                });

                                // The close icon only dismisses the sheet; no screen is opened.
                                ImageView close = mCommercial.findViewById(R.id.wallet_image);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        mCommercial.dismiss();
                                    }
                                });
                                mCommercial.show();

                                break;

                            case R.id.dashboard:
                                // Opens the package list on top of this screen without finishing
                                // it.
                                Intent intent= new Intent(MunicipalityTax.this, PacakgeActivity.class);
                                startActivity(intent);
                                break;

                            case R.id.help:

                                // Help opens the chat page in whichever app handles ACTION_VIEW
                                // for that address, usually a browser.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                                startActivity(i);
                                break;
                        }
                        // Returning true marks the tapped item as selected, in every branch alike.
                        return true;
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the operator picker started with code 5 and finished with RESULT_OK
        // are used; a cancelled pick leaves the earlier operator and field layout in place.
        if (requestCode == 5 && resultCode == RESULT_OK) {

            // Each extra reads as null when the picker did not put it in the result intent.
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1 = data.getStringExtra("ad1");

            operator_electricity.setText(operatorName);
            // The consumer field's hint follows the operator, for example Enter followed by the
            // parameter_main label.
            consumer_number_layout.setHint("Enter "+parameterMain);

            // ad1 decides which optional inputs show; when it is null both layouts keep their
            // current visibility and text.
            if(ad1!=null){
                if(ad1.equalsIgnoreCase("NA")){
                    // Clearing the leftover extra text keeps it from being sent as opt1 or as the
                    // fallback customer mobile for an operator without an extra field.
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);
                }else if(ad1.equalsIgnoreCase("Mobile Number")){

                    // With the Mobile Number label the extra field takes over: the mobile field is
                    // hidden, so the fetch button needs the extra field filled, and when the
                    // mobile field is empty the requests send the extra text as the customer
                    // mobile.
                    mobile_number_layout.setVisibility(View.GONE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }else{
                    // Any other label shows both the mobile field and the extra field, with the
                    // label as the extra field's hint.
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }
            }

            // Not Required operators need a typed amount, so the amount field shows; for the
            // others the amount comes from the fetched bill and the field is hidden, keeping any
            // earlier text.
            if (viewBill.equalsIgnoreCase("Not Required")){

                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");

            }else {

                amount_layout.setVisibility(View.GONE);
            }

        }

    }

    //fetch Bill
    private void fetchBill() {

        // Posts operator, account and contact values to fetchBill.jsp and shows either the bill
        // with a pay button or a failed-fetch sheet. The fetch button, disabled by its caller, is
        // re-enabled on every path except a successful fetch, where the sheet's cancel listener
        // does it.
        progressDialog.show();
        String url = jspString+"BBPS/fetchBill.jsp";
        // Fetch and both payments go through JsonPost.sharedQueue, while listSlideImage creates
        // its own queue with Volley.newRequestQueue.
        RequestQueue requestQueue1 = JsonPost.sharedQueue(MunicipalityTax.this);
        StringRequest request1 = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The reply must be a JSON object with a boolean status; a non-JSON body or a
                    // missing key throws JSONException, which the catch below turns into a
                    // try-again toast.
                    JSONObject jsonObject1 = new JSONObject(response);
                    Boolean billStatus = jsonObject1.getBoolean("status");
                    if (billStatus) {
                        progressDialog.dismiss();
                        // data carries the bill fields; each getString or getBoolean on it throws
                        // if its key is missing, landing in the same catch.
                        JSONObject data = jsonObject1.getJSONObject("data");

                        final View sheetView = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                                MunicipalityTax.this, R.style.BottomSheetDialogTheme);
                        mBottomSheetDialog.setContentView(sheetView);

                        ImageView operator_Image = mBottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_Image);
                        MaterialTextView service;
                        service = mBottomSheetDialog.findViewById(R.id.service);
                        service.setText("Municipality Tax Payments");
                        MaterialTextView bill_fetchId;
                        bill_fetchId = mBottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_fetchId.setText(data.getString("billFetchId"));
                        // Kept as a local so the payment request built later can send the same
                        // value as billFetchId.
                        String bill_ID = data.getString("billFetchId");
                        MaterialTextView account_number;
                        account_number = mBottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customerName;
                        customerName = mBottomSheetDialog.findViewById(R.id.customer_name);
                        customerName.setText(data.getString("userName"));
                        MaterialTextView mobile_number123;
                        mobile_number123 = mBottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        // The shown mobile is always the mobile field's text, even when that field
                        // is hidden and the extra field was sent instead.
                        mobile_number123.setText(mobile_number.getText().toString());
                        MaterialTextView operator;
                        operator=mBottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date;
                        bill_date = mBottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(data.getString("billdate"));
                        MaterialTextView due_date;
                        due_date = mBottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(data.getString("dueDate"));
                        LinearLayout bill_amount_layout = mBottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount;
                        bill_amount = mBottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(data.getString("billAmount"));
                        TextInputLayout amount_pay_layout;
                        amount_pay_layout = mBottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        EditText amount_pay;
                        amount_pay = mBottomSheetDialog.findViewById(R.id.amount_pay);
                        // The payable amount is prefilled with billnetamount, which is shown
                        // separately from billAmount above it.
                        amount_pay.setText(data.getString("billnetamount"));
                        Button button_pay;
                        button_pay = mBottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // When the biller accepts part payment the amount stays editable;
                        // otherwise it is disabled and billnetamount is paid as shown.
                        // setFocusable(true) runs in both branches, so only setEnabled differs.
                        if (data.getBoolean("acceptPartPay")) {

                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);

                        } else {

                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }

                        button_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The sheet is closed with dismiss, which does not fire the cancel
                                // listener below, so the fetch button stays disabled while payment
                                // runs.
                                mBottomSheetDialog.dismiss();
                                progressDialog.show();

                                // Posts the payment with the fetched bill id and the sheet's
                                // amount; whatever the status, a parsed reply's status and msg go
                                // to FinishElectricityBill.
                                String url = jspString + "BBPS/payBill.jsp";
                                RequestQueue requestQueue = JsonPost.sharedQueue(MunicipalityTax.this);
                                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject object = new JSONObject(response);
                                            String oprID = "NA";
                                            // oprID is read only when status is success, so a
                                            // failure reply passes NA; a success reply without
                                            // oprID throws and shows the confirmation toast
                                            // instead.
                                            if (object.getString("status").equalsIgnoreCase("success")) {

                                                oprID = object.getString("oprID");
                                            }

                                            progressDialog.dismiss();
                                            Intent intent = new Intent(MunicipalityTax.this, FinishElectricityBill.class);
                                            intent.putExtra("status", object.getString("status"));
                                            intent.putExtra("oprID", oprID);
                                            intent.putExtra("msg", "" + object.getString("msg"));
                                            // The amount comes from the sheet's field, so an
                                            // edited part payment is what the result screen shows.
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", mobile_number123.getText().toString());
                                            intent.putExtra("customer_name", customerName.getText().toString());
                                            startActivity(intent);
                                            // Finishing removes the filled form, so back from the
                                            // result screen does not land on it again.
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            // A reply that cannot be read may still follow a
                                            // completed payment, so the message asks the user to
                                            // check transactions rather than offering a retry.
                                            Toast.makeText(MunicipalityTax.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        // Network failures and timeouts land here with the same
                                        // caution, since the server may have taken the payment
                                        // before the reply was lost.
                                        Toast.makeText(MunicipalityTax.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        // Volley calls getParams when it builds the request body,
                                        // so the field values are read at that point.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("userID", sessionUserId);
                                        map.put("regID", registrationId);
                                        map.put("service", "Municipality Tax");
                                        map.put("spkey", operatorId);
                                        map.put("amount", amount_pay.getText().toString());
                                        map.put("account", consumer_number.getText().toString());
                                        map.put("billFetchId", bill_ID);
                                        // opt1 carries the extra field's text, or NA when it is
                                        // empty.
                                        if(!additional.getText().toString().equalsIgnoreCase("")) {

                                            map.put("opt1", additional.getText().toString());
                                        }
                                        else {
                                            map.put("opt1", "NA");
                                        }
                                        map.put("opt2","NA");
                                        // Location values come from LocationData and are empty
                                        // strings when none were saved.
                                        map.put("Transstate", Transstate);
                                        map.put("transZip", postalCode);
                                        map.put("transcity", city);
                                        // systemIP carries the ANDROID_ID read in deviceInfo.
                                        map.put("systemIP", android_id);
                                        return map;
                                    }
                                };
                                // The timeout is 300 s with no retry, so a payment POST that
                                // times out is not sent again; the payment is sent only once.
                                request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
                                requestQueue.add(request);
                            }
                        });
                        // A back press cancels the sheet and re-enables the fetch button; outside
                        // taps are turned off by the next line.
                        mBottomSheetDialog.setOnCancelListener(dialog -> MunicipalityTax.this.button.setEnabled(true));
                        mBottomSheetDialog.setCanceledOnTouchOutside(false);
                        mBottomSheetDialog.show();

                    }else{

                        // A false status means the bill could not be fetched; the fetch button is
                        // re-enabled at once so the user can change inputs and try again.
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        // The reply is parsed again to read message.text; if message or text is
                        // missing, the catch below shows the toast and re-enables the button.
                        JSONObject object=new JSONObject(response);
                        JSONObject msg = object.getJSONObject("message");
                        String message = msg.getString("text");

                        final View sheetView = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(
                                MunicipalityTax.this, R.style.BottomSheetDialogTheme);
                        mBottomSheetDialog.setContentView(sheetView);

                        ImageView operator_Image = mBottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_Image);
                        MaterialTextView service;
                        service = mBottomSheetDialog.findViewById(R.id.service);
                        service.setText("Municipality Tax Payments");
                        MaterialTextView bill_fetchId;
                        bill_fetchId = mBottomSheetDialog.findViewById(R.id.bill_ref);
                        // Values unknown after a failed fetch are shown as NA.
                        bill_fetchId.setText("NA");
                        MaterialTextView account_number;
                        account_number = mBottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customerName;
                        customerName = mBottomSheetDialog.findViewById(R.id.customer_name);
                        customerName.setText("NA");
                        MaterialTextView mobile_number123;
                        mobile_number123 = mBottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        mobile_number123.setText(mobile_number.getText().toString());
                        MaterialTextView operator;
                        operator=mBottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date;
                        bill_date = mBottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText("NA");
                        MaterialTextView due_date;
                        due_date = mBottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText("NA");
                        LinearLayout reason_layout = mBottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason;
                        reason = mBottomSheetDialog.findViewById(R.id.reason);
                        // The server's message text is shown as the reason in the layout's
                        // otherwise hidden reason row.
                        reason.setText(message);
                        LinearLayout bill_status_layout = mBottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status;
                        bill_fetch_status = mBottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        // The status row is made visible and marked FAILED in red so the failure
                        // reads clearly in the same layout the bill uses.
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));
                        Button button_pay;
                        button_pay = mBottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // The pay button is relabelled Cancel and only dismisses the sheet;
                        // nothing is posted from here.
                        button_pay.setText("Cancel");


                        button_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mBottomSheetDialog.dismiss();

                            }
                        });
                        mBottomSheetDialog.setCanceledOnTouchOutside(false);
                        mBottomSheetDialog.show();

                    }
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any malformed reply ends here: the dialog closes and the fetch button comes
                    // back so the user can try again.
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(MunicipalityTax.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, error HTTP statuses and a timeout after the one retry all land
                // here.
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(MunicipalityTax.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // cust_mbl uses the mobile field, or the extra field when mobile is empty; for
                // example, with the Mobile Number label and 9876543210 typed into the extra field,
                // cust_mbl is 9876543210.
                Map<String, String> map = new HashMap<>();
                map.put("oprid", operatorId);
                map.put("account", consumer_number.getText().toString());
                map.put("userid", sessionUserId);
                map.put("systemIP", android_id);

                if(!mobile_number.getText().toString().equalsIgnoreCase("")) {

                    map.put("cust_mbl", mobile_number.getText().toString());
                }
                else {

                    map.put("cust_mbl", "" + additional.getText().toString());
                }

                if(!additional.getText().toString().equalsIgnoreCase("")) {

                    map.put("opt1", "" + additional.getText().toString());
                }
                else {

                    map.put("opt1", "NA");
                }

                // opt2 and opt3 are always sent as NA.
                map.put("opt2","NA");
                map.put("opt3","NA");

                return map;
            }
        };
        // Fetching only reads the bill, so one retry is allowed. DefaultRetryPolicy grows the
        // timeout by the backoff, so the retry waits up to 300 s + 300 s × 1.0 = 600 s.
        request1.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue1.add(request1);
    }

    private void sessionData(){

        // Reads the logged-in user's id and registration id saved under user_details; both default
        // to empty strings, which the payment requests would then send.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");

    }

    void deviceInfo(){

        // ANDROID_ID is read once here and sent as systemIP with the fetch and both payments;
        // model and brand are read but not sent by any request here.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch, including taps inside fields, first hides the soft keyboard when a view has
        // focus, then passes to the normal dispatch so the tap still reaches its view.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void listSlideImage() {
        // Loads the operators for the encoded category and keeps only their state names for the
        // picker. Parse and network errors are only printed, leaving stateList123 as it was, and
        // the picker then offers at least Pan India.
        stateList.clear();
        // A fresh queue from Volley.newRequestQueue is used here instead of JsonPost.sharedQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The category is put in the query string, giving
        // getOperator.jsp?catageory=Municipality+Tax, while the request itself is a POST with no
        // body parameters.
        String url = jspString+"BBPS/getOperator.jsp?catageory="+op;
        StringRequest request4 = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i=0; i< jsonArray.length(); i++){

                        JSONObject object = jsonArray.getJSONObject(i);
                        // Every row's state is appended, so ten operators in one state add ten
                        // equal entries that the picker later collapses into one.
                        stateList123.add(object.getString("state"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // One retry is allowed, with a 300 s first timeout and a backoff of 1.0.
        request4.setRetryPolicy(new DefaultRetryPolicy(300000, 1,  1.0f));
        requestQueue.add(request4);
    }

    private void LocationData() {

        // Reads city, postal code and state saved under Location_Info; missing keys become empty
        // strings that are sent as transcity, transZip and Transstate.
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }

    private void payBillDirect() {


        // Pays the typed amount without a bill fetch id. Compared with the fetched path it sends
        // custMbl and deviceInfo NA, omits the service name and billFetchId, and passes NA as the
        // customer name to FinishElectricityBill.
        progressDialog.show();
        String url = jspString+"BBPS/paybillDirect.jsp";
        RequestQueue requestQueue1 = JsonPost.sharedQueue(MunicipalityTax.this);
        StringRequest request2 = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                    try {

                        JSONObject object = new JSONObject(response);
                        String oprID = "NA";
                        // As on the fetched path, oprID is read only on success, so a failure
                        // reply passes NA and a success reply without oprID falls into the catch.
                        if (object.getString("status").equalsIgnoreCase("success")) {

                            oprID = object.getString("oprID");
                        }
                        progressDialog.dismiss();
                        Intent intent = new Intent(MunicipalityTax.this, FinishElectricityBill.class);
                        intent.putExtra("status",object.getString("status"));
                        intent.putExtra("oprID",oprID);
                        intent.putExtra("msg",""+object.getString("msg"));
                        // The result screen's amount is the amount field's text, the same value
                        // sent in the request.
                        intent.putExtra("amount",amount.getText().toString());
                        intent.putExtra("operatorName",operatorName);
                        intent.putExtra("operatorId",operatorId);
                        intent.putExtra("account_number",consumer_number.getText().toString());
                        // The mobile shown on the result screen follows the same fallback as
                        // custMbl: the mobile field, or the extra field when mobile is empty.
                        intent.putExtra("mobile_number",!mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                        intent.putExtra("customer_name","NA");
                        startActivity(intent);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        // A reply that cannot be read may still follow a completed payment, so the
                        // user is told to check before paying again.
                        Toast.makeText(MunicipalityTax.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                    }
                }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(MunicipalityTax.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                map.put("spkey", operatorId);
                map.put("amount", amount.getText().toString());
                map.put("account", consumer_number.getText().toString());
                if(!mobile_number.getText().toString().equalsIgnoreCase("")) {

                    map.put("custMbl", mobile_number.getText().toString());
                }
                else {

                    map.put("custMbl", additional.getText().toString());
                }
                if(!additional.getText().toString().equalsIgnoreCase("")) {

                    map.put("opt1", additional.getText().toString());
                }
                else {

                    map.put("opt1", "NA");
                }
                map.put("opt2","NA");

                map.put("deviceInfo", "NA");
                map.put("Transstate", Transstate);
                map.put("transZip", postalCode);
                map.put("transcity", city);
                map.put("systemIP", android_id);
                return map;
            }
        };

        // No retry, so a timed-out payment POST is not resent and one confirmation sends at most
        // one payment; the 300 s timeout gives the server time to finish.
        request2.setRetryPolicy(new DefaultRetryPolicy(300000, 0,  1.0f));
        requestQueue1.add(request2);
    }

    public boolean checkForMobile() {

        // Accepts ten digits starting with 6 to 9, optionally preceded by 91, +91, 091 or 0091
        // with an optional hyphen, or by a single 0. For example 9876543210, 09876543210 and
        // +91-9876543210 match, while 5876543210 and a nine-digit number do not.
        Pattern pattern1 = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");
        Matcher matcher1 = pattern1.matcher(mobile_number.getText().toString());

        // matches() tests the whole text, so trailing characters after the ten digits make the
        // check fail.
        if(matcher1.matches()) {
            return true;
        } else {
            // Every failed check sets the field error as a side effect, including calls from the
            // fetch button.
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }
}
