/*
 * Collects a new sender's details and checks them on the device, then posts them to the PHP
 * registration endpoint together with the session user ID, the sender mobile and the OTP token.
 * onCreate reads the intent extras and the session before it wires the register button. The
 * button's listener calls registerSender only once every field passes. registerSender builds the
 * JSON body and hands the request, the progress dialog and the success action to
 * DmtScreens.postForStatus.
 */
package com.services.pelsato.DMT;

import android.app.ProgressDialog;
import com.services.pelsato.Screens;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a new sender (remitter). The sender's mobile and the token of the OTP the server sent
 * to it come from checkSender; the form adds the sender's name, address, PIN code and that OTP.
 * A registered sender has no beneficiaries yet, so success leads to AddBeneficiary.
 */
public class UserRegistration extends AppCompatActivity {
    Toolbar toolbar;
    EditText firstName, lastName, address, pinCode, otp;
    Button btnRegister;
    ProgressDialog progressDialog;
    /**
     * phpString is the base URL that endpoint paths are appended to; senderMobile and token come
     * from the launching intent and are sent back unchanged.
     */
    String phpString, senderMobile, token, sessionUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_user_registration);
        phpString = new PhpValue().stringFromPhp();
        // Runs before any click can reach registerSender, so sessionUserId is already set when the
        // body is built.
        sessionData();

        toolbar = findViewById(R.id.toolbar);
        Screens.backArrow(this, toolbar);
        senderMobile = getIntent().getStringExtra("senderMobile");
        token = getIntent().getStringExtra("token");
        toolbar.setSubtitle(senderMobile);

        progressDialog = DmtScreens.progressDialog(this);

        firstName = findViewById(R.id.first_name);
        lastName = findViewById(R.id.last_name);
        address = findViewById(R.id.sender_address);
        pinCode = findViewById(R.id.pin_code);
        otp = findViewById(R.id.otp);
        btnRegister = findViewById(R.id.register_button);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing field gets an error per tap.
                if (firstName.getText().toString().trim().equals("")) {
                    firstName.setError("Please enter First Name");
                } else if (lastName.getText().toString().trim().equals("")) {
                    lastName.setError("Please enter Last Name");
                } else if (address.getText().toString().trim().equals("")) {
                    address.setError("Please enter Address");
                } else if (!pinCode.getText().toString().matches("^[1-9][0-9]{5}$")) {
                    pinCode.setError("Please enter valid PIN Code");
                } else if (otp.getText().toString().equals("")) {
                    otp.setError("Please enter OTP");
                } else {
                    registerSender();
                }
            }
        });
    }

    private void registerSender() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("senderMobile", senderMobile);
            jsonObject.put("token", token);
            // OTP and PIN code are sent as typed, while the name and address fields are trimmed,
            // matching the checks in the click listener.
            jsonObject.put("otp", otp.getText().toString());
            jsonObject.put("firstName", firstName.getText().toString().trim());
            jsonObject.put("lastName", lastName.getText().toString().trim());
            jsonObject.put("address", address.getText().toString().trim());
            jsonObject.put("pincode", pinCode.getText().toString());
            Log.e("registration Data", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DmtScreens.postForStatus(this, progressDialog, phpString + "DMT/remitterRegistration.php", jsonObject, "Sender Registration", new Runnable() {
            @Override
            public void run() {
                // Runs when postForStatus reports success; finish() takes the form off the back
                // stack, so leaving AddBeneficiary does not show the registered sender's form
                // again.
                Intent intent = new Intent(UserRegistration.this, AddBeneficiary.class);
                intent.putExtra("senderMobile", senderMobile);
                startActivity(intent);
                finish();
            }
        });
    }

    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        // If no userID was stored, an empty string is sent as the user ID.
        sessionUserId = sp.getString("userID", "");
    }
}
