package com.services.pelsato.Distributor;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.services.pelsato.databinding.ActivityDistributorMainBinding;

/**
 * The distributor's home screen, opened after login with the session stored in
 * "distributor_details".
 */
public class DistributorMainActivity extends AppCompatActivity {

    ActivityDistributorMainBinding binding;
    String userID, sessionID, regID, userMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDistributorMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", MODE_PRIVATE);
        userID = sharedPreferences.getString("userID", "");
        sessionID = sharedPreferences.getString("sessionID", "");
        regID = sharedPreferences.getString("regID", "");
        userMobile = sharedPreferences.getString("user_mobile", "");
    }
}
