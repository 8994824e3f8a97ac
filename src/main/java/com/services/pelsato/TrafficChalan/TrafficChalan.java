/*
 * Lets a user look up and pay a traffic challan bill. On start the screen reads the stored session
 * and location values and the device ID, and asks the server for the operator list so it can offer
 * states. The user picks a state in a bottom sheet and an operator in SelectOperatorBBPS. That
 * picker's result, handled in onActivityResult, sets the shared operator fields and decides which
 * inputs are shown. The fetch button then either confirms and calls payBillDirect, or calls
 * fetchBill, whose bill sheet sends the payment. Both payment paths open FinishElectricityBill
 * with the server's status and close this screen.
 */
package com.services.pelsato.TrafficChalan;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold state shared across callbacks. onActivityResult writes the operator fields, and
 * the button handler and the getParams builders read them later. A fetch or payment only sends
 * sensible values once an operator has been picked.
 */
public class TrafficChalan extends AppCompatActivity {

    TextInputLayout consumer_number_layout,mobile_number_layout,amount_layout,additional_layout;
    EditText operator_electricity,consumer_number,selected_state,subdivision,amount,additional,mobile_number;
    Button button;
    Toolbar toolbar;
    /**
     * jspString is the base of every request URL here. sessionUserId and registrationId come from
     * the "user_details" preferences. parameterMain is the label the operator result gives for the
     * account number, used in hints and errors.
     */
    String jspString,phpString,sessionUserId,parameterMain ,registrationId;
    /**
     * op is the URL-encoded category name, used in the operator list query and passed to the
     * operator picker. viewBill chooses between direct payment and bill fetch. additionalLabel
     * decides whether the extra field and the mobile field are shown.
     */
    String state,operatorId,operatorName,category,viewBill,op,additionalLabel;
    StateRecycler mAdapter;
    ProgressDialog progressDialog;
    /**
     * stateList is the list the state sheet shows. It is cleared and rebuilt each time the sheet
     * opens, so it never grows across openings.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<>();
    /**
     * Filled by listSlideImage with one state name per operator in the server response, so names
     * repeat. The state sheet removes the repeats before showing them.
     */
    List<String> stateList123 = new ArrayList<>();
    String android_id;
    String model,brand;
    /**
     * city, postalCode and Transstate are read by LocationData and sent with both payment
     * requests. They come from stored location data, not from the state the user picks on this
     * screen.
     */
    String city,postalCode,Transstate,selection,subStation,subId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_chalan);
        //toolbar
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was just called
        // with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow simply closes this screen, with no result for the
                // caller.
                finish();
            }
        });
        try {
            // URLEncoder turns the space into '+', so op becomes "Traffic+Challan". It is safe to
            // append to the operator list query string. If the exception branch ran, op would stay
            // null and that text would go into the URL instead.
            op = URLEncoder.encode("Traffic Challan","UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The order matters. LocationData and sessionData only read preferences, but
        // listSlideImage builds its URL from jspString and op, so both must be set before it runs,
        // as they are here.
        LocationData();
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        listSlideImage();
        sessionData();
        deviceInfo();
        // One progress dialog is shared by fetchBill and both payment requests. Each response or
        // error path dismisses it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        FloatingActionButton fab = findViewById(R.id.fab);
        // The floating button opens the full services list on top of this screen without closing
        // it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(TrafficChalan.this, AllServices.class);
                startActivity(intent);
            }
        });

        selected_state=findViewById(R.id.selected_state);
        consumer_number=findViewById(R.id.consumer_number);
        consumer_number_layout=findViewById(R.id.consumer_number_layout);
        amount_layout=findViewById(R.id.amount_layout);
        amount=findViewById(R.id.amount);
        additional_layout=findViewById(R.id.additional_layout);
        additional=findViewById(R.id.additional);

        mobile_number=findViewById(R.id.mobile_number);
        mobile_number_layout=findViewById(R.id.mobile_number_layout);

        // Opening the state picker builds a fresh bottom sheet each time from whatever states
        // listSlideImage has collected so far. If that request has not answered yet, or failed,
        // the sheet offers only "Pan India".
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet layout is inflated with a null parent because the BottomSheetDialog
                // supplies the container when setContentView is called.
                View view = getLayoutInflater().inflate(R.layout.select_state_layout,null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TrafficChalan.this,R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view);

                stateList.clear();
                // The local set drops repeated state names. For example, the collected list
                // ["Delhi","Delhi","Kerala"] plus "Pan India" gives three entries.
                Set<String> hashSet = new HashSet<>(stateList123);

                hashSet.add("Pan India");
                List<String> listDataModel = new ArrayList<>();
                listDataModel.addAll(hashSet);
                // Sorting ignores case, so those three come out as "Delhi", "Kerala", "Pan India",
                // and a lower-case "kerala" would still sort between the other two.
                Collections.sort(listDataModel,String.CASE_INSENSITIVE_ORDER);
                for (int j = 0;j<listDataModel.size();j++){
                    stateList.add(new SelectStateData(listDataModel.get(j)));
                }
                RecyclerView state_recycler=bottomSheetDialog.findViewById(R.id.state_recycler);
                state_recycler.setHasFixedSize(true);
                state_recycler.setLayoutManager(new LinearLayoutManager(TrafficChalan.this, RecyclerView.VERTICAL,false));
                mAdapter = new StateRecycler(stateList);
                state_recycler.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Tapping a row copies its text into the state field and closes the sheet. That
                // text is what the operator picker and the button's state check later read.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String data) {
                        selected_state.setText(data);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });

        operator_electricity=findViewById(R.id.operator_electricity);
        // Tapping the operator field opens SelectOperatorBBPS for a result. The state text goes
        // along unchecked, so it may be empty if no state was picked yet.
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TrafficChalan.this, SelectOperatorBBPS.class);
                intent.putExtra("state",selected_state.getText().toString());
                intent.putExtra("op",op);
                // Request code 5 is the value onActivityResult checks. Any other code is ignored
                // there.
                startActivityForResult(intent,5);
            }
        });

        // Colours the mobile number red while it is being edited and black once a valid
        // 10-character number is entered.
        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every change, so each keystroke first turns the text red. Only
                // afterTextChanged can turn it back to black.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The number is checked only when the text is exactly 10 characters. Typing
                // "9876543210" turns it black on the tenth digit. An eleventh character turns it
                // red again and is not rechecked. A valid 13-character "+919876543210" therefore
                // stays red.
                if (s.length() ==10) {
                    if(checkForMobile()){
                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));
                    }else {
                        // checkForMobile already sets this same error on failure, so this call
                        // repeats that message; the colour change is the extra effect.
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));
                    }
                }
            }
        });

        button=findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(view -> {
            // The toast appears only when the mobile number fails the check and the extra field is
            // also empty. For example, an empty mobile field with "9876543210" typed in the extra
            // field passes on to the field checks below. Note that checkForMobile marks the mobile
            // field with an error whenever it fails.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(TrafficChalan.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            }else {
                // The state, operator and account number are checked in that order. The first
                // empty one gets an error and nothing is sent.
                if (!selected_state.getText().toString().equalsIgnoreCase("")){
                    if (!operator_electricity.getText().toString().equalsIgnoreCase("")){
                        if (!consumer_number.getText().toString().equalsIgnoreCase("")){
                            // viewBill is set together with the operator name in onActivityResult.
                            // After a rotation the operator field is restored but viewBill is not,
                            // so the operator is asked for again.
                            if (viewBill == null){
                                operator_electricity.setError("Please Select Operator");
                            }else if (viewBill.equalsIgnoreCase("Not Required")){
                                if (!amount.getText().toString().equalsIgnoreCase("")){

                                    View view1 = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TrafficChalan.this,R.style.BottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(view1);

                                    MaterialTextView amount11 = bottomSheetDialog.findViewById(R.id.amount11);
                                    MaterialTextView mobile_number_details11 = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                                    MaterialTextView operator_name1 = bottomSheetDialog.findViewById(R.id.operator_name1);
                                    MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                                    operator.setText("Bill Details");

                                    CircleImageView circleImageView=bottomSheetDialog.findViewById(R.id.operator_image123);
                                    // Picasso loads the operator icon from a remote image path
                                    // built from operatorId, asynchronously, into the sheet's
                                    // round image.
                                    Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png" ).into(circleImageView);

                                    operator_name1.setText(operatorName);

                                    amount11.setText("₹ "+amount.getText().toString());
                                    // This slot of the confirmation sheet shows the consumer
                                    // number typed on the form.
                                    mobile_number_details11.setText(consumer_number.getText().toString());
                                    Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                                    recharge_details_button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The sheet is dismissed and its button disabled
                                            // before payBillDirect starts. A second tap on the
                                            // same sheet therefore cannot send a second payment
                                            // while the first is running.
                                            bottomSheetDialog.dismiss();
                                            recharge_details_button.setEnabled(false);
                                            payBillDirect();
                                        }
                                    });
                                    ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
                                    // With outside touches ignored, the sheet closes only through
                                    // the close icon, the confirm button or the back key.
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bottomSheetDialog.dismiss();
                                        }
                                    });
                                    bottomSheetDialog.show();

                                }else {
                                    amount.setError("Please Enter amount");
                                }
                            }else {
                                // The fetch button stays disabled during the request. In fetchBill
                                // it is turned back on when the server answers with status false,
                                // when the fetch fails or its response cannot be read, or when
                                // the bill sheet is cancelled.
                                button.setEnabled(false);
                                fetchBill();
                            }
                        }else {
                            consumer_number.setError("Please enter  "+parameterMain);
                        }
                    }else {
                        operator_electricity.setError("Please Select Operator");
                    }
                }else {
                    selected_state.setError("Please Select State");
                }
            }
        });

        //bottomNavigationView
        BottomNavigationView bottomNavigationView=findViewById(R.id.bottomNavigationView);
        // Handles the four bottom navigation items. Every branch returns true, so each tapped item
        // is shown as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.dashboard:
                        // Opens the package screen on top of this one.
                        Intent intent=new Intent(TrafficChalan.this, PacakgeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.help:
                        // Opens the support chat page in an external browser or any app that
                        // handles the link.
                        Intent intent1=new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://tawk.to/chat/PROPERTY_ID/WIDGET_ID"));
                        startActivity(intent1);
                        break;
                    case R.id.commercial:

                        // Builds the commercial menu sheet. Each card closes the sheet first and
                        // then opens its own commercial screen, leaving this screen in the back
                        // stack.
                        View view1 = getLayoutInflater().inflate(R.layout.my_commercial_dialog,(RelativeLayout) findViewById(R.id.relative_bottom));
                        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(TrafficChalan.this,R.style.BottomSheetDialogTheme);
                        bottomSheetDialog1.setContentView(view1);
                        CardView card = bottomSheetDialog1.findViewById(R.id.card);
                        CardView card1 =bottomSheetDialog1.findViewById(R.id.card1);
                        CardView card2 =bottomSheetDialog1.findViewById(R.id.card2);
                        CardView card3 =bottomSheetDialog1.findViewById(R.id.card3);
                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this,DmtCommercialActivity.class);
                                startActivity(intent2);
                            }
                        });
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this,CommercialActivity.class);
                                startActivity(intent2);
                            }
                        });
                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, AepsCommercial.class);
                                startActivity(intent2);
                            }
                        });
                        CardView card_upi =bottomSheetDialog1.findViewById(R.id.card_upi);
                        card_upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, UpiCommercial.class);
                                startActivity(intent2);
                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, InstantCommerciall.class);
                                startActivity(intent2);
                            }
                        });
                        CardView card4 =bottomSheetDialog1.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, AepsSettlementCommercial.class);
                                startActivity(intent2);
                            }
                        });
                        CardView card5 =bottomSheetDialog1.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, BBPSCommercial.class);
                                startActivity(intent2);
                            }
                        });
                        CardView card6 =bottomSheetDialog1.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, LicCommercial.class);
                                startActivity(intent2);
                            }
                        });
                        CardView fino_commercial =bottomSheetDialog1.findViewById(R.id.fino_commercial);
                        fino_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2=new Intent(TrafficChalan.this, CommercialFino.class);
                                startActivity(intent2);
                            }
                        });
                        ImageView imageView1 = bottomSheetDialog1.findViewById(R.id.wallet_image);
                        imageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                            }
                        });
                        bottomSheetDialog1.show();
                        break;
                    case R.id.home:
                        Intent intent3=new Intent(TrafficChalan.this, MainActivity.class);
                        startActivity(intent3);
                        // startActivity comes first so MainActivity is launched. finishAffinity
                        // then closes this activity and the ones below it in the task that share
                        // its affinity.
                        TrafficChalan.this.finishAffinity();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the operator picker (request 5) is handled. Backing out of
        // the picker leaves the previous operator values in place.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {

            // These extras fill the shared fields that the button handler, fetchBill and
            // payBillDirect read later. Choosing a new operator replaces all of them together.
            operatorName=data.getStringExtra("OperatorName");
            category=data.getStringExtra("Category");
            viewBill=data.getStringExtra("ViewBill");
            parameterMain=data.getStringExtra("parameter_main");
            operatorId=data.getStringExtra("OperatorID");
            state=data.getStringExtra("state");
            additionalLabel=data.getStringExtra("ad1");

            operator_electricity.setText(operatorName);
            // The account hint follows the operator. A parameter_main of "Challan Number" gives
            // the hint "Enter Challan Number", and the empty-field error reuses the same label.
            consumer_number_layout.setHint("Enter "+parameterMain);

            // There are three layouts. "NA" hides and clears the extra field, so it is sent as
            // "NA". "Mobile Number" hides the mobile field and uses the extra field for the
            // number. Any other label shows both fields. If the extra is absent, the previous
            // operator's layout stays as it was.
            if (additionalLabel != null){
                if (additionalLabel.equalsIgnoreCase("NA")){
                    // Clearing matters because the request builders send any non-empty extra text
                    // as opt1. A value left over from an earlier operator would otherwise still be
                    // sent.
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);
                }else {
                    if (additionalLabel.equalsIgnoreCase("Mobile Number")){
                        mobile_number_layout.setVisibility(View.GONE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint(additionalLabel);
                    }else {
                        mobile_number_layout.setVisibility(View.VISIBLE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint(additionalLabel);
                    }
                }
            }

            // "Not Required" shows the amount field for direct payment. Otherwise the field is
            // hidden and the amount comes from the fetched bill instead.
            if (viewBill.equalsIgnoreCase("Not Required")){
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");
            }else {
                amount_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the account details to the bill fetch endpoint. On status true it shows the bill in a
     * sheet whose pay button posts the payment. On status false it shows a failure sheet with the
     * server's reason.
     */
    private void fetchBill() {
        progressDialog.show();
        String url = jspString +"BBPS/fetchBill.jsp";
        RequestQueue requestQueue= JsonPost.screenQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // The fetch response carries status as a JSON boolean, while the payment
                    // responses carry it as a string that is compared with "success".
                    if ((jsonObject.getBoolean("status"))){
                        progressDialog.dismiss();
                        // The "data" object must hold billFetchId, userName, billdate, dueDate,
                        // billAmount, billnetamount and acceptPartPay. If any key is missing,
                        // getString or getBoolean throws and the catch below re-enables the button
                        // and shows a toast.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");

                        View view1 = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TrafficChalan.this,R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view1);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png" ).into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Traffic Challan");

                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(jsonObject2.getString("billFetchId"));
                        // The fetch ID is kept in a local variable so the payment request built
                        // below can send it back as billFetchId.
                        String bill_fetchId=jsonObject2.getString("billFetchId");

                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(jsonObject2.getString("userName"));
                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());

                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(jsonObject2.getString("billdate"));
                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(jsonObject2.getString("dueDate"));

                        LinearLayout bill_amount_layout=bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(jsonObject2.getString("billAmount"));

                        TextInputLayout amount_pay_layout=bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        // The pay field is pre-filled with the net amount. The payment sends
                        // whatever the field holds when the pay button is tapped.
                        amount_pay.setText(jsonObject2.getString("billnetamount"));

                        Button payBill_Button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // When acceptPartPay is true the amount can be edited, allowing part
                        // payment. When false the field is disabled, so the pre-filled net amount
                        // is what gets paid.
                        if ((jsonObject2.getBoolean("acceptPartPay"))){
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        }else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }

                        // Sends the payment for the fetched bill with the fetch ID, the amount
                        // from the sheet and the stored location data. It then hands the server's
                        // answer to FinishElectricityBill.
                        payBill_Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dismiss() does not fire the cancel listener set below. So once
                                // payment starts, the fetch button stays disabled and another
                                // fetch cannot be started from this screen.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                String url = jspString +"BBPS/payBill.jsp";
                                RequestQueue requestQueue= JsonPost.screenQueue(TrafficChalan.this);
                                StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject=new JSONObject(response);
                                            String oprid;
                                            // Only a "success" status has an oprID to read. Any
                                            // other status records "NA" but still goes to the
                                            // finish screen with that status and the server's
                                            // message.
                                            if ((jsonObject.getString("status").equalsIgnoreCase("success"))){
                                                oprid=jsonObject.getString("oprID");
                                            }else {
                                                oprid="NA";
                                            }
                                            progressDialog.dismiss();
                                            Intent intent=new Intent(TrafficChalan.this, FinishElectricityBill.class);
                                            intent.putExtra("status",jsonObject.getString("status"));
                                            intent.putExtra("oprID",oprid);
                                            intent.putExtra("msg",""+jsonObject.getString("msg"));
                                            // The amount is read from the bill sheet's field, not
                                            // from the form's amount field, which is hidden in
                                            // this flow.
                                            intent.putExtra("amount",amount_pay.getText().toString());
                                            intent.putExtra("operatorName",operatorName);
                                            intent.putExtra("operatorId",operatorId);
                                            intent.putExtra("account_number",account_number.getText().toString());
                                            intent.putExtra("mobile_number",customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name",customer_name.getText().toString());
                                            startActivity(intent);
                                            // Closing this screen keeps the back key from
                                            // returning to a form whose bill was just paid.
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(TrafficChalan.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(TrafficChalan.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                })
                                {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String,String> params=new HashMap<String, String>();
                                        params.put("userID",sessionUserId);
                                        params.put("regID",registrationId);
                                        params.put("service","Traffic Challan");
                                        params.put("spkey",operatorId);
                                        params.put("amount",amount_pay.getText().toString());
                                        params.put("account",consumer_number.getText().toString());
                                        params.put("billFetchId",bill_fetchId);
                                        if (!additional.getText().toString().equalsIgnoreCase("")){
                                            params.put("opt1",additional.getText().toString());
                                        }else {
                                            params.put("opt1","NA");
                                        }
                                        params.put("opt2","NA");
                                        params.put("Transstate", Transstate);
                                        params.put("transZip", postalCode);
                                        params.put("transcity", city);
                                        params.put("systemIP", android_id);
                                        return params;
                                    }
                                };
                                // 300000 ms is the timeout of the only attempt. With a retry count
                                // of 0, a timed-out payment is not sent again, so the payment is
                                // sent only once.
                                int socketTimeout = 300000; // 5 minutes
                                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                                        0,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                                stringRequest.setRetryPolicy(policy);
                                requestQueue.add(stringRequest);
                            }
                        });
                        // Cancelling through the back key re-enables the fetch button so the user
                        // can edit the form and fetch again. The outside-touch setting below stops
                        // taps outside the sheet from doing the same.
                        bottomSheetDialog.setOnCancelListener(dialog -> TrafficChalan.this.button.setEnabled(true));
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    }else {
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        JSONObject jsonObject1=jsonObject.getJSONObject("message");
                        String reason=jsonObject1.getString("text");

                        // The failure sheet reuses the bill layout. Fields the fetch could not
                        // supply show "NA", and the reason and status rows, hidden in the layout,
                        // are made visible.
                        View view1 = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(TrafficChalan.this,R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view1);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png" ).into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Traffic Challan");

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
                        LinearLayout reason_layout=bottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason123 = bottomSheetDialog.findViewById(R.id.reason);
                        reason123.setText(reason);

                        LinearLayout bill_status_layout=bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));

                        Button payBill_Button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // Relabelled "Cancel", this button only closes the sheet, and the fetch
                        // button was already re-enabled above.
                        payBill_Button.setText("Cancel");
                        payBill_Button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    }
                    // Both branches have already dismissed the dialog, so this call has no further
                    // effect on those paths.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(TrafficChalan.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(TrafficChalan.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // When the mobile field is empty, cust_mbl takes the extra field. For example,
                // with the "Mobile Number" label the mobile field is hidden. Typing "9876543210"
                // in the extra field then sends it as both cust_mbl and opt1.
                Map<String,String> params=new HashMap<String, String>();
                params.put("oprid",operatorId);
                params.put("account",consumer_number.getText().toString());
                params.put("userid",sessionUserId);
                params.put("systemIP",android_id);
                if (!mobile_number.getText().toString().equalsIgnoreCase("")){
                    params.put("cust_mbl",mobile_number.getText().toString());
                }else {
                    params.put("cust_mbl",""+additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")){
                    params.put("opt1",""+additional.getText().toString());
                }else {
                    params.put("opt1","NA");
                }
                params.put("opt2","NA");
                params.put("opt3","NA");
                return params;
            }
        };
        // The fetch keeps the library's default retry count. Unlike the two payment requests, a
        // timed-out fetch can be sent again.
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the stored session. Missing keys give empty strings, which are sent unchanged as
     * userid, userID and regID.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences=getSharedPreferences("user_details",MODE_PRIVATE);
        sessionUserId=sharedPreferences.getString("userID","");
        registrationId=sharedPreferences.getString("regID","");
    }
    void deviceInfo(){
        // ANDROID_ID is what the requests send under the key systemIP.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }
    /**
     * Any touch while a view has focus hides the soft keyboard, even a touch on the focused field
     * itself. The event is then passed on as usual, so clicks still work.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks the server for the operators of this category and collects each one's state name into
     * stateList123 for the state sheet. The response is read asynchronously, after onCreate has
     * returned.
     */
    private void listSlideImage() {

        // stateList is cleared here, but the state sheet clears and rebuilds it anyway each time
        // it opens.
        stateList.clear();
        RequestQueue requestQueue= JsonPost.screenQueue(this);
        // op must already be encoded and set, since it is appended straight into the query string.
        String imageURL = jspString+"BBPS/getOperator.jsp?catageory="+op;
        StringRequest request = new StringRequest(Request.Method.POST, imageURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("data");
                    // Each entry must have a "state" key. A missing key throws and ends the loop,
                    // but the names already added stay in the list.
                    for (int i =0; i<jsonArray.length(); i++){
                        JSONObject object1 = jsonArray.getJSONObject(i);
                        stateList123.add(object1.getString("state"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, so the state sheet then offers just "Pan
                // India".
                error.printStackTrace();
            }
        });
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    /**
     * Reads the stored location. Missing keys give empty strings, which both payment requests send
     * as Transstate, transZip and transcity.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences=getSharedPreferences("Location_Info",MODE_PRIVATE);
        city=sharedPreferences.getString("city","");
        postalCode=sharedPreferences.getString("postalCode","");
        Transstate=sharedPreferences.getString("state","");
    }

    /**
     * Sends a payment without a bill fetch, using the amount typed on the form. It then opens
     * FinishElectricityBill with the server's answer, just as the bill sheet's payment does.
     */
    private void payBillDirect() {
        progressDialog.show();
        String url = jspString +"BBPS/paybillDirect.jsp";
        RequestQueue requestQueue= JsonPost.screenQueue(this);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String oprid;
                    // As in the fetched-bill payment, only "success" has an oprID to read. Every
                    // readable response goes on to the finish screen whatever its status.
                    if ((jsonObject.getString("status").equalsIgnoreCase("success"))){
                        oprid=jsonObject.getString("oprID");
                    }else {
                        oprid="NA";
                    }
                    progressDialog.dismiss();
                    Intent intent=new Intent(TrafficChalan.this, FinishElectricityBill.class);
                    intent.putExtra("status",jsonObject.getString("status"));
                    intent.putExtra("oprID",oprid);
                    intent.putExtra("msg",""+jsonObject.getString("msg"));
                    intent.putExtra("amount",amount.getText().toString() );
                    intent.putExtra("operatorName",operatorName);
                    intent.putExtra("operatorId",operatorId);
                    intent.putExtra("account_number",consumer_number.getText().toString());
                    // The finish screen gets the mobile number, or the extra field when the mobile
                    // field is empty. This matches the custMbl value sent below.
                    intent.putExtra("mobile_number",!mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No bill was fetched, so there is no customer name to show.
                    intent.putExtra("customer_name","NA");
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(TrafficChalan.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(TrafficChalan.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                // Like the fetch request, custMbl falls back to the extra field and an empty extra
                // field goes as opt1 "NA". Here the amount comes from the form's own amount field.
                Map<String,String> params=new HashMap<String, String>();
                params.put("userID",sessionUserId);
                params.put("regID",registrationId);
                params.put("spkey",operatorId);
                params.put("amount",amount.getText().toString());
                params.put("account",consumer_number.getText().toString());
                if (!mobile_number.getText().toString().equalsIgnoreCase("")){
                    params.put("custMbl",mobile_number.getText().toString());
                }else {
                    params.put("custMbl",additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")){
                    params.put("opt1",additional.getText().toString());
                }else {
                    params.put("opt1","NA");
                }
                params.put("opt2","NA");
                params.put("deviceInfo","NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);
                return params;
            }
        };
        // With a retry count of 0, as for the other payment, a timed-out direct payment is sent
        // only once.
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }
    public  boolean checkForMobile() {
        // The pattern accepts an optional "+91", "91", "091" or "0091" prefix, with an optional
        // hyphen that may have spaces around it, or a single leading 0. It must then see ten
        // digits starting with 6 to 9. "9876543210", "+91-9876543210" and "09876543210" match;
        // "5876543210" does not.
        String regex = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        if (mobile_number.getText().toString().matches(regex)){
            return true;
        }else{
            // Each failed check, including one with an empty field, also sets the error on the
            // mobile field, whether or not that field is visible.
            mobile_number.setError("Please enter Valid Mobile Number");
        }
        return false;
    }
}
