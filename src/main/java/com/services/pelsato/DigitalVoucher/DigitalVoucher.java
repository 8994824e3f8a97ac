/*
 * Runs a digital voucher purchase screen. On creation it reads stored location and session values,
 * resolves the server base URLs, requests the states offered for the voucher category and reads
 * device identifiers. The user picks a state from a sorted, de-duplicated sheet, then an operator
 * through a picker activity whose result (request code 5) sets viewBill, operatorId, the input
 * hints and which extra fields are visible. The fetch button validates the form, then either
 * confirms and posts a voucher purchase directly or fetches a bill and pays it from a details
 * sheet. Both payment paths open the result screen with the server's status and finish this
 * activity, and a bottom bar links to home, help, packages and a sheet of commercial screens.
 */
package com.services.pelsato.DigitalVoucher;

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
 * Fields carry values between callbacks: picker results written in onActivityResult, session and
 * location strings read once in onCreate, and base URLs that every request path is appended to.
 */
public class DigitalVoucher extends AppCompatActivity {
  /**
   * op is the category name after URL encoding; it is both the getOperator.jsp query value and the
   * op extra given to the operator picker. jspString is the base that every BBPS endpoint path is
   * appended to.
   */
  String  android_id, operatorName, category, viewBill, operatorId, jspString, phpString, op;
    String selection, city, state, postalCode;
    String parameterMain;
    ProgressDialog progressDialog;
    String sessionUserId, registrationId;
    Button button;
    String subStation, subId;
    EditText selected_state;
    EditText consumer_number;
    /**
     * ad1 is the label of an optional extra input returned by the picker, with NA meaning none.
     * Transstate is the stored location state sent with payments, separate from state, which the
     * picker returns.
     */
    String ad1, Transstate, brand, model;
    EditText subdivision;
    StateRecycler mAdapter;
    EditText operator_electricity;
    EditText amount;
    EditText additional;
    Toolbar toolbar;
    EditText mobile_number;
    TextInputLayout mobile_number_layout, amount_layout, additional_layout, consumer_number_layout;
    /**
     * Stays NA unless a successful voucher response replaces it, and is passed to the result
     * screen as it stands.
     */
    String voucher = "NA";
    /**
     * stateList is rebuilt from stateList123 each time the state sheet opens; stateList123 holds
     * the raw state names from the server, repeats included.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    List<String> stateList123 = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_voucher);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow only finishes, returning to whichever screen started this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // URLEncoder turns the space into a plus, so "Digital Voucher" becomes "Digital+Voucher".
        // UTF-8 is always available on Android, so the catch is not reached in practice, and if it
        // were, op would stay null.
        try {
            op= URLEncoder.encode("Digital Voucher","UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Order matters: LocationData and sessionData fill the fields that the payment getParams
        // read later, and jspString must be set before listSlideImage builds its URL from it.
        LocationData();
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        // Starts the state request early, so stateList123 is usually filled before the user opens
        // the state sheet. If no answer has arrived yet, the sheet lists only Pan India.
        listSlideImage();
        sessionData();
        deviceInfo();
        // One progress dialog is shared by the fetch, pay and voucher requests; each response or
        // error path dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        // Opens the services list on top of this screen without finishing it.
        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DigitalVoucher.this, AllServices.class);
                startActivity(intent);
            }
        });

        operator_electricity = findViewById(R.id.operator_electricity);
        selected_state = findViewById(R.id.selected_state);
        consumer_number = findViewById(R.id.consumer_number);
        consumer_number_layout = findViewById(R.id.consumer_number_layout);
        amount_layout = findViewById(R.id.amount_layout);
        amount = findViewById(R.id.amount);
        additional_layout = findViewById(R.id.additional_layout);
        additional = findViewById(R.id.additional);
        mobile_number = findViewById(R.id.mobile_number);
        mobile_number_layout = findViewById(R.id.mobile_number_layout);


        // Builds a new bottom sheet each time the state field is tapped, so the list reflects
        // whatever stateList123 holds at that moment.
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View bottomSheetSelectOperator = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DigitalVoucher.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(bottomSheetSelectOperator);
                // Cleared so that repeated openings do not append the same names again.
                stateList.clear();
                // de-duplicate the states and always offer "Pan India"
                HashSet<String> mHashSet = new HashSet<String>(stateList123);
                mHashSet.add("Pan India");
                List<String> list = new ArrayList<>();
                list.addAll(mHashSet);
                // Example: server states Delhi, assam and Delhi give the set {Delhi, assam, Pan
                // India}, which sorts case-insensitively to assam, Delhi, Pan India.
                Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < list.size(); i++) {
                    stateList.add(new SelectStateData(list.get(i)));
                }
                RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.state_recycler);
                assert recyclerView != null;
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(DigitalVoucher.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // A fresh adapter is made per opening, so the click listener below is tied to this
                // sheet instance.
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // The tapped row's text arrives in the parameter named url. It is written into the
                // state field, which the operator picker later receives as its state extra.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String url) {
                        selected_state.setText(url);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });
        // The picker gets whatever the state field holds, an empty string if no state was chosen.
        // Request code 5 ties the result to the check in onActivityResult.
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DigitalVoucher.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", op);
                startActivityForResult(intent, 5);
            }
        });


        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text switches to the error colour before every edit. It returns to black
                // only when a 10-character entry passes checkForMobile, so any other length keeps
                // the error colour while typing.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int lenght = s.length();
                // Validation while typing runs only at exactly 10 characters. Longer prefixed
                // forms such as +91-9876543210 are judged only when the button is pressed.
                if (lenght == 10) {
                    // checkForMobile sets the field error itself on failure, so the else branch
                    // sets the same message again alongside the colour change.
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


        // Checks run in the order state, operator, amount field, mobile, and only the first
        // failing field gets an error. The amount message is attached to consumer_number.
        button = (Button) findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(view -> {
            if (!selected_state.getText().toString().equalsIgnoreCase("")) {
                if (!operator_electricity.getText().toString().equalsIgnoreCase("")) {
                    if (!consumer_number.getText().toString().equalsIgnoreCase("")) {
                        if (checkForMobile()) {

                            // viewBill is set only in onActivityResult, in the same step that
                            // fills the operator field checked above; after a rotation the field
                            // is restored but viewBill is null. In this path consumer_number
                            // holds the amount, shown with a rupee sign and sent as "amount", and
                            // mobile_number is sent as "account".
                            if (viewBill == null) {
                                operator_electricity.setError("Please Select Operator");
                            } else if (viewBill.equalsIgnoreCase("Not Required")) {


                                // A confirmation sheet for the direct voucher path shows the
                                // operator name, the entered amount and the mobile number before
                                // anything is posted.
                                View bottomSheetRecharge = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                                bottomSheetDialog.setContentView(bottomSheetRecharge);

                                MaterialTextView amount11 = bottomSheetDialog.findViewById(R.id.amount11);
                                MaterialTextView mobile_number_details11 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                                MaterialTextView operator_name1 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator_name1);
                                MaterialTextView operator11 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator);
                                operator11.setText("Bill Details");
                                CircleImageView operator_image123 = (CircleImageView) bottomSheetDialog.findViewById(R.id.operator_image123);
                                // The sheet header uses one fixed remote icon rather than a
                                // per-operator icon.
                                Picasso.get().load("https://www.gstatic.com/android/market_images/web/favicon_v2.ico").into(operator_image123);
                                operator_name1.setText(operatorName);

                                assert amount11 != null;
                                amount11.setText("₹ " + consumer_number.getText().toString());

                                assert mobile_number_details11 != null;
                                mobile_number_details11.setText("" + mobile_number.getText().toString());

                                Button recharge_details_button = (Button) bottomSheetDialog.findViewById(R.id.recharge_details_button);

                                assert recharge_details_button != null;
                                recharge_details_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        // The sheet is dismissed and its button disabled before
                                        // payBillDirect runs, so a second tap cannot post the
                                        // voucher again. The main fetch button is left enabled on
                                        // this path.
                                        bottomSheetDialog.dismiss();
                                        recharge_details_button.setEnabled(false);
                                        payBillDirect();
                                    }
                                });

                                final ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
                                // Outside touches do not close this sheet; only the wallet image
                                // closes it without paying.
                                bottomSheetDialog.setCanceledOnTouchOutside(false);

                                assert imageView != null;
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bottomSheetDialog.dismiss();
                                    }
                                });

                                bottomSheetDialog.show();

                            } else {
                                // Disabled before fetchBill so that repeated taps cannot start
                                // overlapping bill fetches.
                                button.setEnabled(false);
                                fetchBill();
                            }

                        } else {
                            mobile_number.setError("Please enter mobile Number");
                        }
                    } else {
                        consumer_number.setError("Please enter Amount");
                    }

                } else {
                    operator_electricity.setError("Please Select Operator");
                }

            } else {
                selected_state.setError("Please Select State");
            }
        });


        // The bottom bar stays wired for the life of the activity. Each item either replaces the
        // task, opens another app or screen, or shows a sheet.
        final BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent intent = new Intent(DigitalVoucher.this, MainActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and every one below it in the task,
                        // so home starts fresh instead of being stacked on top.
                        finishAffinity();
                        break;

                    case R.id.help:
                        // ACTION_VIEW hands the help page to whatever app handles web links.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent1);
                        break;

                    case R.id.dashboard:
                        // The packages screen opens on top, leaving this form and its entered
                        // values in place.
                        Intent intent11 = new Intent(DigitalVoucher.this, PacakgeActivity.class);
                        startActivity(intent11);

                        break;

                    case R.id.commercial:
                        // The inflated sheet lists commercial screens. Each card dismisses the
                        // sheet before starting its screen, leaving this activity open beneath.
                        View bottomSheetSelectOperator1 = getLayoutInflater().inflate(R.layout.my_commercial_dialog, findViewById(R.id.relative_bottom));
                        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(DigitalVoucher.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog1.setContentView(bottomSheetSelectOperator1);

                        // card, card1, card2 and card3 get listeners without a null check, so the
                        // layout must contain all four or the calls below throw
                        // NullPointerException.
                        CardView card1 = bottomSheetDialog1.findViewById(R.id.card);
                        CardView card2 = bottomSheetDialog1.findViewById(R.id.card1);
                        CardView card3 = bottomSheetDialog1.findViewById(R.id.card2);
                        CardView card4 = bottomSheetDialog1.findViewById(R.id.card3);


                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(DigitalVoucher.this, DmtCommercialActivity.class);
                                startActivity(intent);

                            }
                        });

                        CardView card_upi = bottomSheetDialog1.findViewById(R.id.card_upi);
                        assert card_upi != null;
                        card_upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(DigitalVoucher.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });

                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2 = new Intent(DigitalVoucher.this, CommercialActivity.class);
                                startActivity(intent2);
                            }
                        });

                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent3 = new Intent(DigitalVoucher.this, AepsCommercial.class);
                                startActivity(intent3);
                            }
                        });

                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent33 = new Intent(DigitalVoucher.this, InstantCommerciall.class);
                                startActivity(intent33);
                            }
                        });

                        CardView card5 = bottomSheetDialog1.findViewById(R.id.card4);

                        assert card5 != null;
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent33 = new Intent(DigitalVoucher.this, AepsSettlementCommercial.class);
                                startActivity(intent33);
                            }
                        });

                        CardView card6 = bottomSheetDialog1.findViewById(R.id.card5);

                        assert card6 != null;
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent33 = new Intent(DigitalVoucher.this, BBPSCommercial.class);
                                startActivity(intent33);
                            }
                        });

                        CardView card7 = (CardView) bottomSheetDialog1.findViewById(R.id.card6);

                        assert card7 != null;
                        card7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent33 = new Intent(DigitalVoucher.this, LicCommercial.class);
                                startActivity(intent33);
                            }
                        });

                        CardView fino_commercial = bottomSheetDialog1.findViewById(R.id.fino_commercial);
                        assert fino_commercial != null;
                        fino_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                                Intent intent2 = new Intent(DigitalVoucher.this, CommercialFino.class);
                                startActivity(intent2);
                            }
                        });


                        // The wallet image closes the commercial sheet without opening any screen.
                        final ImageView imageView = (ImageView) bottomSheetDialog1.findViewById(R.id.wallet_image);
                        assert imageView != null;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                            }
                        });
                        bottomSheetDialog1.show();
                        break;
                    default:
                        break;
                }
                // Returning true marks the tapped item as selected for every item, including those
                // that only show a sheet or open another app.
                return true;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no RESULT_OK, so earlier operator values and field states
        // stay as they were.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // All seven extras are read without checks; any extra the picker omits becomes
                // null, and viewBill null is what the fetch button treats as no operator.
                operatorName = data.getStringExtra("OperatorName");
                category = data.getStringExtra("Category");
                viewBill = data.getStringExtra("ViewBill");
                parameterMain = data.getStringExtra("parameter_main");
                operatorId = data.getStringExtra("OperatorID");
                state = data.getStringExtra("state");
                ad1 = data.getStringExtra("ad1");
                operator_electricity.setText(operatorName);
                // Example: a parameter_main of Voucher Amount sets the hint to Enter Voucher
                // Amount.
                consumer_number_layout.setHint("Enter " + parameterMain);

                // ad1 chooses the inputs: null leaves visibility unchanged; NA hides the extra
                // field; Mobile Number hides the mobile field and shows the extra field with that
                // label; any other label shows both fields.
                if (ad1 != null) {
                    if (ad1.equalsIgnoreCase("NA")) {
                        // Clearing matters because fetchBill and the bill payment send the extra
                        // field as opt1 whenever it is not empty, so stale text from a previous
                        // operator would otherwise be sent.
                        additional.getText().clear();
                        additional_layout.setVisibility(View.GONE);
                        mobile_number_layout.setVisibility(View.VISIBLE);

                    } else {
                        if (ad1.equalsIgnoreCase("Mobile Number")) {
                            mobile_number_layout.setVisibility(View.GONE);
                            additional_layout.setVisibility(View.VISIBLE);
                            additional_layout.setHint(ad1);
                        } else {
                            mobile_number_layout.setVisibility(View.VISIBLE);
                            additional_layout.setVisibility(View.VISIBLE);
                            additional_layout.setHint(ad1);
                        }
                    }
                }

            }
        }
    }

    /**
     * Posts operator and account to fetchBill.jsp. A true status shows a bill sheet whose Pay
     * button posts payBill.jsp; a false status shows the same sheet filled with NA and the
     * server's reason. The request runs asynchronously and its listeners run on the main thread.
     */
    private void fetchBill() {
        progressDialog.show();
        String url = jspString + "BBPS/fetchBill.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean status throws JSONException and lands in the catch
                    // below, which re-enables the fetch button.
                    boolean jsonResponse = jsonObject.getBoolean("status");
                    if (jsonResponse) {
                        progressDialog.dismiss();
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        View bottomSheetElectricityDetails = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DigitalVoucher.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheetElectricityDetails);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        // The operator icon is fetched by operatorId from a fixed remote image
                        // path.
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);

                        MaterialTextView service = (MaterialTextView) bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Digital Voucher Payments");

                        MaterialTextView bill_ref = (MaterialTextView) bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(jsonObject1.getString("billFetchId"));
                        // Kept in a local variable so that the payment request's getParams, built
                        // later in the Pay listener, can send the same fetch id.
                        String bill_fetchId = jsonObject1.getString("billFetchId");

                        MaterialTextView account_number = (MaterialTextView) bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());

                        MaterialTextView customer_name = (MaterialTextView) bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(jsonObject1.getString("userName"));

                        MaterialTextView customer_mobile_no = (MaterialTextView) bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());

                        MaterialTextView operator = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());

                        MaterialTextView bill_date = (MaterialTextView) bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(jsonObject1.getString("billdate"));

                        MaterialTextView due_date = (MaterialTextView) bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(jsonObject1.getString("dueDate"));

                        LinearLayout bill_amount_layout = (LinearLayout) bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);

                        MaterialTextView bill_amount = (MaterialTextView) bottomSheetDialog.findViewById(R.id.bill_amount);
                        // billAmount is only displayed; the payable value comes from
                        // billnetamount, prefilled into amount_pay below.
                        bill_amount.setText(jsonObject1.getString("billAmount"));

                        TextInputLayout amount_pay_layout = (TextInputLayout) bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);

                        EditText amount_pay = (EditText) bottomSheetDialog.findViewById(R.id.amount_pay);
                        amount_pay.setText(jsonObject1.getString("billnetamount"));

                        Button recharge_details_button = (Button) bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // acceptPartPay decides whether the user can edit the prefilled net
                        // amount. Whatever amount_pay holds when Pay is tapped is what payBill.jsp
                        // receives and what the result screen shows.
                        boolean partPay = jsonObject1.getBoolean("acceptPartPay");

                        if (partPay) {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        } else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }

                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The bill sheet is dismissed, not cancelled, so its cancel
                                // listener does not fire and the fetch button stays disabled while
                                // the payment is pending.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();

                                String url = jspString + "BBPS/payBill.jsp";
                                // Each request builds its own Volley queue from this activity's
                                // context rather than sharing one.
                                RequestQueue requestQueue = Volley.newRequestQueue(DigitalVoucher.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject12 = new JSONObject(response);
                                            // oprId stays NA unless status equals success,
                                            // ignoring case. The payment response uses a string
                                            // status, while the fetch response uses a boolean.
                                            String oprId = "NA";
                                            String status = jsonObject12.getString("status");
                                            if (status.equalsIgnoreCase("success")) {
                                                oprId = jsonObject12.getString("oprID");
                                            }

                                            progressDialog.dismiss();
                                            // The result screen gets the status and message for
                                            // every parseable response, success or not. finish
                                            // removes this form from the back stack once a payment
                                            // has been submitted.
                                            Intent intent = new Intent(DigitalVoucher.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject12.getString("status"));
                                            intent.putExtra("oprID", oprId);
                                            intent.putExtra("msg", "" + jsonObject12.getString("msg"));
                                            // amount_pay is read at response time, so it carries
                                            // any part-payment edit made before Pay.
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
                                            // On an unreadable reply the activity stays open with
                                            // no result screen; the toast asks the user to check
                                            // transactions because the payment may have gone
                                            // through.
                                            progressDialog.dismiss();
                                            Toast.makeText(DigitalVoucher.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(DigitalVoucher.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> map = new HashMap<>();
                                        // The user and registration ids come from sessionData, and
                                        // account is the consumer_number text. opt1 is the extra
                                        // field or NA, opt2 is always NA, and location and device
                                        // id come from LocationData and deviceInfo.
                                        map.put("userID", sessionUserId);
                                        map.put("regID", registrationId);
                                        map.put("service", "Digital Voucher");
                                        map.put("spkey", operatorId);
                                        map.put("amount", amount_pay.getText().toString());
                                        map.put("account", consumer_number.getText().toString());
                                        map.put("billFetchId", bill_fetchId);

                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            map.put("opt1", additional.getText().toString());
                                        } else {
                                            map.put("opt1", "NA");
                                        }

                                        map.put("opt2", "NA");
                                        map.put("Transstate", Transstate);
                                        map.put("transZip", postalCode);
                                        map.put("transcity", city);
                                        map.put("systemIP", android_id);
                                        return map;
                                    }
                                };
                                // 300000 ms (5 minutes) with no retry. After a timeout the request
                                // is not sent again, so the payment is sent only once.
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                        300000,
                                        0,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                requestQueue.add(stringRequest);
                            }
                        });

                        // Back press or a programmatic cancel re-enables the fetch button so the
                        // user can fetch again; dismiss calls from Pay do not trigger it.
                        bottomSheetDialog.setOnCancelListener(dialog -> DigitalVoucher.this.button.setEnabled(true));
                        // Outside touches cannot close the bill sheet, so leaving it takes a back
                        // press, which cancels it and re-enables the fetch button.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    } else {
                        // This failed-fetch branch re-enables the fetch button that was
                        // disabled before fetchBill, as do a request error, an unreadable
                        // response and a cancelled bill sheet. On success the user leaves through
                        // the payment result.
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        // A failed response must carry message.text; if it is absent,
                        // JSONException sends control to the catch, which shows the fetch toast
                        // instead of this sheet.
                        JSONObject jsonObject11 = jsonObject.getJSONObject("message");
                        String text = jsonObject11.getString("text");

                        View bottomSheetElectricityDetails = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DigitalVoucher.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheetElectricityDetails);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);

                        MaterialTextView service = (MaterialTextView) bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Digital Voucher Payments");

                        MaterialTextView bill_ref = (MaterialTextView) bottomSheetDialog.findViewById(R.id.bill_ref);
                        // Fields that only a successful fetch would supply are filled with NA,
                        // while account, mobile and operator still come from the form.
                        bill_ref.setText("NA");

                        MaterialTextView account_number = (MaterialTextView) bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());

                        MaterialTextView customer_name = (MaterialTextView) bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText("NA");

                        MaterialTextView customer_mobile_no = (MaterialTextView) bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());

                        MaterialTextView operator = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());

                        MaterialTextView bill_date = (MaterialTextView) bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText("NA");

                        MaterialTextView due_date = (MaterialTextView) bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText("NA");

                        LinearLayout reason_layout = (LinearLayout) bottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason = (MaterialTextView) bottomSheetDialog.findViewById(R.id.reason);
                        reason.setText(text);

                        LinearLayout bill_status_layout = (LinearLayout) bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = (MaterialTextView) bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        // The status row shows FAILED in red, and the reason row shows the server
                        // text.
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));

                        Button recharge_details_button = (Button) bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // The action button is relabelled Cancel and only dismisses; the fetch
                        // button was already re-enabled above.
                        recharge_details_button.setText("Cancel");
                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                            }
                        });

                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    }

                    // Both branches have already dismissed the dialog; calling dismiss on a dialog
                    // that is not showing has no effect.
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(DigitalVoucher.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(DigitalVoucher.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form values are read when Volley builds the body, which is after this method
                // returns, not when fetchBill is called.
                Map<String, String> map = new HashMap<>();
                map.put("oprid", operatorId);
                map.put("account", consumer_number.getText().toString());
                map.put("userid", sessionUserId);
                map.put("systemIP", android_id);

                // cust_mbl falls back to the extra field when the mobile field is empty. This
                // matches the Mobile Number case of ad1, where the mobile field is hidden and the
                // number is typed into the extra field.
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    map.put("cust_mbl", mobile_number.getText().toString());
                } else {
                    map.put("cust_mbl", additional.getText().toString());
                }

                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", ""+additional.getText().toString());
                } else {
                    map.put("opt1", "NA");
                }

                map.put("opt2", "NA");
                map.put("opt3", "NA");
                return map;
            }
        };
        // 5 minutes, then one retry that waits 10 minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    //Session Data Function...

    private void sessionData() {
        // Missing keys give empty strings, so requests send empty ids rather than null when no
        // user is stored.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    //Device Information...

    void deviceInfo() {
        // ANDROID_ID is sent as systemIP in every request, and model is sent as deviceInfo by the
        // voucher request.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

    }

    // Hides the soft keyboard on any touch while a view has focus.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The keyboard is hidden on every touch event, including moves, and the event is still
        // passed on so views get it as usual.
        return super.dispatchTouchEvent(ev);
    }

    // Loads the states offered for this category's operators.
    private void listSlideImage() {
        // The response fills stateList123 without clearing it, so repeated calls append; repeats
        // are removed when the state sheet opens.
        stateList.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The category travels in the query string; the POST itself carries no body parameters.
        String url = jspString + "BBPS/getOperator.jsp?catageory="+op;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // Each data entry must have a state key. A missing one throws, ending the loop
                    // and keeping only the states already added.
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                        String state = jsonObject1.getString("state");
                        stateList123.add(state);


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged, so after a failed request the state sheet offers only
                // Pan India.
                error.printStackTrace();
            }
        });
        // A 30000 ms timeout, one retry and multiplier 1.0 give the retry a 30000 + 30000 × 1.0 =
        // 60000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000, 1, 1.0f));

        requestQueue.add(stringRequest);
    }

    private void LocationData() {

        // Each missing location key gives an empty string, which the payment requests then send as
        // is.
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }

    /**
     * Posts a voucher purchase to voucher.jsp without a prior bill fetch, then opens the result
     * screen with the reply. It is reached only from the confirmation sheet when viewBill is Not
     * Required.
     */
    private void payBillDirect() {
        progressDialog.show();
        String url = jspString + "BBPS/voucher.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String oprId = "NA";
                    String status = jsonObject.getString("status");
                    // voucher and oprID are read only on success, so a failed reply forwards
                    // voucher as NA, or as the value from an earlier success if one occurred.
                    if (status.equalsIgnoreCase("success")) {
                        voucher = jsonObject.getString("voucher");
                        oprId = jsonObject.getString("oprID");
                    }

                    progressDialog.dismiss();
                    // Like the bill payment, any parseable reply opens the result screen and
                    // finishes this activity. The voucher code replaces the customer name and
                    // account number that the bill path sends.
                    Intent intent = new Intent(DigitalVoucher.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", oprId);
                    intent.putExtra("msg", "" + jsonObject.getString("msg"));
                    intent.putExtra("amount", consumer_number.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("voucher", voucher);
                    intent.putExtra("mobile_number", mobile_number.getText().toString());
                    startActivity(intent);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On an unreadable reply or network error the activity stays open, and the
                    // main fetch button, never disabled on this path, allows another attempt; the
                    // toast warns that the voucher may already have been bought.
                    progressDialog.dismiss();
                    Toast.makeText(DigitalVoucher.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(DigitalVoucher.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                //Adding parameters to request
                Map<String, String> params = new HashMap<>();

                params.put("userID", sessionUserId);
                params.put("regID", registrationId);
                params.put("amount", consumer_number.getText().toString());
                params.put("account", mobile_number.getText().toString());
                // deviceInfo carries Build.MODEL, and the location fields come from LocationData
                // as in the bill payment.
                params.put("deviceInfo",model);
                params.put("Transstate",Transstate);
                params.put("transZip",postalCode);
                params.put("transcity", city);
                params.put("systemIP",android_id);
                return params;
            }
        };
        // Same 5-minute timeout with no retry. A timed-out voucher purchase is posted only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Returns whether mobile_number holds an Indian mobile number and sets the field error when it
     * does not. Examples: 9876543210 passes; +91-9876543210 passes through the prefix branch;
     * 09876543210 passes through the optional leading zero; 5876543210 fails because the first
     * digit after any prefix must be 6 to 9.
     */
    public boolean checkForMobile() {
        // The prefix is an optional +, 0 or 00 followed by 91 and an optional dash with spaces
        // around it, or a lone optional 0; exactly ten digits follow.
        String zeroToNine = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";

        String mobile_num = mobile_number.getText().toString();
        // String.matches requires the whole text to match, so trailing spaces or extra digits
        // fail.
        if (!mobile_num.matches(zeroToNine)) {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        } else {
            return true;
        }

    }

}
