package com.services.pelsato.SecurityPinAndFingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.services.pelsato.R;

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
        // Back starts SecurityaPinActivity and then finishes this screen, so it is not left on the
        // back stack underneath.
        back_image.setOnClickListener(v -> {
            Intent ii = new Intent(ForgotPin.this, SecurityaPinActivity.class);
            startActivity(ii);
            finish();
        });
        next_button.setOnClickListener(v -> {
            checkUser();
        });
    }

    private void checkUser() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);


        }
        return super.dispatchTouchEvent(event);
    }
}
