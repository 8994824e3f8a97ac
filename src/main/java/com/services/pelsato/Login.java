/*
 * Handles the first step of sign-in. The continue button checks that a user ID was typed, shows
 * the progress dialog and calls checkDevice. checkDevice posts the user ID with this device's
 * Android ID to user_login.php through JsonPost. err 101 in the answer opens OtpVerification. Any
 * other answer, or a network failure, shows a message and keeps the user on this screen.
 */
package com.services.pelsato;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.SecurityPinAndFingerprint.ForgotPin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First screen without a stored session: takes the user ID and asks the server whether this device
 * needs an OTP, then opens OtpVerification with "userId" and "otp" ("otp" or "otp not").
 */
public class Login extends AppCompatActivity {

    EditText userId;
    TextInputLayout mobileNumber;
    Button continueButton, btnRegister;
    ProgressDialog progressDialog;
    String phpString, android_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phpString = new PhpValue().stringFromPhp();
        // Sent with the user ID in checkDevice so the server can tell which device is asking.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Shown by the continue button before checkDevice runs, and dismissed in both of its
        // callbacks.
        progressDialog = new ProgressDialog(Login.this);
        progressDialog.setMessage("processing...");

        userId = findViewById(R.id.user_id);
        mobileNumber = findViewById(R.id.mobile_number);
        continueButton = findViewById(R.id.dth_recharge_button);
        btnRegister = findViewById(R.id.btn_register);

        continueButton.setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces counts as empty and gets the
            // field error.
            if (userId.getText().toString().trim().equals("")) {
                userId.setError("Please Enter User ID");
            } else {
                progressDialog.show();
                checkDevice(userId.getText().toString().trim());
            }
        });
        findViewById(R.id.forget_password).setOnClickListener(v -> startActivity(new Intent(Login.this, ForgotPin.class)));
        // Register receives the page it should show as the "url" extra.
        btnRegister.setOnClickListener(v -> {
            Intent intent = new Intent(Login.this, Register.class);
            intent.putExtra("url", "https://portal.example/web_apps/login.jsp#!");
            startActivity(intent);
        });
    }

    /**
     * Asks whether this device already logged in for the user: "otp not" means password only,
     * "otp" means the server has sent an OTP.
     */
    private void checkDevice(String user) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", user);
            jsonObject.put("androidID", android_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonPost.postJson(Login.this, phpString + "user_login.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    // Only err 101 leads on. A missing "err" or "otp" throws JSONException, which
                    // is only logged. The dialog is already closed by then, so the user stays here
                    // with no message.
                    if (response.getLong("err") == 101) {
                        Intent intent = new Intent(Login.this, OtpVerification.class);
                        intent.putExtra("userId", user);
                        intent.putExtra("otp", response.getString("otp"));
                        startActivity(intent);
                    } else {
                        // Any other err shows the server's msg in a dialog.
                        Screens.showMessage(Login.this, "Login", response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                error.printStackTrace();
                // Timeouts and failed connections end up here, after JsonPost's 300 s timeout and
                // one retry.
                Screens.showMessage(Login.this, "Login", "Unable to reach the server. Please check your connection and try again.");
            }
        });
    }
}
