/*
 * Runs a login check that posts the user ID, this device's ANDROID_ID and a password to one of two
 * PHP endpoints, adding an OTP when the launching intent asks for one. The intent extras "otp" and
 * "userId" are read once in onCreate. The "otp" value decides both which input fields show and
 * which request the login button sends. On an err 101 reply, the session values in "data" are
 * saved to a role-specific preferences file and the app jumps to the retailer or distributor home
 * screen. An err 420 reply shows the server's message instead. Alongside this, the SMS User
 * Consent flow runs from onCreate through the receiver registered in onStart and on into
 * onActivityResult, and can fill the OTP field from an incoming SMS.
 */
package com.services.pelsato;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.Distributor.DistributorMainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerification extends AppCompatActivity {

    EditText otpText,password;
    Button loginBtn;
    ProgressDialog progressDialog;
    /**
     * otpData and userid come from the launching intent, phpString is the base URL that both
     * endpoint file names are appended to, and android_id is sent as "androidID" in both
     * validation bodies.
     */
    String otpData,userid,phpString,jspString,android_id;

    /**
     * Ties the consent screen launched by the SMS receiver to the check in onActivityResult, so
     * results with any other request code are ignored.
     */
    private static final int REQ_USER_CONSENT=200;
    /**
     * Replaced by a new instance on each onStart and unregistered in onStop, so it holds the
     * receiver registered by the latest onStart.
     */
    SmsReceiver smsBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);

        phpString =new PhpValue().stringFromPhp();
        jspString =new JspValue().stringFromJsp();

        android_id=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        otpText=findViewById(R.id.otp_text);
        // Starts listening for an SMS before the receiver exists, since onStart runs after
        // onCreate; passing null as the sender means the request is not limited to one phone
        // number.
        startSmsUserConsent();
        progressDialog=new ProgressDialog(OtpVerification.this);
        progressDialog.setMessage("processing...");
        // The extra must be present, because equals is called on it directly here and in the click
        // handler.
        otpData=getIntent().getStringExtra("otp");
        userid=getIntent().getStringExtra("userId");
        password=findViewById(R.id.password);
        // With "otp not" both the OTP input and its wrapping layout are hidden, leaving only the
        // password field; any other value keeps the OTP field visible.
        if (otpData.equals("otp not")){
            TextInputLayout textInputLayout=findViewById(R.id.otp_layout);
            textInputLayout.setVisibility(View.GONE);
            otpText.setVisibility(View.GONE);
        }else {
            otpText.setVisibility(View.VISIBLE);
        }
        loginBtn=findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before any input check, so each validation path is
                // responsible for dismissing it, whether the check fails locally or the server
                // answers.
                progressDialog.show();
                // "otp not" sends the password-only device check, "otp" sends the
                // OTP-plus-password check, and each value matches at most one branch.
                if (otpData.equals("otp not")){
                    device_validateWithLogin();
                }
                if (otpData.equals("otp")){
                    user_validation();
                }
            }
        });

    }

    /**
     * Sends nothing and only marks the field when the password is empty; otherwise it posts
     * {"userID":…, "validation":{"androidID":…, "password":…}} to device_validateWithLogin.php.
     */
    private void device_validateWithLogin() {
        if (password.getText().toString().equals("")){
            progressDialog.dismiss();
            password.setError("Please Fill Password Text");
        }else {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userID", userid);
                JSONObject object = new JSONObject();
                object.put("androidID", android_id);
                object.put("password", password.getText().toString());
                jsonObject.put("validation", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String url1 = phpString + "device_validateWithLogin.php";
            RequestQueue queue = JsonPost.sharedQueue(OtpVerification.this);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url1, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Dismissed first so that every reply closes the dialog, including replies
                    // whose err code or role is not handled below.
                    progressDialog.dismiss();
                    try {
                        // Only err 101 goes on to read "data", and only err 420 shows the server's
                        // "msg". Any other code, or another role, only closes the progress dialog.
                        long err = response.getLong("err");
                        if (err == 101) {
                            JSONObject data = response.getJSONObject("data");

                            // The role match ignores case, so "RETAILER" and "retailer" both take
                            // this branch; any other role leaves the user on this screen.
                            if (data.getString("role").equalsIgnoreCase("Retailer")) {

                                // user_mobile stores the ID the user typed, while userID stores
                                // the value the server returned, and the two may differ.
                                SharedPreferences.Editor pref = getSharedPreferences("user_details", MODE_PRIVATE).edit();
                                pref.putString("sessionID", data.getString("sessionID"));
                                pref.putString("userID", data.getString("userID"));
                                pref.putString("regID", data.getString("regID"));
                                pref.putString("user_mobile", userid);
                                pref.apply();
                                pref.commit();

                                progressDialog.dismiss();
                                Intent intent = new Intent(OtpVerification.this, MainActivity.class);
                                intent.putExtra("myProfile", "98");
                               startActivity(intent);
                                // finishAffinity closes this activity and the ones beneath it in
                                // the task, so pressing Back on the home screen does not lead back
                                // to login.
                                finishAffinity();
                            }else if (data.getString("role").equalsIgnoreCase("Distributor")){
                                // Uses the same keys as the retailer branch but a separate file,
                                // so a distributor session and a retailer session are kept apart.
                                SharedPreferences.Editor pref = getSharedPreferences("distributor_details",MODE_PRIVATE).edit();
                                pref.putString("sessionID",data.getString("sessionID"));
                                pref.putString("userID",data.getString("userID"));
                                pref.putString("regID",data.getString("regID"));
                                pref.putString("user_mobile",userid);
                                pref.apply();
                                pref.commit();

                                progressDialog.dismiss();
                                Intent intent=new Intent(OtpVerification.this, DistributorMainActivity.class);
                                intent.putExtra("myProfile","98");
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                        if (err == 420) {
                            progressDialog.dismiss();
                            // Shows the server's "msg" in a dialog whose only OK button just
                            // closes it, so the user can correct the input and press login again.
                            new AlertDialog.Builder(OtpVerification.this)
                                    .setTitle("Login")
                                    .setMessage(response.getString("msg"))
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley sends timeouts, connection failures and non-2xx replies here, and
                    // each of them gets the same generic toast.
                    error.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(OtpVerification.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
            // The 300000 ms initial timeout is five minutes, with one retry and a backoff
            // multiplier of 1, so the retry also waits 300000 ms; the error listener can therefore
            // take about ten minutes to fire.
            request.setRetryPolicy(new
                    DefaultRetryPolicy(300000, 1, 1f));
            queue.add(request);
        }
    }

    /**
     * Checks the OTP before the password and stops at the first empty one, so only one field error
     * shows at a time; otherwise it posts the device-check body with "otp" added, to
     * user_validation.php.
     */
    private void user_validation() {

        if (otpText.getText().toString().equals("")){
            progressDialog.dismiss();
            otpText.setError("Please fill OTP Text");
        }else if (password.getText().toString().equals("")){
            progressDialog.dismiss();
            password.setError("Please fill password Text");
        } else {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userID", userid);
                JSONObject object = new JSONObject();
                object.put("androidID", android_id);
                object.put("password",password.getText().toString());
                object.put("otp", otpText.getText().toString());
                jsonObject.put("validation", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String url1 = phpString + "user_validation.php";
            RequestQueue queue = JsonPost.sharedQueue(OtpVerification.this);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url1, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // In this listener the progress dialog is dismissed only inside the two role
                    // branches for err 101 and inside the err 420 branch.
                    try {
                        long err = response.getLong("err");
                        if (err == 101) {
                            JSONObject data = response.getJSONObject("data");

                            if (data.getString("role").equalsIgnoreCase("Retailer")) {

                                SharedPreferences.Editor pref = getSharedPreferences("user_details", MODE_PRIVATE).edit();
                                pref.putString("sessionID", data.getString("sessionID"));
                                pref.putString("userID", data.getString("userID"));
                                pref.putString("regID", data.getString("regID"));
                                pref.putString("user_mobile", userid);
                                pref.apply();
                                pref.commit();

                                progressDialog.dismiss();
                                Intent intent = new Intent(OtpVerification.this, MainActivity.class);
                                intent.putExtra("myProfile", "98");
                               startActivity(intent);
                               finishAffinity();
                            }else if (data.getString("role").equalsIgnoreCase("Distributor")){
                                // Same session keys as the retailer branch, stored under
                                // distributor_details.
                                SharedPreferences.Editor pref = getSharedPreferences("distributor_details",MODE_PRIVATE).edit();
                                pref.putString("sessionID",data.getString("sessionID"));
                                pref.putString("userID",data.getString("userID"));
                                pref.putString("regID",data.getString("regID"));
                                pref.putString("user_mobile",userid);
                                pref.apply();
                                pref.commit();

                                progressDialog.dismiss();
                                Intent intent=new Intent(OtpVerification.this, DistributorMainActivity.class);
                                intent.putExtra("myProfile","98");
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                        if (err == 420) {
                            progressDialog.dismiss();
                            // A Material-styled dialog that behaves like the one in the device
                            // check: it shows the server's "msg" and closes on OK.
                            new MaterialAlertDialogBuilder(OtpVerification.this)
                                    .setTitle("Login")
                                    .setMessage(response.getString("msg"))
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    progressDialog.dismiss();
                    // Any Volley failure ends with this toast and the OTP and password still
                    // filled in, so the user can tap login again.
                    Toast.makeText(OtpVerification.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
            // Five-minute timeout with one retry, the same as the device check.
            request.setRetryPolicy(new
                    DefaultRetryPolicy(300000, 1, 1f));
            queue.add(request);
        }
    }

    private void startSmsUserConsent() {
        SmsRetrieverClient client= SmsRetriever.getClient(this);
        // Both listeners are empty, so whether consent listening started or failed leaves no
        // trace, and the OTP can still be typed by hand.
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the consent request, only when the user approved it, and only when the
        // result carries an intent.
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK && data != null){
            // This extra holds the full SMS text, which is then searched for the code.
            String message= data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            getOtpFromMessage(message);
        }
    }

    private void getOtpFromMessage(String message) {
        // Matches the first run of six digits anywhere in the text: "Code 482913 expires soon"
        // fills the field with "482913", and a message with no six-digit run leaves the field
        // unchanged.
        Pattern otpPattern=Pattern.compile("(|^)\\d{6}");
        Matcher matcher=otpPattern.matcher(message);
        if (matcher.find()){
            otpText.setText(matcher.group(0));
        }
    }

    private void registerBroadcastReceiver() {
        smsBroadcastReceiver=new SmsReceiver();
        // The receiver reports through this listener, and onSuccess hands over the system consent
        // intent.
        smsBroadcastReceiver.smsBroadcastReceiverListener=new SmsReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                // Launched for a result so that the user's approval, together with the SMS text,
                // comes back through onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent,REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {

            }
        };

        IntentFilter intentFilter=new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Passing SmsRetriever.SEND_PERMISSION means only a broadcaster holding that permission
        // can deliver SMS_RETRIEVED_ACTION to this receiver.
        registerReceiver(smsBroadcastReceiver,intentFilter,SmsRetriever.SEND_PERMISSION,null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so SMS broadcasts are handled only while the
        // screen is visible.
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the instance created by the matching onStart.
        unregisterReceiver(smsBroadcastReceiver);
    }
    //to hide soft keyboard on touch outer screen
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if ( v != null ) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Runs on every touch while a view has focus, including a touch on the focused field
            // itself.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The event is still passed on, so buttons and fields get their normal touch handling
        // after the keyboard is hidden.
        return super.dispatchTouchEvent( ev );
    }
}
