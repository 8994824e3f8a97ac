/*
 * Runs the money transfer entry screen, where the user types a sender's mobile number and the
 * server decides which screen comes next. onCreate loads the two server base strings and the
 * stored user id before any request is built, then wires the toolbar, radio group, number field,
 * keyboard action and bottom navigation. A valid ten-digit number, or the keyboard's Go action,
 * leads to checkSender, whose JSON reply routes to registration, the beneficiary list or adding a
 * beneficiary. A separate request fills a scrolling notice naming banks reported down, and any
 * touch on the screen hides the soft keyboard.
 */
package com.services.pelsato.DMT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTranferMain extends AppCompatActivity {

    /**
     * phpString and jspString are base prefixes that request paths are appended to; sessionUserId
     * is the stored user id sent with every sender lookup.
     */
    String phpString, selection, jspString,sessionUserId;
    EditText mobileNumber;
    RadioGroup radioGroup;
    /**
     * radioButton is reassigned on every check change to the newly checked button, and its label
     * text decides the routing.
     */
    RadioButton prepaid, postpaid, radioButton;
    /**
     * One dialog is shared by all sender lookups: it is shown at the start of checkSender and
     * dismissed by the reply branches and the error handler.
     */
    ProgressDialog progressDialog;
    TextInputLayout mobileNumberLayout;
    Toolbar toolbar;
    TextView txtMarquee;
    RequestQueue senderQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_tranfer_main);

        // Both base strings must be loaded here, before any request is built, because checkSender
        // and notificationTextMarque concatenate their paths onto them; sessionData likewise fills
        // the user id that checkSender sends.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        sessionData();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("processing...");
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Looked up before notificationTextMarque starts its request, because the reply callback
        // writes straight into this view.
        txtMarquee = (TextView) findViewById(R.id.marqueeText);
        notificationTextMarque();

        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate exception; after
        // setSupportActionBar the bar is present, and the unchecked call on the next line relies
        // on that.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow only finishes this activity, returning to whatever launched it.
        toolbar.setNavigationOnClickListener(v -> finish());

        String important = getString(R.string.important_points);
        WebView important_points = findViewById(R.id.important_points);
        // The notes are HTML kept in a string resource, so they are rendered as HTML rather than
        // shown as plain text.
        important_points.loadDataWithBaseURL(null, important, "text/html", "utf-8", null);


        // Opens the services list on top of this screen without finishing it, so back returns
        // here.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newIntent = new Intent(MoneyTranferMain.this, AllServices.class);
                startActivity(newIntent);
            }
        });
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                radioButton = findViewById(checkedId);
                // Routing depends on the button's visible label, so renaming either label in the
                // layout changes behaviour: "Regular" keeps the user here, while "Instant" opens
                // InstantPayment and finishes this screen so that back does not return to it.
                String mm = radioButton.getText().toString();
                if (mm.equals("Regular")) {
                } else if (radioButton.getText().toString().equals("Instant")) {
                    Intent newIntent = new Intent(MoneyTranferMain.this, InstantPayment.class);
                    startActivity(newIntent);
                    finish();
                }
            }
        });


        mobileNumber = findViewById(R.id.mobile_number);
        // The watcher acts only when the text is exactly 10 characters long. At that length the
        // pattern in checkForMobile can only match a bare number starting with 6 to 9, because any
        // prefix would push the length past 10. For example, 9876543210 triggers a lookup, while
        // 5876543210 shows the error.
        mobileNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 10) {
                    if (checkForMobile()) {
                        mobileNumber.requestFocus();
                        // Black text at size 20 marks an accepted number, undoing the red size-17
                        // style that beforeTextChanged applies on every edit; the helper text set
                        // by checkForMobile is cleared here.
                        mobileNumber.setTextColor(getResources().getColor(R.color.black));
                        mobileNumber.setTextSize(20);
                        mobileNumberLayout.setHelperText("");
                        checkSender();
                    } else {
                        mobileNumberLayout.setError("Please enter Valid Mobile Number");
                        mobileNumber.setTextColor(getResources().getColor(R.color.error_color));
                    }

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit. Any change, even deleting one digit of an accepted
                // number, therefore turns the text red and smaller until a valid 10-digit number
                // is entered again.
                mobileNumber.setTextColor(getResources().getColor(R.color.error_color));
                mobileNumber.setTextSize(17);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // editorListener is an instance field initialised at construction, so it already exists
        // here even though it is declared further down.
        mobileNumber.setOnEditorActionListener(editorListener);
        // Assigned after the watcher is attached; the watcher reads this field only when the text
        // later changes, which happens after this assignment.
        mobileNumberLayout = findViewById(R.id.mobile_number_layout);


        BottomNavigationView mBottonNevigation = findViewById(R.id.bottomNavigationView);
        mBottonNevigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Marks the tapped item and returns true below so the bar shows it as selected,
                // even for items that only open another screen or a sheet.
                item.setChecked(true);
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent homeIntent = new Intent(MoneyTranferMain.this, MainActivity.class);
                        startActivity(homeIntent);
                        // finishAffinity closes this activity and those below it with the same
                        // affinity, so back does not return to this screen from home.
                        finishAffinity();
                        break;

                    case R.id.commercial:
                        // The sheet layout is inflated fresh on each tap. Every listener below is
                        // attached to new views, and nothing carries over between openings.
                        View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MoneyTranferMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        CardView layout_dmt = bottomSheetDialog.findViewById(R.id.card);
                        CardView layout_mpos = bottomSheetDialog.findViewById(R.id.card1);
                        CardView aeps = bottomSheetDialog.findViewById(R.id.card2);
                        CardView instant = bottomSheetDialog.findViewById(R.id.card3);

                        // Each card dismisses the sheet before starting its screen, so the sheet
                        // is not still open when the user comes back.
                        layout_dmt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent newIntent = new Intent(MoneyTranferMain.this, DmtCommercialActivity.class);
                                startActivity(newIntent);
                            }
                        });


                        layout_mpos.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent newIntent = new Intent(MoneyTranferMain.this, CommercialActivity.class);
                                startActivity(newIntent);
                            }
                        });
                        CardView upi = bottomSheetDialog.findViewById(R.id.card_upi);
                        upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent newIntent = new Intent(MoneyTranferMain.this, UpiCommercial.class);
                                startActivity(newIntent);
                            }
                        });

                        aeps.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(MoneyTranferMain.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });

                        instant.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent instant = new Intent(MoneyTranferMain.this, InstantCommerciall.class);
                                startActivity(instant);
                            }
                        });

                        CardView layout_aeps3 = bottomSheetDialog.findViewById(R.id.card4);
                        layout_aeps3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(MoneyTranferMain.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView bbpsCommercial = bottomSheetDialog.findViewById(R.id.card5);
                        bbpsCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(MoneyTranferMain.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView licCommercial = bottomSheetDialog.findViewById(R.id.card6);
                        licCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(MoneyTranferMain.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView finoCommercial = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        finoCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(MoneyTranferMain.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });

                        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                        // The wallet image only closes the sheet and starts nothing.
                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                        break;

                    case R.id.dashboard:
                        Intent newIntent = new Intent(MoneyTranferMain.this, PacakgeActivity.class);
                        startActivity(newIntent);
                        break;

                    case R.id.help:
                        // ACTION_VIEW hands the chat page address to whichever installed app
                        // handles web links.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent);
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Reads the user id saved under userID in the private user_details preferences. It is read
     * once in onCreate, so a change made elsewhere while this screen is open is not seen.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    /**
     * Posts the user id and the field's current text as JSON to DMT/checkSender.php and routes on
     * the reply. The progress dialog is shown first so the user sees the lookup is running until a
     * reply branch or the error handler closes it.
     */
    private void checkSender() {
        progressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("userid", sessionUserId);
            object.put("senderMobile", mobileNumber.getText().toString());

            Log.e("checkSender Data ", "" + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // One request queue is created on the first lookup and shared across later calls.
        if (senderQueue == null) senderQueue = Volley.newRequestQueue(this);
        RequestQueue queue = senderQueue;
        String url = phpString + "DMT/checkSender.php";
        Log.e("Url", url);
        // Volley delivers both callbacks on the main thread, so they can start activities and
        // change the dialog directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Response", "" + response);
                try {
                    String status = response.getString("status");

                    if (status.equalsIgnoreCase("success")) {
                        // On success, the action field picks the next screen: remitterRegistration
                        // opens UserRegistration with the mobile and a token read from the reply's
                        // tokan key, goToBeneList opens BeneficiaryList, and addBene opens
                        // AddBeneficiary.
                        if (response.getString("action").equals("remitterRegistration")) {
                            Intent intent = new Intent(MoneyTranferMain.this, UserRegistration.class);
                            intent.putExtra("senderMobile", mobileNumber.getText().toString());
                            intent.putExtra("token", response.getString("tokan"));
                            startActivity(intent);
                            progressDialog.dismiss();

                        } else if (response.getString("action").equals("goToBeneList")) {
                            Intent intent = new Intent(MoneyTranferMain.this, BeneficiaryList.class);
                            intent.putExtra("senderMobile", mobileNumber.getText().toString());
                            startActivity(intent);
                            progressDialog.dismiss();
                        } else if (response.getString("action").equals("addBene")) {
                            Intent intent = new Intent(MoneyTranferMain.this, AddBeneficiary.class);
                            intent.putExtra("senderMobile", mobileNumber.getText().toString());
                            startActivity(intent);
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                        // Any status other than success shows the server's status and msg in a
                        // dialog that can only be closed with OK.
                        new MaterialAlertDialogBuilder(MoneyTranferMain.this)
                                .setTitle("Status " + response.getString("status"))
                                .setMessage(response.getString("msg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts end here once the retry below is used up; the
                // dialog is closed and a short toast is shown.
                error.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(MoneyTranferMain.this, "Unable to check sender. Please try again.", Toast.LENGTH_SHORT).show();
            }

        });

        // The timeout is 30 seconds with one retry. Volley's DefaultRetryPolicy grows the timeout
        // by timeout × multiplier on each retry, so the retry waits 30000 + 30000 × 1.0 = 60000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * Handles the keyboard's Go action so a number can be submitted without relying on the
     * 10-character watcher. Here the full pattern applies, so a prefixed form such as
     * +919876543210 also passes and is sent exactly as typed.
     */
    private final TextView.OnEditorActionListener editorListener
            = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
            if (id == EditorInfo.IME_ACTION_GO) {

                if (checkForMobile()) {
                    checkSender();
                } else {
                    // The error goes on the EditText itself; checkForMobile has already put the
                    // same message on the surrounding layout.
                    mobileNumber.setError("Please enter Valid Mobile Number");
                    mobileNumber.setTextColor(getResources().getColor(R.color.error_color));
                }

            }
            // Returning false lets the editor carry on with its default handling of the action.
            return false;
        }
    };

    /**
     * Matches the field against the pattern: an optional +91, 91, 091 or 0091 prefix with an
     * optional dash, or a single leading 0, followed by a digit from 6 to 9 and nine more digits.
     * For example, 09876543210 passes through the leading-0 branch. It also updates the layout: a
     * one-space helper text on a match and the error message otherwise, so callers get the
     * feedback without setting it themselves.
     */
    public boolean checkForMobile() {
        String mbno = mobileNumber.getText().toString();
        String pattern = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        if (mbno.matches(pattern)) {
            mobileNumberLayout.setHelperText(" ");
            return true;
        } else {
            mobileNumberLayout.setError("Please enter Valid Mobile Number");
            return false;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch anywhere on the screen hides the soft keyboard when a view has focus. The
        // event is still passed on below, so taps on buttons and fields work as usual.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Fetches the list of banks reported down and shows it in the scrolling notice, or hides the
     * notice when the list is empty.
     */
    private void notificationTextMarque() {

        String notificationUrl = jspString + "notification.jsp";

        // This queue is separate from senderQueue and is created on each call; onCreate calls this
        // method once.
        RequestQueue queue = Volley.newRequestQueue(MoneyTranferMain.this);
        StringRequest request = new StringRequest(Request.Method.POST, notificationUrl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    String status1 = jsonObject1.getString("Status");
                    // Only a SUCCESS status, in any letter case, changes the notice. Other
                    // statuses, JSON errors and network errors leave it as the layout set it.
                    if (status1.equalsIgnoreCase("SUCCESS")) {

                        JSONArray jsonArray = jsonObject1.getJSONArray("DMTBank");
                        String result = "";
                        String strHoliday = "";
                        if (jsonArray.length() == 0) {
                            txtMarquee.setVisibility(View.GONE);
                        } else {
                            txtMarquee.setVisibility(View.VISIBLE);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                result = jsonObject.getString("BaNk");
                                // Each name is put in front of the text built so far, so the names
                                // appear in reverse order. For A then B the text becomes "B , A ,
                                // " and the notice reads "B , A ,  are Down.".
                                strHoliday = result + " , " + strHoliday;
                            }

                            // Selecting the view lets a TextView set to marquee ellipsizing start
                            // scrolling.
                            txtMarquee.setSelected(true);

                            // With one entry, result still holds that single name, so the shorter
                            // singular message is used instead of the built list.
                            if (jsonArray.length() == 1) {
                                txtMarquee.setText(result + " is Down.");
                            } else {
                                txtMarquee.setText(strHoliday + " are Down.");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The timeout is 300 seconds with one retry; under the same growth rule the retry waits
        // 300000 + 300000 × 1.0 = 600000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 1, 1.0f));
        queue.add(request);
    }
}
