/*
 * Sets or changes the app PIN kept under "pin" in the "ImWalletPin" preferences. The stored PIN is
 * read once in onCreate and fixes the mode for this activity. When it is empty, the two boxes are
 * PIN and confirmation. Otherwise the first box must equal the stored PIN and the second holds the
 * new one. On success the PIN is saved and a non-cancelable bottom sheet confirms it; its button
 * opens SplashActivity and finishes the task's activities. Any touch hides the keyboard.
 */
package com.services.pelsato.SecurityPinAndFingerprint;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.services.pelsato.CirclePinFileda;
import com.services.pelsato.R;
import com.services.pelsato.SplashActivity;

import java.util.Objects;

public class PinSetActivity extends AppCompatActivity {
    TextView enter_pin, re_enter, forgot_pin;
    ImageView wallet_image;
    CirclePinFileda pin_entry_edit, re_pin_entry_edit;
    Button confirmation_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_set);
        wallet_image = findViewById(R.id.wallet_image);
        // Leaving through the wallet image finishes without saving anything.
        wallet_image.setOnClickListener(v -> {
            finish();
        });
        enter_pin = findViewById(R.id.enter_pin);
        re_enter = findViewById(R.id.re_enter);
        pin_entry_edit = findViewById(R.id.pin_entry_edit);
        re_pin_entry_edit = findViewById(R.id.re_pin_entry_edit);
        confirmation_button = findViewById(R.id.confirmation_button);
        SharedPreferences editor = getSharedPreferences("ImWalletPin", android.content.Context.MODE_PRIVATE);
        // Captured once and used by the click lambda, so a PIN changed elsewhere while this screen
        // is open is not seen until it is recreated.
        String pin = editor.getString("pin", "");
        // An empty stored value, including a missing key or one removed by ForgotPin, selects
        // setup labels; anything else selects change labels.
        if (pin.length() == 0) {
            enter_pin.setText("Enter  PIN");
            re_enter.setText("Re-Enter PIN");

        } else {
            enter_pin.setText("Enter Current PIN");
            re_enter.setText("Enter New PIN");

        }
        confirmation_button.setOnClickListener(v -> {
            if (pin.length() == 0) {
                // Checks run in order and stop at the first failure: empty first box, empty second
                // box, then mismatch. For example, "1234" with "1243" fails on the mismatch. This
                // branch sets no length limit.
                if (pin_entry_edit.getText().toString().equalsIgnoreCase("")) {
                    pin_entry_edit.setError("Please Enter PIN");
                    Toast.makeText(PinSetActivity.this, "Please Enter PIN", Toast.LENGTH_SHORT).show();
                } else if (re_pin_entry_edit.getText().toString().equalsIgnoreCase("")) {
                    re_pin_entry_edit.setError("Please Enter Re-Enter PIN");
                    Toast.makeText(PinSetActivity.this, "Please Re-Enter PIN", Toast.LENGTH_SHORT).show();
                } else if (!pin_entry_edit.getText().toString().equals(re_pin_entry_edit.getText().toString())) {
                    re_pin_entry_edit.setError("Your PIN are Doesn't Matched");
                    Toast.makeText(PinSetActivity.this, "Your PIN are Doesn't Matched", Toast.LENGTH_SHORT).show();
                } else if (pin_entry_edit.getText().toString().equalsIgnoreCase(re_pin_entry_edit.getText().toString())) {
                    SharedPreferences editor1 = getSharedPreferences("ImWalletPin", android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = editor1.edit();
                    mEditor.putString("pin", re_pin_entry_edit.getText().toString());
                    // Setting a first PIN also turns biometric unlock on, so
                    // HandlePinAndFingerPrint will show Active.
                    mEditor.putString("biometric", "1");
                    mEditor.apply();
                    mEditor.commit();
                    // The boxes are cleared so the entered digits do not stay on screen behind the
                    // sheet.
                    pin_entry_edit.getText().clear();
                    re_pin_entry_edit.getText().clear();
                    // The inflated layout must contain name_bene and btn, which are looked up on
                    // the dialog after setContentView.
                    View InterstisialpostviewOption = getLayoutInflater().inflate(R.layout.pin_set_bottomview_layout, null);
                    BottomSheetDialog interstisial = new BottomSheetDialog(PinSetActivity.this, R.style.BottomSheetDialogTheme);
                    interstisial.setContentView(InterstisialpostviewOption);
                    TextView name_bene = (TextView) interstisial.findViewById(R.id.name_bene);
                    name_bene.setText(Html.fromHtml("<font color='#008000'>Your Security Pin are Successfully Set.<br>Now Your app not Open Without PIN or FingerPrint!</font>"));
                    Button post_ok_butttonp = (Button) interstisial.findViewById(R.id.btn);
                    // finishAffinity removes this activity and those below it in the same
                    // affinity, so back cannot return to the PIN screens after SplashActivity
                    // starts.
                    post_ok_butttonp.setOnClickListener(okView -> {
                        Intent ii = new Intent(PinSetActivity.this, SplashActivity.class);
                        startActivity(ii);
                        finishAffinity();
                    });
                    // A non-cancelable sheet leaves the OK button as the only way on.
                    interstisial.setCancelable(false);
                    interstisial.show();
                }
            } else {
                /*a PIN is already stored: change it*/
                if (pin_entry_edit.getText().toString().equalsIgnoreCase("")) {
                    // Checks in order: empty current PIN, current not equal to the stored one,
                    // empty new PIN, new PIN not four characters. With stored "1234", entering
                    // "1234" then "567" stops at the length check.
                    pin_entry_edit.setError("Please Enter Current PIN");
                    Toast.makeText(PinSetActivity.this, "Please Enter Current PIN", Toast.LENGTH_SHORT).show();
                } else if (!pin_entry_edit.getText().toString().equalsIgnoreCase(pin)) {
                    pin_entry_edit.setError("Your Current PIN Doesn't Matched");
                    Toast.makeText(PinSetActivity.this, "Your Current PIN are Doesn't Matched", Toast.LENGTH_SHORT).show();
                } else if (re_pin_entry_edit.getText().toString().equalsIgnoreCase("")) {
                    re_pin_entry_edit.setError("Please Enter New PIN");
                    Toast.makeText(PinSetActivity.this, "Please Enter New PIN", Toast.LENGTH_SHORT).show();
                } else if (re_pin_entry_edit.getText().toString().length() != 4) {
                    re_pin_entry_edit.setError("Please Enter 4 digit New PIN");
                    Toast.makeText(PinSetActivity.this, "Please Enter 4 Digit New PIN", Toast.LENGTH_SHORT).show();
                } else if (pin_entry_edit.getText().toString().equalsIgnoreCase(pin)) {
                    SharedPreferences editor2 = getSharedPreferences("ImWalletPin", android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = editor2.edit();
                    // Only the PIN is replaced; the stored biometric choice is left as it was.
                    mEditor.putString("pin", re_pin_entry_edit.getText().toString());
                    mEditor.apply();
                    mEditor.commit();
                    pin_entry_edit.getText().clear();
                    re_pin_entry_edit.getText().clear();
                    View InterstisialpostviewOption = getLayoutInflater().inflate(R.layout.pin_set_bottomview_layout, null);
                    BottomSheetDialog interstisial = new BottomSheetDialog(PinSetActivity.this, R.style.BottomSheetDialogTheme);
                    interstisial.setContentView(InterstisialpostviewOption);
                    // requireNonNull throws at once if the sheet layout has no name_bene view.
                    TextView name_bene = Objects.requireNonNull((TextView) interstisial.findViewById(R.id.name_bene));
                    name_bene.setText(Html.fromHtml("<font color='#008000'>Your new Security Pin are Successfully Set.<br>Now Your app not Open Without PIN or FingerPrint!</font>"));
                    Button post_ok_butttonp = (Button) interstisial.findViewById(R.id.btn);
                    post_ok_butttonp.setOnClickListener(okView -> {
                        Intent ii = new Intent(PinSetActivity.this, SplashActivity.class);
                        startActivity(ii);
                        finishAffinity();
                    });
                    interstisial.setCancelable(false);
                    interstisial.show();
                }


            }


        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same keyboard hiding as in ForgotPin: the keyboard closes on any touch, and the event
        // still reaches the views.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);


        }
        return super.dispatchTouchEvent(event);
    }
}
