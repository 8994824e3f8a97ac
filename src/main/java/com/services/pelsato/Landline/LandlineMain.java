/*
 * Lets a user pay a landline bill. On start it reads the stored session, location and device id,
 * and loads the operator list that feeds the state picker. Picking an operator happens in another
 * activity, and its result decides the flow. If the operator's "ViewBill" value is "Not Required",
 * the user types an amount, confirms in a bottom sheet, and payBillDirect posts the payment.
 * Otherwise fetchBill posts the account details and shows the returned bill in a sheet, whose pay
 * button posts payBill. Both payment paths open FinishElectricityBill with the outcome and close
 * this screen. The request builders read activity fields and form text only when Volley sends, so
 * op and jspString must be set before listSlideImage runs.
 */
package com.services.pelsato.Landline;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are filled in two stages. The session, location, device and endpoint fields are set
 * once in onCreate, and the operator fields are set in onActivityResult. The three POST builders
 * read both sets, together with the current form text, when each request is sent.
 */
public class LandlineMain extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * op holds the URL-encoded category "Landline", used in the operator-list query and passed to
     * the operator picker. jspString is the base that each endpoint path is appended to, for
     * example jspString + "BBPS/fetchBill.jsp".
     */
    String op, phpString, jspString;
    /**
     * One dialog is shared by the fetch, payBill and payBillDirect flows. Each of their response
     * and error handlers dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * selected_state and operator_electricity are used as pickers: a tap opens a sheet or an
     * activity instead of typing. The fetch button's emptiness checks read their text.
     */
    EditText consumer_number, mobile_number, amount, additional, operator_electricity, selected_state, subdivision;
    TextInputLayout consumer_number_layout, mobile_number_layout, amount_layout, additional_layout;
    /**
     * Label of the operator's account field, taken from the picker result. It is shown as the hint
     * "Enter " + label and in the "Please enter " error on the account field.
     */
    String parameterMain;

    /**
     * Filled by onActivityResult. operatorId is sent as oprid or spkey and also picks the operator
     * icon. ad1 decides which of the mobile and additional fields are visible.
     */
    String state, subStation, subId, operatorId, ad1, selection;
    StateRecycler mAdapter;
    /**
     * stateList is rebuilt from stateList123 each time the state sheet opens, and it is the list
     * the adapter shows.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    /**
     * Every "state" value from the operator-list response, appended in response order with
     * duplicates kept. The picker removes the duplicates.
     */
    List<String> stateList123 = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<SelectStateData>();

    String operatorName;
    /**
     * viewBill stays null until an operator result arrives, and the fetch button treats null as no
     * operator chosen. city, postalCode and Transstate come from LocationData and are sent as
     * transcity, transZip and Transstate in both payment requests.
     */
    String city, postalCode, viewBill, category, Transstate;
    Button button;

    /**
     * Read by sessionData, and an empty string if nothing was saved. They are sent as userID/regID
     * in payments; the fetch sends only the user id, as "userid".
     */
    String registrationId, sessionUserId;
    /**
     * android_id is sent as "systemIP" in the fetch and both payment requests.
     */
    String android_id, model, brand;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landline_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's back arrow simply finishes this activity, returning to whatever screen
        // started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LocationData();


        // "Landline" has no characters that need escaping, so op ends up equal to it. Java
        // guarantees UTF-8 support, so the catch is not reached in practice.
        try {
            op = URLEncoder.encode("Landline", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        PhpValue phpValue = new PhpValue();
        phpString = phpValue.stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();


        // listSlideImage builds its URL from jspString and op, so it must run after both are set
        // above. Its response arrives later and fills stateList123 in the background.
        listSlideImage();
        // Both helpers run once per creation, so the ids and device value stay as read here for
        // the life of the screen.
        sessionData();
        deviceInfo();


        // Created once and reused by every request flow; only its show and dismiss calls change.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        // Opens the full service list on top of this screen without finishing it.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LandlineMain.this, AllServices.class);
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

        // The list is rebuilt from stateList123 on every opening, so states that arrived after an
        // earlier opening appear. If the operator list has not arrived or failed, only "Pan India"
        // is offered.
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View dialogView = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LandlineMain.this,R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(dialogView);


                // Cleared first so that a second opening does not append a second copy of every
                // state.
                stateList.clear();

                // unique states from the operator list plus "Pan India", sorted
                HashSet<String> set = new HashSet<String>(stateList123);
                set.add("Pan India");
                List<String> pairlist = new ArrayList<>();
                pairlist.addAll(set);
                // HashSet order is arbitrary, hence the sort. For example, stateList123
                // ["Delhi","assam","Delhi"] becomes the set {Delhi, assam, Pan India}.
                // Case-insensitive sorting then gives [assam, Delhi, Pan India].
                Collections.sort(pairlist, String.CASE_INSENSITIVE_ORDER);

                for (int i = 0; i < pairlist.size(); i++)
                    stateList.add(new SelectStateData(pairlist.get(i)));

                RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(LandlineMain.this, LinearLayoutManager.VERTICAL, false));

                // A new adapter is bound per opening, backed by the freshly rebuilt stateList.
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                // Choosing a state only fills the field and closes the sheet. The text is read
                // later when the operator picker is opened.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String title) {
                        selected_state.setText(title);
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

                // The state text is passed even when empty. Request code 5 is the one
                // onActivityResult matches to accept the operator result.
                Intent in = new Intent(LandlineMain.this, SelectOperatorBBPS.class);
                in.putExtra("state", selected_state.getText().toString());
                in.putExtra("op", op);
                startActivityForResult(in, 5);
            }
        });


        // beforeTextChanged turns the text to the error colour on every edit. afterTextChanged
        // restores black only when the text is exactly 10 characters and valid. Example: typing
        // 9876543210 turns it black on the tenth digit. 5876543210 gets an error because the first
        // digit must be 6 to 9. An 11-character 09876543210 is never checked here, though
        // checkForMobile accepts it.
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
        // Validation runs in three stages on each tap. First the mobile or additional check, then
        // the required pickers and account, then the operator's fetch mode. Only the first failing
        // stage reports anything.
        button.setOnClickListener(view -> {



                // checkForMobile runs first and sets its own error on the mobile field when it
                // fails. The toast appears only when the mobile is invalid and the additional
                // field is empty. A filled additional field lets an empty or invalid mobile
                // through, which is the case when ad1 is "Mobile Number" and the mobile field is
                // hidden.
                if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
                } else if (selected_state.getText().toString().equalsIgnoreCase("") || operator_electricity.getText().toString().equalsIgnoreCase("") || consumer_number.getText().toString().equalsIgnoreCase(""))

                {
                    // Only the first empty field, in the order state, operator, account, gets an
                    // error on a given tap.
                    if (selected_state.getText().toString().equalsIgnoreCase(""))
                        selected_state.setError("Please Select State");
                    else if (operator_electricity.getText().toString().equalsIgnoreCase(""))
                        operator_electricity.setError("Please Select Operator");
                    else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                        consumer_number.setError("Please enter  " + parameterMain);
                    }

                } else {


                    // viewBill is set only by onActivityResult, so null here means no operator
                    // result has been received.
                    if (viewBill == null) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {
                        // The direct path only needs a non-empty amount. It is sent as typed, with
                        // no numeric check here.
                        if (!amount.getText().toString().equalsIgnoreCase("")) {
                            final View dialogView = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LandlineMain.this,R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(dialogView);

                            MaterialTextView amount11 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.amount11);
                            MaterialTextView mobileTransaction = (MaterialTextView) bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                            MaterialTextView operatorName1 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator_name1);
                            MaterialTextView operatorName123 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator);
                            operatorName123.setText("Bill Details");
                            CircleImageView imageView = (CircleImageView) bottomSheetDialog.findViewById(R.id.operator_image123);

                            // The operator icon URL is built from operatorId, and the same pattern
                            // is used in both fetchBill sheets.
                            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(imageView);
                            operatorName1.setText(operatorName);
                            amount11.setText("₹ " + amount.getText().toString());
                            mobileTransaction.setText(consumer_number.getText().toString());

                            Button recharge = (Button) bottomSheetDialog.findViewById(R.id.recharge_details_button);

                            recharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomSheetDialog.dismiss();
                                    // The sheet is dismissed and its button disabled before
                                    // payBillDirect starts, so this sheet cannot post the payment
                                    // a second time.
                                    recharge.setEnabled(false);
                                    payBillDirect();

                                }
                            });
                            ImageView imageView1 = bottomSheetDialog.findViewById(R.id.wallet_image);
                            // Outside taps do not close the sheet; the wallet image dismisses it
                            // without paying.
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            imageView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    bottomSheetDialog.dismiss();
                                }
                            });
                            bottomSheetDialog.show();


                        } else amount.setError("Please Enter amount");
                    } else {

                        // Disabled so that another tap cannot start a second fetch. fetchBill's
                        // failure branch, its error handlers and a cancelled bill sheet turn it
                        // back on.
                        button.setEnabled(false);
                        fetchBill();



                    }
                }


        });


        BottomNavigationView navigationView = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        // Bottom navigation, where each item opens another screen.
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.home:
                        Intent intent2 = new Intent(LandlineMain.this, MainActivity.class);
                        startActivity(intent2);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so MainActivity becomes the root.
                        finishAffinity();
                        break;

                    case R.id.help:
                        // Opens the help chat page in whatever app handles ACTION_VIEW for the
                        // URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent);
                        break;

                    case R.id.dashboard:
                        Intent intent1 = new Intent(LandlineMain.this, PacakgeActivity.class);
                        startActivity(intent1);
                        break;

                    case R.id.commercial:
                        // A new commercial sheet is built on each selection. Each card dismisses
                        // it and then starts its screen, leaving this activity in the back stack.
                        final View dialogView1 = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(LandlineMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog1.setContentView(dialogView1);

                        CardView cardView6 = bottomSheetDialog1.findViewById(R.id.card);
                        CardView cardView61 = bottomSheetDialog1.findViewById(R.id.card1);
                        CardView cardView62 = bottomSheetDialog1.findViewById(R.id.card2);
                        CardView cardView63 = bottomSheetDialog1.findViewById(R.id.card3);
                        cardView6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        cardView61.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        CardView upiCommercial = bottomSheetDialog1.findViewById(R.id.card_upi);
                        upiCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });

                        cardView62.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });

                        cardView63.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView aepsSettlement = (CardView) bottomSheetDialog1.findViewById(R.id.card4);

                        aepsSettlement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, AepsSettlementCommercial.class);
                                startActivity(intent);

                            }
                        });

                        CardView bbpsCardView = bottomSheetDialog1.findViewById(R.id.card5);
                        bbpsCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });



                        CardView licCardView = bottomSheetDialog1.findViewById(R.id.card6);
                        licCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, LicCommercial.class);
                                startActivity(intent);

                            }
                        });
                        CardView finoCardView = bottomSheetDialog1.findViewById(R.id.fino_commercial);
                        finoCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LandlineMain.this, CommercialFino.class);
                                startActivity(intent);

                            }
                        });

                        // The wallet image only closes the sheet.
                        ImageView imageView2 = bottomSheetDialog1.findViewById(R.id.wallet_image);
                        imageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();

                            }
                        });
                        bottomSheetDialog1.show();
                        break;
                    default:
                        break;
                }
                // Returning true lets the navigation view mark the tapped item as selected.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only request 5 with RESULT_OK is handled. A cancelled picker keeps the previous operator
        // values and form layout.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // Each accepted result overwrites all operator fields from the returned extras.
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1 = data.getStringExtra("ad1");

            operator_electricity.setText(operatorName);
            // For example, a label of "Telephone Number" gives the hint "Enter Telephone Number".
            consumer_number_layout.setHint("Enter " + parameterMain);

            // A null ad1 leaves both field visibilities as they were.
            if (ad1 != null) {
                // "NA" means no extra field. Clearing it keeps text typed for an earlier operator
                // from being sent as opt1 or as the fallback mobile.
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
            // "Not Required" operators are paid directly, so the amount field is needed. For the
            // others the amount comes from the fetched bill and the field is hidden, though its
            // text stays.
            if (viewBill.equalsIgnoreCase("Not Required")) {
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");
            } else {
                amount_layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Volley delivers these callbacks on the main thread, which is why the sheets are built
     * directly inside them. There are three outcomes: a bill sheet with a pay button, a FAILED
     * sheet, or a toast. The latter two re-enable the fetch button.
     */
    private void fetchBill() {

        progressDialog.show();
        String url = jspString + "BBPS/fetchBill.jsp";
        // The fetch and both payment requests use the queue from JsonPost.sharedQueue, while
        // listSlideImage makes its own.
        RequestQueue queue = JsonPost.sharedQueue(LandlineMain.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        try {
                            // A body that is not JSON, or any missing key, throws JSONException
                            // and goes to the catch below.
                            JSONObject jsonObject = new JSONObject(string);
                            // Here "status" is a JSON boolean. In payBill and paybillDirect it is
                            // a string compared with "success". On true the bill fields are read
                            // from "data"; on false the reason is read from "message.text". Any
                            // missing key throws JSONException, which is reported to the user.
                            if (jsonObject.getBoolean("status")) {
                                progressDialog.dismiss();
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");


                                final View dialogView = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LandlineMain.this,R.style.BottomSheetDialogTheme);
                                bottomSheetDialog.setContentView(dialogView);

                                ImageView imageView1 = bottomSheetDialog.findViewById(R.id.operator_imageview);
                                Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(imageView1);

                                MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                                service.setText("Landline Bill Payments");

                                MaterialTextView billAid = bottomSheetDialog.findViewById(R.id.bill_ref);
                                billAid.setText(jsonObject1.getString("billFetchId"));

                                // Kept in a local so that payBill's getParams, built later in the
                                // click handler, can send the id returned by this fetch.
                                String bill_fetchId=jsonObject1.getString("billFetchId");


                                MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                                account_number.setText(consumer_number.getText().toString());

                                MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                                customer_name.setText(jsonObject1.getString("userName"));

                                MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                                customer_mobile_no.setText(mobile_number.getText().toString());

                                MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                                operator.setText(operator_electricity.getText().toString());

                                MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                                bill_date.setText(jsonObject1.getString("billdate"));


                                MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                                due_date.setText(jsonObject1.getString("dueDate"));


                                LinearLayout amountLayout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                                amountLayout.setVisibility(View.VISIBLE);

                                MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                                // billAmount is only shown. The amount actually paid is
                                // billnetamount, pre-filled below and possibly edited by the user.
                                bill_amount.setText(jsonObject1.getString("billAmount"));


                                TextInputLayout amountpayLayout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                                amountpayLayout.setVisibility(View.VISIBLE);


                                EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                                amount_pay.setText(jsonObject1.getString("billnetamount"));

                                Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                                // When acceptPartPay is false the field is disabled, so the net
                                // amount is sent unchanged. When true the user may enter a part
                                // payment.
                                if (jsonObject1.getBoolean("acceptPartPay")) {
                                    amount_pay.setEnabled(true);
                                    amount_pay.setFocusable(true);
                                } else {
                                    amount_pay.setEnabled(false);
                                    amount_pay.setFocusable(true);
                                }

                                // dismiss() does not run the cancel listener set below, so the
                                // fetch button stays disabled while the payment is in flight.
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        bottomSheetDialog.dismiss();
                                        progressDialog.show();
                                        String url = jspString + "BBPS/payBill.jsp";
                                        RequestQueue queue = JsonPost.sharedQueue(LandlineMain.this);
                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                                new Response.Listener<String>() {
                                                    @Override
                                                    public void onResponse(String string) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(string);

                                                            String oprId;

                                                            // oprID is read only on "success"; other statuses
                                                            // store "NA" instead. status and msg are read in
                                                            // every case, and a missing key lands in the catch
                                                            // and its toast.
                                                            if (jsonObject.getString("status").equalsIgnoreCase("success"))
                                                                oprId = jsonObject.getString("oprID");
                                                            else
                                                                oprId = "NA";


                                                            progressDialog.dismiss();
                                                            // The result screen gets the outcome and the details
                                                            // shown in the sheet. finish() removes this form
                                                            // from the back stack.
                                                            Intent intent = new Intent(LandlineMain.this, FinishElectricityBill.class);
                                                            intent.putExtra("status", jsonObject.getString("status"));
                                                            intent.putExtra("oprID", oprId);
                                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                                            // The amount read from amount_pay is the net amount
                                                            // or the user's part payment, the same value
                                                            // getParams sends.
                                                            intent.putExtra("amount", amount_pay.getText().toString());
                                                            intent.putExtra("operatorName", operatorName);
                                                            intent.putExtra("operatorId", operatorId);
                                                            intent.putExtra("account_number", account_number.getText().toString());
                                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                                            startActivity(intent);
                                                            finish();


                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            progressDialog.dismiss();
                                                            Toast.makeText(LandlineMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError volleyError) {
                                                progressDialog.dismiss();
                                                Toast.makeText(LandlineMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                            }
                                        }) {
                                            @Override
                                            protected Map<String, String> getParams() {
                                                Map<String, String> params = new HashMap<>();
                                                params.put("userID", sessionUserId);
                                                params.put("regID", registrationId);
                                                params.put("service", "Landline");
                                                params.put("spkey", operatorId);
                                                params.put("amount", amount_pay.getText().toString());
                                                params.put("account", consumer_number.getText().toString());
                                                params.put("billFetchId",bill_fetchId);

                                                if (!additional.getText().toString().equalsIgnoreCase("")) {
                                                    params.put("opt1", additional.getText().toString());
                                                } else
                                                    params.put("opt1", "NA");
                                                params.put("opt2", "NA");
                                                // These come from LocationData and are empty strings
                                                // when nothing was saved.
                                                params.put("Transstate", Transstate);
                                                params.put("transZip", postalCode);
                                                params.put("transcity", city);
                                                params.put("systemIP", android_id);
                                                return params;
                                            }
                                        };
                                        // The timeout is 300000 ms (five minutes). The retry
                                        // count is 0, so a timed-out request is not sent again
                                        // and the payment is sent only once.
                                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1f));
                                        queue.add(stringRequest);

                                    }
                                });


                                // The local button declared for this sheet shadows the field, so
                                // LandlineMain.this.button is needed to reach the fetch button.
                                // Back-key cancel re-enables it, since outside touches are
                                // disabled.
                                bottomSheetDialog.setOnCancelListener(dialog -> LandlineMain.this.button.setEnabled(true));
                                bottomSheetDialog.setCanceledOnTouchOutside(false);
                                bottomSheetDialog.show();

                            } else {
                                // Here the status is false; the server's reason is read from
                                // "message" → "text".
                                progressDialog.dismiss();
                                // The sheet's local button is declared further down, so here the
                                // name still refers to the activity's fetch button.
                                button.setEnabled(true);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                                String reas = jsonObject1.getString("text");


                                // The same bill layout is reused with "NA" placeholders, the
                                // reason row, and a red FAILED status.
                                final View dialogView = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LandlineMain.this,R.style.BottomSheetDialogTheme);
                                bottomSheetDialog.setContentView(dialogView);

                                ImageView imageView1 = bottomSheetDialog.findViewById(R.id.operator_imageview);
                                Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(imageView1);

                                MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                                service.setText("Landline Bill Payments");

                                MaterialTextView billAid = bottomSheetDialog.findViewById(R.id.bill_ref);
                                billAid.setText("NA");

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


                                LinearLayout reason = bottomSheetDialog.findViewById(R.id.reason_layout);
                                reason.setVisibility(View.VISIBLE);

                                MaterialTextView reason1 = bottomSheetDialog.findViewById(R.id.reason);
                                reason1.setText(reas);


                                LinearLayout bill_status = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                                bill_status.setVisibility(View.VISIBLE);

                                MaterialTextView status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                                status.setText("FAILED");
                                status.setTextColor(getResources().getColor(R.color.red));


                                Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                                // The pay button becomes a plain Cancel that only dismisses the
                                // sheet; the fetch button was already re-enabled above.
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

                            progressDialog.dismiss();

                        } catch (JSONException e) {
                            // In the success branch a missing key can throw partway through,
                            // before the sheet is shown. The dialog is dismissed and the fetch
                            // button re-enabled, so the user can retry.
                            e.printStackTrace();
                            progressDialog.dismiss();
                            button.setEnabled(true);
                            Toast.makeText(LandlineMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Runs after a network error or timeout, once Volley has used up its retries.
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(LandlineMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        })


        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("oprid", operatorId);
                params.put("account", consumer_number.getText().toString());
                params.put("userid", sessionUserId);
                params.put("systemIP", android_id);

                if (!mobile_number.getText().toString().equalsIgnoreCase(""))
                    params.put("cust_mbl", mobile_number.getText().toString());
                else params.put("cust_mbl", "" + additional.getText().toString());
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    params.put("opt1", "" + additional.getText().toString());
                } else {
                    params.put("opt1", "NA");
                }
                params.put("opt2", "NA");
                params.put("opt3", "NA");


                return params;
            }


        };
        // Unlike the payment requests, the fetch keeps Volley's default retry count of one. With
        // multiplier 1 Volley doubles the timeout for the retry, so a timed-out fetch is sent
        // again with up to ten minutes to answer.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
        queue.add(stringRequest);
    }


    /**
     * A value that was never saved falls back to the empty string rather than null.
     */
    private void sessionData() {
        SharedPreferences preferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = preferences.getString("userID", "");
        registrationId = preferences.getString("regID", "");
    }

    void deviceInfo() {
        // ANDROID_ID is read from the secure settings; model and brand are stored alongside it.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    /**
     * Every touch while a view has focus hides the soft keyboard, including touches inside the
     * focused text field. The event still goes through super, so normal click and scroll handling
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Loads the operator list for the category in op and keeps only each operator's state for the
     * picker. The query is in the URL, so this POST sends no body parameters.
     */
    private void listSlideImage() {
        // Only stateList is cleared; stateList123 keeps appending, and onCreate calls this once.
        stateList.clear();
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = jspString + "BBPS/getOperator.jsp?catageory=" + op;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // A missing "data" key, or a bad entry, stops the loop and keeps the
                            // states added before it. Failures are only logged, so the picker
                            // offers whatever arrived plus "Pan India".
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String state = jsonObject1.getString("state");
                                stateList123.add(state);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });
        // Here the fetch's retry policy is used, so a timed-out list request is sent once more.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
        queue.add(stringRequest);
    }

    /**
     * Values saved elsewhere under "Location_Info". A missing key becomes an empty string and is
     * sent as such in both payment requests.
     */
    private void LocationData() {
        SharedPreferences preferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = preferences.getString("city", "");
        postalCode = preferences.getString("postalCode", "");
        Transstate = preferences.getString("state", "");

    }

    /**
     * Used for operators whose ViewBill is "Not Required", so there is no bill id and the amount
     * comes from the main form. The response handling matches payBill's: the outcome screen on
     * parsed JSON, a toast otherwise.
     */
    private void payBillDirect() {
        progressDialog.show();
        String url = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue queue = JsonPost.sharedQueue(LandlineMain.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);

                            String oprId;

                            if (jsonObject.getString("status").equalsIgnoreCase("success"))
                                oprId = jsonObject.getString("oprID");
                            else
                                oprId = "NA";


                            progressDialog.dismiss();
                            Intent intent = new Intent(LandlineMain.this, FinishElectricityBill.class);
                            intent.putExtra("status", jsonObject.getString("status"));
                            intent.putExtra("oprID", oprId);
                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                            intent.putExtra("amount", amount.getText().toString());
                            intent.putExtra("operatorName", operatorName);
                            intent.putExtra("operatorId", operatorId);
                            intent.putExtra("account_number", consumer_number.getText().toString());
                            // Uses the same fallback as custMbl in getParams: the mobile field if
                            // filled, otherwise the additional field.
                            intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                            // No bill was fetched on this path, so there is no customer name to
                            // show.
                            intent.putExtra("customer_name", "NA");
                            startActivity(intent);
                            finish();


                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(LandlineMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                        }

                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                Toast.makeText(LandlineMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        })


        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userID", sessionUserId);
                params.put("regID", registrationId);
                params.put("spkey", operatorId);
                params.put("amount", amount.getText().toString());
                params.put("account", consumer_number.getText().toString());
                if (!mobile_number.getText().toString().equalsIgnoreCase(""))
                    params.put("custMbl", mobile_number.getText().toString());
                else params.put("custMbl", additional.getText().toString());

                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    params.put("opt1", additional.getText().toString());
                } else {
                    params.put("opt1", "NA");
                }
                params.put("opt2", "NA");
                params.put("deviceInfo", "NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);
                return params;
            }
        };
        // Same policy as payBill: five-minute timeout, multiplier 1, and no resend after a
        // timeout, so the payment is sent only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1f));
        queue.add(stringRequest);
    }

    /**
     * Checks the whole mobile text against the pattern, and on failure also sets the field's error
     * so callers need not.
     */
    public boolean checkForMobile() {
        // An optional prefix is "+" or up to two zeros before 91, optionally followed by a dash
        // with spaces around it, or else a single 0. Then comes a digit from 6 to 9 and nine more
        // digits. 9876543210, 09876543210, 919876543210 and +91-9876543210 match. "+91 9876543210"
        // does not, because a space alone without a dash is not allowed.
        String pattern = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        String ccode = mobile_number.getText().toString();
        if (ccode.matches(pattern)) {
            return true;
        } else {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }

}
