/*
 * Checks a mobile number and e-mail typed on a forgot-PIN screen, posts them as JSON to a server
 * endpoint, and on a SUCCESS status deletes the stored app PIN and opens PinSetActivity so a new
 * one can be chosen. The "pin" key lives in the "ImWalletPin" preferences that PinSetActivity and
 * HandlePinAndFingerPrint also read, so removing it sends PinSetActivity down its first-time setup
 * path. The back image returns to SecurityaPinActivity instead, and any touch on the screen hides
 * the soft keyboard.
 */
package com.services.pelsato.SecurityPinAndFingerprint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPin extends AppCompatActivity {
    EditText mobile_number, email;
    Button next_button;
    ImageView back_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pin);
        mobile_number = findViewById(R.id.mobile_number);
        email = findViewById(R.id.email);
        next_button = findViewById(R.id.next_button);
        back_image = findViewById(R.id.back_image);
        // Finishing after starting SecurityaPinActivity keeps this screen off the back stack.
        back_image.setOnClickListener(v -> {
            Intent ii = new Intent(ForgotPin.this, SecurityaPinActivity.class);
            startActivity(ii);
            finish();
        });
        // Each tap runs checkUser afresh; a validation failure returns before any request is sent.
        next_button.setOnClickListener(v -> {
            checkUser();
        });
    }

    /**
     * Asks the server whether a user has this mobile number and e-mail. On a match the app PIN is
     * cleared and PinSetActivity sets a new one; otherwise the server's message is shown.
     */
    private void checkUser() {
        String mobile = mobile_number.getText().toString().trim();
        String mail = email.getText().toString().trim();
        // After trimming, the number must be exactly ten digits with a first digit of 6 to 9:
        // "9876543210" passes, while "5876543210" and "987654321" fail. Each failed check returns
        // at once, so only one error shows at a time, mobile first.
        if (!mobile.matches("^[6789]\\d{9}$")) {
            mobile_number.setError("Please enter Valid Mobile Number");
            return;
        }
        // The e-mail is only checked once the mobile number has passed, using the platform's
        // EMAIL_ADDRESS pattern.
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            email.setError("Please enter Valid Email");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("email", mail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialog progressDialog = new ProgressDialog(ForgotPin.this);
        progressDialog.setMessage("processing...");
        progressDialog.show();
        // The URL is the base string from PhpValue with "checkUser.php" appended. Both callbacks
        // dismiss the dialog shown just above.
        JsonPost.postJson(ForgotPin.this, new PhpValue().stringFromPhp() + "checkUser.php", jsonObject, response -> {
            progressDialog.dismiss();
            try {
                // The match ignores case, so "success" also counts. A reply without "status" or
                // "msg" throws into the catch below, leaving the dialog dismissed and nothing
                // shown.
                if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                    // commit writes synchronously, so the PIN is already gone when PinSetActivity
                    // reads it and sees an empty value.
                    getSharedPreferences("ImWalletPin", MODE_PRIVATE).edit().remove("pin").commit();
                    startActivity(new Intent(ForgotPin.this, PinSetActivity.class));
                    finish();
                } else {
                    Screens.showMessage(ForgotPin.this, "Forgot PIN", response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressDialog.dismiss();
            error.printStackTrace();
            Screens.showMessage(ForgotPin.this, "Forgot PIN", "Unable to process request. Please check your connection and try again.");
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard is hidden on every touch, but the event still goes to super so taps reach
        // their views.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);


        }
        return super.dispatchTouchEvent(event);
    }
}
