/*
 * Runs the insurance bill payment screen: the user picks a state and an operator, enters an
 * account number and contact details, and then either pays a typed amount directly or fetches a
 * bill first and pays from it. onCreate reads location, session and device values into fields and
 * starts an asynchronous load of state names for the URL-encoded category held in op, and the
 * state sheet later deduplicates and sorts those names. The operator picker returns through
 * onActivityResult, which stores viewBill, ad1 and the operator fields that decide which inputs
 * are visible and which path the fetch button takes. When viewBill is "Not Required", a
 * confirmation sheet leads to payBillDirect; otherwise fetchBill shows the bill in a sheet whose
 * pay button posts the payment with the returned billFetchId. When a payment response parses, both
 * payment paths open FinishElectricityBill with the outcome and close this screen, while the
 * bottom navigation and the floating button open other screens.
 */
package com.services.pelsato.Insurance;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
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
 * Shared state lives in fields: the operator choice stored by onActivityResult, the session and
 * location strings read in onCreate, and the input views. Request bodies are built from these
 * fields in getParams, which Volley calls when it sends the request, not when the request is
 * created.
 */
public class InsuranceActivity extends AppCompatActivity {
    /**
     * selected_state and operator_electricity are not typed into; clicking them opens a picker,
     * and their text is the chosen value that the fetch button checks for emptiness.
     */
    EditText selected_state,consumer_number,additional,amount,mobile_number,operator_electricity,subdivision;
    /**
     * viewBill stays null until the operator picker returns a result, and the fetch button treats
     * null as "no operator chosen". city, postalCode and Transstate come from LocationData,
     * sessionUserId and registrationId from sessionData, and android_id from deviceInfo.
     */
    String selection,city,operatorId,registrationId,ad1,sessionUserId,android_id,postalCode,subId,subStation,state,Transstate,operatorName,viewBill,parameterMain,op = null,category;
    /**
     * jspString is the base that every request URL in this class is appended to, so it must be set
     * before listSlideImage runs.
     */
    String phpString, jspString,brand,model;
    /**
     * One progress dialog is shared by the fetch and both payment requests; each response or error
     * handler dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Rows shown in the state sheet, rebuilt from stateList123 each time the sheet opens.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    /**
     * Raw state names appended by the listSlideImage response, repeats included. If the sheet
     * opens before that response arrives, or the request fails, the sheet lists only "Pan India".
     */
    List<String> stateList123 = new ArrayList<>();
    StateRecycler mAdapter;
    Toolbar toolbar;
    HashSet<SelectStateData> hashSet = new HashSet<>();
    TextInputLayout consumer_number_layout,amount_layout,mobile_number_layout,additional_layout;
    Button button;
    /**
     * Set-up order matters: location values, op and the base URLs are read before listSlideImage
     * is called, because its URL is built from jspString and op. Session and device values are
     * read next, before any user action can start a fetch or payment request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's back arrow closes this screen instead of going up to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Location values are read once here and sent later as Transstate, transZip and transcity
        // in both payment requests.
        LocationData();
        try {
            // The plain word "Insurance" encodes to the same text. op is used as the category
            // query value in listSlideImage and is passed to the operator picker. If encoding
            // throws, op keeps its initial null.
            op = URLEncoder.encode("Insurance", "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        PhpValue phpValue= new PhpValue();
        phpString = phpValue.stringFromPhp();

        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();

        // Starts the asynchronous state-name request; the call returns at once and stateList123
        // fills later.
        listSlideImage();
        sessionData();
        deviceInfo();
        progressDialog = new ProgressDialog(InsuranceActivity.this);
        progressDialog.setMessage("Processing...");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(InsuranceActivity.this, AllServices.class);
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

        // Builds a fresh bottom sheet and adapter on each click, so the list reflects whatever
        // state names have arrived by then.
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View bottomSheetView = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(InsuranceActivity.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(bottomSheetView);

                // Clearing first keeps a second opening of the sheet from appending the same rows
                // again.
                stateList.clear();
                // The HashSet drops exact repeats from the server list, and "Pan India" is added
                // as an extra choice. Names that differ only in case stay separate, for example
                // "Bihar" and "bihar" both remain.
                Set<String> set = new HashSet<>(stateList123);
                set.add("Pan India");

                List<String> entries=new ArrayList<>();
                entries.addAll(set);
                // The set has no order, so the names are sorted ignoring case. Example: {"Pan
                // India", "delhi", "Assam"} becomes Assam, delhi, Pan India.
                Collections.sort(entries, String.CASE_INSENSITIVE_ORDER);


                for (int i = 0; i < entries.size(); i++) {
                    String getState = entries.get(i);
                    stateList.add(new SelectStateData(getState));
                }

                RecyclerView stateRecycler = bottomSheetDialog.findViewById(R.id.state_recycler);
                stateRecycler.setHasFixedSize(true);
                stateRecycler.setLayoutManager(new LinearLayoutManager(InsuranceActivity.this, LinearLayoutManager.VERTICAL, false));

                mAdapter = new StateRecycler(stateList);
                stateRecycler.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                // Picking a row writes the state name into the field and closes the sheet; the
                // state is read from the field later, not from the adapter.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String state) {
                        selected_state.setText(state);
                        bottomSheetDialog.dismiss();
                    }
                });

                bottomSheetDialog.show();
            }
        });

        operator_electricity = findViewById(R.id.operator_electricity);
        // Opens the operator picker with the current state text, which may be empty, and op.
        // Request code 5 is the value onActivityResult checks before reading the result.
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InsuranceActivity.this,SelectOperatorBBPS.class);
                intent.putExtra("state",selected_state.getText().toString());
                intent.putExtra("op",op);
                startActivityForResult(intent,5);
            }
        });


        // Every edit first turns the text to the error colour, and afterTextChanged checks the
        // number only when the length is exactly 10. Text of any other length, such as a prefixed
        // "+91-9876543210", keeps the error colour, although the fetch button still validates it
        // with checkForMobile.
        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 10) {
                    // checkForMobile also sets the same error message on failure, so the error is
                    // set twice on that path.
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

        button = findViewById(R.id.button_fetch_bill);
        // Validation runs in steps: a contact check, then the required fields, then the operator's
        // bill type chooses between the direct-pay sheet and fetchBill.
        button.setOnClickListener(view -> {
            // The toast appears only when the mobile number is invalid and the additional field is
            // empty. A filled additional field lets the flow continue even with a bad mobile
            // number, though checkForMobile still marks the mobile field with its error.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            } else {
               // State, operator and account number must all be non-empty. Otherwise the else-if
               // chain marks only the first empty one, in the order state, operator, account
               // number.
               if(!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && !consumer_number.getText().toString().equalsIgnoreCase(""))
               {
                   // The operator text can be non-empty while viewBill is still null only if no
                   // picker result has been stored, so this asks for an operator again.
                   if (viewBill == null){
                       operator_electricity.setError("Please Select Operator");
                   }else if (viewBill.equalsIgnoreCase("Not Required")){
                       if(!amount.getText().toString().equalsIgnoreCase(""))
                       {
                           View bottomSheetView = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                           final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(InsuranceActivity.this, R.style.BottomSheetDialogTheme);
                           bottomSheetDialog.setContentView(bottomSheetView);

                           MaterialTextView amount11 = bottomSheetDialog.findViewById(R.id.amount11);
                           MaterialTextView mobile_number_details11 = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                           MaterialTextView operator_name = bottomSheetDialog.findViewById(R.id.operator_name1);
                           MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                           operator.setText("Bill Details");
                           CircleImageView operator_image123 = bottomSheetDialog.findViewById(R.id.operator_image123);
                           // The operator icon URL is built from operatorId, for example
                           // operatorId "12" loads ".../op12.png" into the circle image.
                           Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op"+operatorId+".png").into(operator_image123);
                           operator_name.setText(operatorName);
                           amount11.setText("₹ " + amount.getText().toString());
                           mobile_number_details11.setText(consumer_number.getText().toString());
                           Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                           recharge_details_button.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   bottomSheetDialog.dismiss();
                                   // The sheet is dismissed before its button is disabled. Each
                                   // click on the fetch button inflates a new sheet, so the
                                   // disabled button is not reused.
                                   recharge_details_button.setEnabled(false);
                                   payBillDirect();
                               }
                           });
                           ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                           // Taps outside do not close the confirmation sheet; it closes through
                           // wallet_image or by confirming.
                           bottomSheetDialog.setCanceledOnTouchOutside(false);
                           wallet_image.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   bottomSheetDialog.dismiss();
                               }
                           });
                           bottomSheetDialog.show();
                       }
                       else
                       {
                           amount.setError("Please Enter amount");
                       }

                   }else{
                       // The fetch button stays disabled while the request runs. Only the
                       // failed-fetch path in fetchBill and a cancelled bill sheet enable it
                       // again.
                       button.setEnabled(false);
                       fetchBill();
                   }
               }
               else if(selected_state.getText().toString().equalsIgnoreCase(""))
               {
                   selected_state.setError("Please Select State");
               }
               else if(operator_electricity.getText().toString().equalsIgnoreCase(""))
               {
                   operator_electricity.setError("Please Select Operator");
               }
               else if(consumer_number.getText().toString().equalsIgnoreCase(""))
               {
                   // The message uses the parameter name that the operator picker returned,
                   // matching the hint set in onActivityResult.
                   consumer_number.setError("Please enter  " + parameterMain);
               }
            }

        });
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);

        // Each bottom item starts another screen. Only the commercial item stays on this screen,
        // and it shows a sheet of commercial screens.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.commercial:

                        // Each card on this sheet dismisses the sheet before starting its screen,
                        // so the sheet is gone when the user comes back.
                        View bottomSheetView = getLayoutInflater().inflate(R.layout.my_commercial_dialog, findViewById(R.id.relative_bottom));

                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(InsuranceActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheetView);
                        CardView card = bottomSheetDialog.findViewById(R.id.card);
                        CardView card1 = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card2 = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog.findViewById(R.id.card3);
                        CardView card_upi = bottomSheetDialog.findViewById(R.id.card_upi);
                        CardView fino_commercial = bottomSheetDialog.findViewById(R.id.fino_commercial);

                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });

                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });

                        card_upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });

                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });

                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });

                        CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });


                        CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });

                        fino_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(InsuranceActivity.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });

                        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        bottomSheetDialog.show();

                        break;


                    case R.id.dashboard:
                        Intent intent1 = new Intent(InsuranceActivity.this, PacakgeActivity.class);
                        startActivity(intent1);

                        break;

                    case R.id.home:
                        Intent intent2 = new Intent(InsuranceActivity.this, MainActivity.class);
                        startActivity(intent2);
                        // finishAffinity closes this screen and the activities below it in the
                        // task, leaving MainActivity as the screen the user is on.
                        finishAffinity();
                        break;

                    case R.id.help:
                        // Opens the help chat page in whatever app handles a web link.
                        Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent3);

                        break;
                }
                // Returning true marks the tapped item as selected for every case, including ids
                // not listed in the switch.
                return true;
            }
        });
    }

    /**
     * Only request code 5 with RESULT_OK is handled, so a cancelled picker leaves the earlier
     * operator choice and its field settings in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 5 && resultCode == RESULT_OK)
        {
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1 = data.getStringExtra("ad1");

            // The account field's hint names the parameter the operator expects, for example
            // "Enter Policy Number" when parameter_main is "Policy Number".
            operator_electricity.setText(operatorName);
            consumer_number_layout.setHint("Enter "+parameterMain);

            // ad1 decides the extra input. "NA" hides the additional field and clears its text, so
            // old text is not sent later as opt1 or as the fallback mobile number. "Mobile Number"
            // hides the mobile field and uses the additional field for the number. Any other label
            // shows both fields with ad1 as the hint. A null ad1 leaves visibility as it was.
            if(ad1!= null)
            {
                if(ad1.equalsIgnoreCase("NA"))
                {
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);
                }else if(ad1.equalsIgnoreCase("Mobile Number")){
                    mobile_number_layout.setVisibility(View.GONE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }
                else
                {
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }
            }



            // The amount field is shown only for operators without a bill fetch. For the others,
            // the amount comes from the fetched bill's billnetamount inside the bill sheet.
            if(viewBill.equalsIgnoreCase("Not Required"))
            {
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");
            }
            else
            {
                amount_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the account and contact values to fetchBill.jsp. A true "status" opens a bill sheet
     * built from the "data" object, whose pay button posts payBill.jsp. A false status shows a
     * failed sheet with message.text and enables the fetch button again.
     */
    private void fetchBill() {
        progressDialog.show();
        String url = jspString+"BBPS/fetchBill.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be a JSON object with a boolean "status"; a parse error or
                    // a missing key lands in the catch at the end of this listener.
                    JSONObject obj1 = new JSONObject(response);
                    boolean status = obj1.getBoolean("status");
                    if(status) {
                        progressDialog.dismiss();
                        JSONObject obj = obj1.getJSONObject("data");

                        View bottomSheetView = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(InsuranceActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheetView);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);

                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Insurance Payments");
                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(obj.getString("billFetchId"));
                        // Kept as a local so the pay request's getParams can send the same
                        // billFetchId, which ties the payment to this fetched bill.
                        String bill_fetchId = obj.getString("billFetchId");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(obj.getString("userName"));
                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());
                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(obj.getString("billdate"));
                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(obj.getString("dueDate"));
                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(obj.getString("billAmount"));

                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);

                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        // The payable field starts at billnetamount, while billAmount is shown
                        // above it for display only.
                        amount_pay.setText(obj.getString("billnetamount"));

                        Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // acceptPartPay decides whether the user may edit the payable amount. When
                        // it is false the field is disabled, so the net amount is sent unchanged.
                        Boolean partial_pay = obj.getBoolean("acceptPartPay");
                        if(partial_pay)
                        {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        }
                        else
                        {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dismiss() does not fire the sheet's cancel listener, so the
                                // fetch button stays disabled while the payment request runs and
                                // after the screen finishes.
                                bottomSheetDialog.dismiss();

                                progressDialog.show();
                                String url = jspString+"BBPS/payBill.jsp";
                                RequestQueue requestQueue = JsonPost.screenQueue(InsuranceActivity.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);

                                            // oprID is read only when status equals "success"
                                            // ignoring case. Any other status still opens the
                                            // finish screen, with oprID "NA" and the server's
                                            // status and msg.
                                            String oprId = "NA";
                                            if(jsonObject.getString("status").equalsIgnoreCase("success"))
                                            {
                                                oprId = jsonObject.getString("oprID");
                                            }

                                            progressDialog.dismiss();
                                            Intent intent = new Intent(InsuranceActivity.this, FinishElectricityBill.class);

                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", oprId);
                                            intent.putExtra("msg", ""+jsonObject.getString("msg"));
                                            // The amount passed on is the text in the payable
                                            // field when the response arrives, which is the same
                                            // field getParams sent.
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            // Finishing removes this screen, so Back from the
                                            // result screen does not return to an already-paid
                                            // form.
                                            finish();

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A payment whose reply cannot be parsed may still
                                            // have gone through, so the message tells the user to
                                            // check transactions rather than pay again.
                                            progressDialog.dismiss();
                                            Toast.makeText(InsuranceActivity.this, "Unable to read payment status. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(InsuranceActivity.this, "Unable to confirm payment. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        // Every value is read when Volley sends the request,
                                        // including the editable payable amount and the current
                                        // additional field.
                                        Map<String, String> param = new HashMap<>();
                                        param.put("userID", sessionUserId);
                                        param.put("regID", registrationId);
                                        param.put("service", "Insurance");
                                        param.put("spkey", operatorId);
                                        param.put("amount", amount_pay.getText().toString());
                                        param.put("account", consumer_number.getText().toString());
                                        param.put("billFetchId", bill_fetchId);

                                        // opt1 carries the additional field's text, or "NA" when
                                        // it is empty.
                                        if(!additional.getText().toString().equalsIgnoreCase(""))
                                        {
                                            param.put("opt1", additional.getText().toString());
                                        }
                                        else
                                        {
                                            param.put("opt1", "NA");
                                        }
                                        param.put("opt2", "NA");
                                        // Location strings are "" if Location_Info never stored
                                        // them.
                                        param.put("Transstate", Transstate);
                                        param.put("transZip", postalCode);
                                        param.put("transcity", city);
                                        // The key is systemIP, but the value sent is the Android
                                        // ID read in deviceInfo.
                                        param.put("systemIP", android_id);

                                        return param;
                                    }
                                };
                                // 300000 ms is five minutes. No retry is made, so the payment
                                // is sent only once.
                                int socketTimeout = 300000;
                                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                                stringRequest.setRetryPolicy(policy);
                                requestQueue.add(stringRequest);

                            }
                        });

                        // The local button declared inside this handler shadows the field, so the
                        // field is reached through InsuranceActivity.this. Pressing Back cancels
                        // the sheet and enables the fetch button again for a new fetch.
                        bottomSheetDialog.setOnCancelListener(dialog -> InsuranceActivity.this.button.setEnabled(true));
                        // Outside taps cannot close the bill sheet; it closes through Back, which
                        // enables the fetch button again, or through paying.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    }else {
                        // On a failed fetch the button is enabled before the sheet is built, so
                        // closing the failed sheet needs no listener.
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        // The failure body must carry message.text; if it does not, the
                        // JSONException skips the sheet, though the button is already enabled.
                        JSONObject message = obj1.getJSONObject("message");
                        String text = message.getString("text");

                        View bottomSheetView = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(InsuranceActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheetView);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);

                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Insurance Payments");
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
                        reason.setText(text);

                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));

                        // Same layout as the bill sheet; here its action button only closes the
                        // sheet, relabelled as Cancel.
                        Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        button.setText("Cancel");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    }
                    // The success and failure branches have already dismissed the dialog;
                    // dismissing a dialog that is not showing has no effect.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts after retries reach this handler, which enables the
                // fetch button again.
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(InsuranceActivity.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // cust_mbl takes the mobile field, or else the additional field, which may also be
                // empty. Example: mobile "" and additional "9876543210" send cust_mbl "9876543210"
                // and opt1 "9876543210". opt2 and opt3 are fixed "NA".
                Map<String, String> param = new HashMap<>();
                param.put("oprid", operatorId);
                param.put("account", consumer_number.getText().toString());
                param.put("userid", sessionUserId);
                param.put("systemIP", android_id);

                if(!mobile_number.getText().toString().equalsIgnoreCase(""))
                {
                    param.put("cust_mbl", mobile_number.getText().toString());
                }
                else {
                    param.put("cust_mbl", "" + additional.getText().toString());
                }

                if(!additional.getText().toString().equalsIgnoreCase(""))
                {
                    param.put("opt1", ""+additional.getText().toString());
                }
                else
                {
                    param.put("opt1", "NA");
                }
                param.put("opt2", "NA");
                param.put("opt3", "NA");

                return param;
            }
        };
        // Unlike the two payment requests, which allow no retry, the fetch uses Volley's default
        // retry count and backoff multiplier. With the default of one retry and multiplier 1, the
        // retry's timeout grows to 600000 ms.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Reads the logged-in user's ids from user_details; missing keys give "", which is then sent
     * as userID and regID.
     */
    private void sessionData()
    {
        SharedPreferences sharedpreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedpreferences.getString("userID", "");
        registrationId = sharedpreferences.getString("regID", "");
    }

    /**
     * ANDROID_ID is sent as systemIP in the fetch and both payment requests; model and brand are
     * stored in fields.
     */
    void deviceInfo()
    {
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    /**
     * Any touch on the screen hides the soft keyboard when some view has focus, then passes the
     * event on so normal click handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent( event );
    }

    /**
     * Loads the state names for the category in op from getOperator.jsp and appends one name per
     * returned row to stateList123. It uses its own Volley queue, and parse or network errors are
     * only printed, which leaves the list as it was.
     */
    private void listSlideImage() {
        // stateList holds the sheet rows, while this request fills stateList123; the sheet
        // rebuilds stateList when it opens.
        stateList.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(InsuranceActivity.this);
        String URL = jspString + "BBPS/getOperator.jsp?catageory=" + op;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray dataArray = obj.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        // Repeated states are kept here; the state sheet merges them through its
                        // HashSet.
                        stateList123.add(jsonObject.getString("state"));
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
        // Same five-minute timeout and default retry policy as fetchBill.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }



    /**
     * Reads the saved city, postal code and state from Location_Info, with "" for any missing key.
     * Transstate keeps this location state, apart from the state field, which holds the state
     * chosen in the operator picker.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences=getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }


    /**
     * Pays without a bill fetch, so no billFetchId is sent and the amount is the user-typed amount
     * field. A parsed reply opens FinishElectricityBill in the same way as the fetched-bill
     * payment.
     */
    private void payBillDirect()
    {
        progressDialog.show();
        String url = jspString+"BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String oprId = "NA";
                    // As in the fetched-bill payment, oprID is read only for a "success" status,
                    // and other statuses pass "NA".
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        oprId = jsonObject.getString("oprID");
                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(InsuranceActivity.this, FinishElectricityBill.class);

                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", oprId);
                    intent.putExtra("msg", ""+jsonObject.getString("msg"));
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("account_number", consumer_number.getText().toString());
                    // The contact passed on is the mobile field, or the additional field when the
                    // mobile field is empty, matching the custMbl value that was sent.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No bill was fetched, so no customer name is known.
                    intent.putExtra("customer_name", "NA");
                    startActivity(intent);
                    finish();
                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(InsuranceActivity.this, "Unable to confirm payment. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userID", sessionUserId);
                params.put("regID", registrationId);
                params.put("spkey", operatorId);
                params.put("amount", amount.getText().toString());
                params.put("account", consumer_number.getText().toString());
                // This request uses the key custMbl, while fetchBill uses cust_mbl. Both fall
                // back to the additional field when the mobile field is empty.
                if(!mobile_number.getText().toString().equalsIgnoreCase(""))
                {
                    params.put("custMbl", mobile_number.getText().toString());
                }
                else {
                    params.put("custMbl", additional.getText().toString());
                }
                if(!additional.getText().toString().equalsIgnoreCase(""))
                {
                    params.put("opt1", additional.getText().toString());
                }
                else
                {
                    params.put("opt1", "NA");
                }
                params.put("opt2", "NA");
                // deviceInfo is sent as the fixed text "NA".
                params.put("deviceInfo", "NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);

                return params;
            }
        };
        int socketTimeout = 300000;
        // Zero retries, so the direct payment is sent once, as the fetched-bill payment is.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Returns whether the mobile field holds an Indian mobile number and, as a side effect, sets
     * an error on the field when it does not. It is called by the text watcher at 10 characters
     * and by the fetch button.
     */
    public boolean checkForMobile() {
        // An optional prefix of "+91", "91", "091" or "0091", which may be followed by a hyphen
        // with optional spaces, or a single "0", then ten digits starting with 6 to 9.
        // "9876543210", "+91-9876543210" and "09876543210" match; "+91 9876543210" fails because
        // the separator needs a hyphen, and "5876543210" fails on its first digit.
        final String VALID_MOBILE_NUMBER_REGEX = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        if (mobile_number.getText().toString().matches(VALID_MOBILE_NUMBER_REGEX)) {
            return true;
        } else {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }
}
