package com.services.pelsato;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.services.pelsato.databinding.ActivityMainBinding;

/**
 * The retailer's home screen, opened after login with the session stored in "user_details".
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    String userID, sessionID, regID, userMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        userID = sharedPreferences.getString("userID", "");
        sessionID = sharedPreferences.getString("sessionID", "");
        regID = sharedPreferences.getString("regID", "");
        userMobile = sharedPreferences.getString("user_mobile", "");
    }
}
