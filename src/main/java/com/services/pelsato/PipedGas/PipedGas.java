/*
 * Lets the user pay a piped gas bill. The user picks a state, picks an operator on a separate
 * screen and enters a consumer number plus optional extra fields. Depending on the operator, the
 * app then either fetches the bill from the server and pays it, or pays a typed amount directly.
 * onCreate reads saved location and session values, sets the server base path and starts an
 * operator request whose states feed the state picker. The operator screen's result decides which
 * input fields appear and, through viewBill, whether the fetch button calls fetchBill or opens a
 * confirm sheet that calls payBillDirect. Both payment paths end by opening FinishElectricityBill
 * with the server status and closing this screen.
 */
package com.services.pelsato.PipedGas;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.android.volley.AuthFailureError;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields filled by onActivityResult (operatorId, operatorName, viewBill, parameterMain, ad1) are
 * read later by the button handler, the bottom sheets and every getParams override. A request
 * therefore carries usable operator data only after an operator has been picked.
 */
public class PipedGas extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * The input views are looked up once in onCreate. The request params read their text at send
     * time, so values typed after a request is queued but before its body is built are the ones
     * sent.
     */
    EditText mobile_number,selected_state,operator_electricity,subdivision,consumer_number,amount;

    /**
     * Holds the operator-specific extra value labelled by ad1. When mobile_number is empty, the
     * requests also use its text as the customer mobile.
     */
    EditText additional;

    String state;
    StateRecycler mAdapter;
    /**
     * op is the URL-encoded category, used both in the operator list query and as an extra for
     * SelectOperatorBBPS. jspString is the base that every endpoint path is appended to.
     * Transstate, city and postalCode come from saved location data and are sent with each
     * payment.
     */
    String category,operatorName,op,viewBill,parameterMain,jspString,phpString,Transstate,city,postalCode,operatorId;
    String ad1,subId,subStation,selection;
    TextInputLayout consumer_number_layout,additional_layout,amount_layout,mobile_number_layout;
    /**
     * stateList backs the picker adapter and is rebuilt on every picker open. stateList123
     * collects one state per operator from the operator response, duplicates included.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    List<String> stateList123 = new ArrayList<>();
    /**
     * android_id is sent as systemIP in the fetch and both payment requests. brand and model are
     * read in deviceInfo but no shown request sends them.
     */
    String android_id, brand, model;

    HashSet<SelectStateData> hashSet = new HashSet<>();


    Button button;
    ProgressDialog progressDialog;

    /**
     * Read from the user_details preferences and sent as the user identity in the fetch and
     * payment params.
     */
    String sessionUserId,registrationId;

    /**
     * Wires all views and listeners. No request except the operator list is sent until the user
     * acts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piped_gas);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // Both calls dereference the action bar installed by setSupportActionBar just above, so
        // that call has to come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "Gas" has only letters, so encoding leaves it unchanged. The catch is needed only
        // because encode declares the checked exception; UTF-8 is supported on every Java
        // platform.
        try {
            op = URLEncoder.encode("Gas", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // LocationData fills Transstate, city and postalCode. They are read later, when a payment
        // request builds its params.
        LocationData();
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        // listSlideImage builds its URL from jspString and op, so it must run after both are
        // assigned. Called earlier, the URL would begin with "null". Its response arrives
        // asynchronously, after onCreate returns.
        listSlideImage();
        // sessionData and deviceInfo only fill fields. The values are read later inside the
        // getParams overrides, when a request is sent.
        sessionData();
        deviceInfo();
        // A single dialog instance is shared by fetchBill, the fetched-bill payment and
        // payBillDirect. Each of their response and error paths dismisses it.
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Processing...");

        FloatingActionButton fab =  findViewById(R.id.fab);
        // Opens the full services list on top of this screen without finishing it, so back returns
        // here.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PipedGas.this, AllServices.class);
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

        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bottom sheet and adapter are created on every tap, so states that arrived
                // since the last open are included.
                final View view = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PipedGas.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view);

                // Distinct states from the operator list plus "Pan India", sorted alphabetically
                stateList.clear();
                // Example: stateList123 ["Gujarat","Delhi","Gujarat"] becomes the set {Gujarat,
                // Delhi, Pan India} and, after sorting, [Delhi, Gujarat, Pan India]. The set is
                // case sensitive, so "Delhi" and "DELHI" would both stay, sorted next to each
                // other. If the operator response has not arrived yet, only "Pan India" is listed.
                HashSet<String> hashSet = new HashSet<>(stateList123);
                hashSet.add("Pan India");
                List<String> arrayList = new ArrayList<>();
                arrayList.addAll(hashSet);
                Collections.sort(arrayList,String.CASE_INSENSITIVE_ORDER);

                for (int i = 0; i < arrayList.size(); i++) {

                    stateList.add(new SelectStateData(arrayList.get(i)));
                }
                RecyclerView stateRecycler =  bottomSheetDialog.findViewById(R.id.state_recycler);
                stateRecycler.setHasFixedSize(true);
                stateRecycler.setLayoutManager(new LinearLayoutManager(PipedGas.this, RecyclerView.VERTICAL, false));
                mAdapter = new StateRecycler(stateList);
                stateRecycler.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Picking a state only writes its name into the field and closes the sheet. The
                // previously chosen operator and its field layout are left as they are.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String Name) {
                        selected_state.setText(Name);

                        bottomSheetDialog.dismiss();

                    }
                });

                bottomSheetDialog.show();
            }
        });


        operator_electricity = findViewById(R.id.operator_electricity);
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current state text and the encoded category go to the operator screen. Its
                // answer returns to onActivityResult under request code 5, which must match the
                // check made there.
                Intent intent = new Intent(PipedGas.this,SelectOperatorBBPS.class);
                intent.putExtra("state",selected_state.getText().toString());
                intent.putExtra("op",op);
                startActivityForResult(intent,5);
            }
        });



        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first turns the text to the error color. Only a complete valid entry
                // turns it back to black in afterTextChanged.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {



                // The check runs only at exactly 10 characters. Prefixed forms such as
                // "+919876543210" (13 characters) are not checked while typing and keep the error
                // color; the fetch button still validates them through checkForMobile.
                if (s.length()==10){


                    // For "9876543210" the pattern matches and the text turns black. For
                    // "5876543210" the first digit is not 6 to 9, so checkForMobile sets its error
                    // and this branch sets the same message again.
                    if (checkForMobile()){


                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));

                    }
                    else

                    {
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));


                    }
                }
            }
        });

        button = findViewById(R.id.button_fetch_bill);
        // The branches are tried in order: the toast case first, then all three required fields
        // filled, then an error on the first empty field among state, operator and consumer
        // number.
        button.setOnClickListener(view -> {
            // Both conditions must hold for the toast. Mobile "12345" with an empty extra field
            // shows it, while mobile "12345" with extra "ABC" falls through to the other checks.
            // Whenever checkForMobile fails it also leaves an error on mobile_number, even when
            // the flow continues.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(PipedGas.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();

            } else if (!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && !consumer_number.getText().toString().equalsIgnoreCase("")){
                // This is reached only when the operator field is non-empty, and viewBill is
                // assigned together with that field in onActivityResult; after a rotation the
                // field is restored but viewBill is null. "Not Required" means the
                // bill is paid directly with the typed amount. Any other value goes through
                // fetchBill.
                if (viewBill == null) {
                    operator_electricity.setError("Please Select Operator");
                } else if (viewBill.equalsIgnoreCase("Not Required")) {
                    if (!amount.getText().toString().equalsIgnoreCase("")) {

                        // Confirm sheet for the direct path: it shows operator, typed amount and
                        // consumer number, and payment starts only from its confirm button.
                        View detailsView = getLayoutInflater().inflate(R.layout.recharge_details_layout,null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this,R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(detailsView);

                        MaterialTextView amount1 = bottomSheetDialog.findViewById(R.id.amount11);
                        MaterialTextView mobile_number_details = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                        MaterialTextView operator_name = bottomSheetDialog.findViewById(R.id.operator_name1);
                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText("Bill Details");
                        CircleImageView operator_image = bottomSheetDialog.findViewById(R.id.operator_image123);

                        // The icon address is built from operatorId, and Picasso loads it
                        // asynchronously into the sheet's round image.
                        String imageUrl = "https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png";
                        Picasso.get().load(imageUrl).into(operator_image);

                        operator_name.setText(operatorName);
                        amount1.setText("₹ "+amount.getText().toString());

                        // The sheet's mobile-number slot shows the consumer number on this path.
                        mobile_number_details.setText(consumer_number.getText().toString());

                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The sheet is dismissed before payBillDirect shows the shared
                                // progress dialog, so the two never overlap.
                                bottomSheetDialog.dismiss();
                                recharge_details_button.setEnabled(false);
                                payBillDirect();


                            }
                        });
                        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);

                        // Outside taps do not close the sheet. It closes through the confirm
                        // button, the wallet image or back.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);

                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                            }
                        });

                        bottomSheetDialog.show();

                    } else {
                        // Reached when the operator needs no bill fetch but the amount field is
                        // empty, so nothing is sent.
                        amount.setError("Please Enter amount");
                    }

                } else {
                    // The button is disabled so repeated taps cannot start parallel fetches. It is
                    // re-enabled in the failure branch of the fetch response, on fetch errors and
                    // when the bill sheet is cancelled.
                    button.setEnabled(false);
                    fetchBill();

                }
            }
            else if (selected_state.getText().toString().equalsIgnoreCase("")){

                selected_state.setError("Please Select State");

            }
            else if (operator_electricity.getText().toString().equalsIgnoreCase("")){

                operator_electricity.setError("Please Select Operator");

            }
            else if (consumer_number.getText().toString().equalsIgnoreCase("")){

                // The message uses the operator's parameter word. If parameterMain were "CA
                // Number", the error would read "Please enter  CA Number".
                consumer_number.setError("Please enter  "+parameterMain);
            }

        });

        BottomNavigationView bottomNavigationView =findViewById(R.id.bottomNavigationView);
        // Every item either starts another screen or opens a sheet. This screen stays open except
        // for the home item.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId())
                {
                    // finishAffinity runs after startActivity and finishes this activity and those
                    // below it with the same affinity, so back from MainActivity does not return
                    // here.
                    case R.id.home:
                        Intent intent = new Intent(PipedGas.this, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                        break;
                    case R.id.dashboard:
                        Intent intent1 = new Intent(PipedGas.this, PacakgeActivity.class);
                        startActivity(intent1);
                        break;
                    case R.id.help:

                        // Opens the help chat page in whatever app handles ACTION_VIEW for that
                        // address.
                        Intent intent11 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent11);
                        break;
                    // Each card in this sheet dismisses the sheet first and then opens its
                    // commercial screen; the wallet image only closes the sheet.
                    case R.id.commercial:

                        final View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PipedGas.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        CardView card = bottomSheetDialog.findViewById(R.id.card);
                        CardView card1 = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card2 = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog.findViewById(R.id.card3);

                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(PipedGas.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(PipedGas.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        CardView CardUPI = bottomSheetDialog.findViewById(R.id.card_upi);
                        CardUPI.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(PipedGas.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(PipedGas.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(PipedGas.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(PipedGas.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(PipedGas.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(PipedGas.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card_fino = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        card_fino.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(PipedGas.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });

                        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                            }
                        });

                        bottomSheetDialog.show();
                        break;


                }
                // Returning true for every item lets the navigation view mark the tapped item as
                // selected.
                return true;
            }
        });



    }

    /**
     * Takes the operator chosen in SelectOperatorBBPS and reshapes the form to the fields that
     * operator needs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the previous operator, its values and
        // the field layout untouched.
        if (requestCode == 5 && resultCode == RESULT_OK) {

            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            // viewBill decides both the amount field's visibility below and which path the fetch
            // button takes.
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1=data.getStringExtra("ad1");


            // Filling this field also satisfies the "operator selected" check in the fetch button
            // handler.
            operator_electricity.setText(operatorName);


            // For parameterMain "Consumer Number" the hint becomes "Enter Consumer Number".
            consumer_number_layout.setHint("Enter "+parameterMain);

            // When ad1 is null, the visibility of both optional fields stays as it was.
            if (ad1!=null) {
                // "NA" means the operator needs no extra value. The text is cleared as well as
                // hidden, because the requests send opt1 whenever the extra field has text,
                // visible or not.
                if (ad1.equalsIgnoreCase("NA")) {


                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);

                } else if (ad1.equalsIgnoreCase("Mobile Number")) {
                    mobile_number_layout.setVisibility(View.GONE);

                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                } else {
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }
            }

            // "Not Required" means no bill is fetched, so the user types the amount. Any other
            // value hides the amount field, because the fetched bill supplies the amount.
            if (viewBill.equalsIgnoreCase("Not Required")){
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");



            } else {


                amount_layout.setVisibility(View.GONE);


            }


        }






    }

    /**
     * Posts the account details to the fetch endpoint and shows the result in a bottom sheet. On
     * success the sheet shows the bill, a pay amount that is editable or fixed, and a pay button
     * that posts to payBill. On failure it shows the server's reason and a Cancel button. The
     * caller disables the fetch button first, and every failure path here re-enables it.
     */
    private void fetchBill() {
        progressDialog.show();

        String url = jspString + "BBPS/fetchBill.jsp";
        // Both this request and the nested payment request go through the queue
        // JsonPost.screenQueue returns for this activity.
        RequestQueue requestQueue = JsonPost.screenQueue(PipedGas.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Here status is a JSON boolean. In the payment responses below it is a string
                    // compared with "success".
                    if (jsonObject.getBoolean("status")) {

                        progressDialog.dismiss();


                        // The keys billFetchId, userName, billdate, dueDate, billAmount,
                        // billnetamount and acceptPartPay are all required. A missing key throws
                        // into the catch below before show() is reached, so no half-filled sheet
                        // appears and the fetch button is re-enabled.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PipedGas.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String imageUrl = "https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png";
                        Picasso.get().load(imageUrl).into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Piped Gas Payments");
                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(jsonObject1.getString("billFetchId"));

                        // Kept in an effectively final local so the nested payment request's
                        // getParams can send the same fetch reference.
                        String billFetchId = jsonObject1.getString("billFetchId");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());

                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(jsonObject1.getString("userName"));

                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        // The raw mobile field is shown. It may be empty when the operator
                        // collects the number through the extra field instead.
                        customer_mobile_no.setText(mobile_number.getText().toString());


                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());

                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(jsonObject1.getString("billdate"));


                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(jsonObject1.getString("dueDate"));


                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        // The sheet shows billAmount as the bill, while the pay field is prefilled
                        // with billnetamount. What is paid is whatever amount_pay holds when the
                        // payment body is built.
                        bill_amount.setText(jsonObject1.getString("billAmount"));

                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);

                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        amount_pay.setText(jsonObject1.getString("billnetamount"));

                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // Back or another cancel re-enables the fetch button. The dismiss() calls
                        // below do not invoke a cancel listener, so the fetch button stays
                        // disabled once a payment is sent.
                        bottomSheetDialog.setOnCancelListener(dialog -> button.setEnabled(true));

                        // When acceptPartPay is true the user may change the amount. When false
                        // the field is disabled, so billnetamount is paid unchanged;
                        // setFocusable(true) does not let a disabled EditText take input.
                        if (jsonObject1.getBoolean("acceptPartPay")) {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);

                        } else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);

                        }

                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The sheet is dismissed before the shared progress dialog
                                // appears, and the amount field can no longer change after this
                                // point.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();

                                String url = jspString + "BBPS/payBill.jsp";
                                RequestQueue requestQueue = JsonPost.screenQueue(PipedGas.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            String id;
                                            // Only a status of "success", in any case, carries an
                                            // oprID. Other statuses pass "NA" while still
                                            // forwarding the server's status and message to the
                                            // result screen.
                                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                                                id = jsonObject.getString("oprID");
                                            } else {
                                                id = "NA";
                                            }
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(PipedGas.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", id);
                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                            // The amount is read again from amount_pay. Because
                                            // the sheet is already dismissed, it equals the value
                                            // getParams sent.
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            // Closing this screen after starting the result screen
                                            // means back from the result does not return to an
                                            // already paid bill.
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            // Neither this path nor the network error re-enables
                                            // the fetch button. The message tells the user to
                                            // check history, because the payment may have been
                                            // processed even though no readable response came
                                            // back.
                                            Toast.makeText(PipedGas.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(PipedGas.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {

                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        // The body identifies the user, operator (spkey), amount,
                                        // account and the billFetchId from the fetch, followed by
                                        // the extra value and location data.
                                        Map<String, String> map = new HashMap<>();

                                        map.put("userID", sessionUserId);
                                        map.put("regID", registrationId);
                                        map.put("service", "Piped Gas");
                                        map.put("spkey", operatorId);
                                        map.put("amount", amount_pay.getText().toString());
                                        map.put("account", consumer_number.getText().toString());
                                        map.put("billFetchId", billFetchId);
                                        // opt1 carries the extra field's text, or "NA" when it is
                                        // empty; opt2 is always "NA".
                                        if (!additional.getText().toString().equalsIgnoreCase("")){
                                            map.put("opt1", additional.getText().toString());
                                        }else {
                                            map.put("opt1","NA");
                                        }                                            map.put("opt2", "NA");
                                        // These three values were read once in onCreate by
                                        // LocationData, not at payment time.
                                        map.put("Transstate", Transstate);
                                        map.put("transZip", postalCode);
                                        map.put("transcity", city);
                                        map.put("systemIP", android_id);

                                        return map;
                                    }
                                };

                                // Volley waits 5 * 60 * 1000 = 300000 ms and does not retry, so
                                // the payment is sent only once.
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, 1.0f));
                                requestQueue.add(stringRequest);
                            }
                        });


                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();


                    } else {

                        // The button is re-enabled before the failure sheet is built, so the user
                        // can retry right after closing it.
                        progressDialog.dismiss();
                        button.setEnabled(true);

                        // The reason is read from message.text. If either key is missing, the
                        // catch below shows a toast instead of the sheet.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                        String msg = jsonObject1.getString("text");

                        // The bill layout is reused with "NA" placeholders and a red FAILED
                        // status, plus the server's reason.
                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PipedGas.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String imageUrl = "https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png";
                        Picasso.get().load(imageUrl).into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Piped Gas Payments");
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
                        MaterialTextView reason = bottomSheetDialog.findViewById(R.id.reason);
                        reason.setText(msg);

                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));


                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // The bottom button is relabelled Cancel and only closes the sheet. The
                        // fetch button was already re-enabled above.
                        recharge_details_button.setText("Cancel");

                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();

                            }
                        });


                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();


                    }


                    // Runs after both branches. Each branch has already dismissed the dialog, and
                    // dismissing a dialog that is not showing has no effect.
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(PipedGas.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(PipedGas.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {

            // Volley calls getParams when it builds the request body, so these values are taken
            // from the fields at send time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();

                map.put("oprid", operatorId);
                map.put("account", consumer_number.getText().toString());
                map.put("userid", sessionUserId);
                map.put("systemIP", android_id);
                // cust_mbl falls back to the extra field. With mobile empty and extra "9876543210"
                // (ad1 "Mobile Number"), both cust_mbl and opt1 are "9876543210".
                if (!mobile_number.getText().toString().equalsIgnoreCase("")){
                    map.put("cust_mbl", mobile_number.getText().toString());

                }else {
                    map.put("cust_mbl", ""+additional.getText().toString());
                }

                if (!additional.getText().toString().equalsIgnoreCase("")){
                    map.put("opt1", ""+additional.getText().toString());
                }else {
                    map.put("opt1","NA");
                }
                // opt2 and opt3 are always "NA" in the fetch.
                map.put("opt2", "NA");
                map.put("opt3", "NA");

                return map;
            }
        };


        // One retry is allowed. With a backoff multiplier of 1.0, Volley's DefaultRetryPolicy adds
        // the current timeout to itself, so the first attempt waits up to 300000 ms and the retry
        // up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        requestQueue.add(stringRequest);


    }


    /**
     * Values from the user_details preferences, read once. The user identity sent in every request
     * comes from here.
     */
    private void sessionData() {
        SharedPreferences preferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = preferences.getString("userID", "");
        registrationId = preferences.getString("regID", "");

    }

    /**
     * ANDROID_ID comes from the secure settings provider and is sent as systemIP; brand and model
     * are only stored.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        model = Build.MODEL;
        brand = Build.BRAND;

    }

    /**
     * On every touch event, including moves, the soft keyboard is hidden whenever some view has
     * focus. Dispatch then continues normally, so taps still reach their views.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Posts to the operator list endpoint with the encoded category as a query parameter and
     * appends each operator's state to stateList123 for the state picker. Errors are only logged,
     * after which the picker offers just "Pan India".
     */
    private void listSlideImage () {


        // Only stateList is cleared here, and the picker rebuilds it anyway. stateList123, which
        // the response fills, starts empty because onCreate calls this once.
        stateList.clear();

        // Unlike the fetch and payment requests, this one uses a new Volley queue created for this
        // call.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = jspString + "BBPS/getOperator.jsp?catageory="+op;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i=0;i<jsonArray.length();i++)
                    {

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // One entry is added per operator, so a state with three operators appears
                        // three times; the picker removes duplicates.
                        stateList123.add(jsonObject1.getString("state"));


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

        // Same timeout and single retry as the bill fetch: up to 300000 ms, then 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,1,1.0f));
        queue.add(request);
    }
    /**
     * Reads city, postal code and state from the Location_Info preferences for the payment params.
     */
    private void LocationData() {
        SharedPreferences preferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = preferences.getString("city", "");
        postalCode = preferences.getString("postalCode", "");
        Transstate = preferences.getString("state", "");

    }

    /**
     * Pays the typed amount without a bill fetch and, when the response can be read, opens the
     * result screen. No bill reference is sent, and the result screen gets "NA" as the customer
     * name.
     */
    private void payBillDirect() {

        progressDialog.show();

        String url = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(PipedGas.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String id;
                    // Same rule as the fetched-bill payment: only a "success" status yields an
                    // oprID; otherwise "NA" is sent with the server's status and message.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")){
                        id = jsonObject.getString("oprID");
                    }
                    else
                    {
                        id = "NA";
                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(PipedGas.this, FinishElectricityBill.class);
                    intent.putExtra("status",jsonObject.getString("status"));
                    intent.putExtra("oprID",id);
                    intent.putExtra("msg",""+jsonObject.getString("msg"));
                    // The amount passed on is the typed field, the same text getParams sent.
                    intent.putExtra("amount",amount.getText().toString());
                    intent.putExtra("operatorName",operatorName);
                    intent.putExtra("operatorId",operatorId);
                    intent.putExtra("account_number",consumer_number.getText().toString());
                    // Mirrors the custMbl rule in getParams: the mobile field when filled,
                    // otherwise the extra field.
                    intent.putExtra("mobile_number",!mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    intent.putExtra("customer_name","NA");
                    startActivity(intent);
                    finish();



                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    // As with the fetched-bill payment, an unreadable response leaves the outcome
                    // unknown, so the user is sent to check history rather than pay again.
                    Toast.makeText(PipedGas.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(PipedGas.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();

                // This endpoint names the customer number custMbl, unlike cust_mbl in the fetch
                // request.
                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                map.put("spkey",operatorId);
                map.put("amount",amount.getText().toString());
                map.put("account",consumer_number.getText().toString());
                if (!mobile_number.getText().toString().equalsIgnoreCase("")){
                    map.put("custMbl", mobile_number.getText().toString());
                }else {
                    map.put("custMbl", additional.getText().toString());
                }
                // opt1 is the extra field or "NA", and opt2 is always "NA"; deviceInfo is always
                // "NA" on this path.
                if (!additional.getText().toString().equalsIgnoreCase("")){
                    map.put("opt1", additional.getText().toString());

                }else {
                    map.put("opt1", "NA");
                }                    map.put("opt2", "NA");
                map.put("deviceInfo", "NA");
                map.put("Transstate",Transstate);
                map.put("transZip", postalCode);
                map.put("transcity", city);
                map.put("systemIP", android_id);

                return map;
            }
        };
        // Zero retries, as in the fetched-bill payment, so a slow response cannot lead to a second
        // submission of the direct payment.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, 1.0f));
        requestQueue.add(stringRequest);

    }

    // Indian mobile number, optionally prefixed with +91 / 91 / 0
    public boolean checkForMobile() {

        // Validates the mobile field's text and, on failure, also sets the error on that field;
        // the button handler relies on this to show the message.
        String value = mobile_number.getText().toString();

        // "+91-9876543210" matches through "+", "91" and the dash group. "919876543210" matches
        // with an empty 0{0,2} before "91". "09876543210" matches through the lone optional
        // leading 0. "12345" fails: after an optional prefix, a digit 6 to 9 must be followed by
        // exactly nine more digits.
        if (value.matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$"))
            return true;

        mobile_number.setError("Please enter Valid Mobile Number");

        return false;
    }
}
