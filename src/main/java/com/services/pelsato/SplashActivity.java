/*
 * Chooses the first real screen at launch from values saved in shared preferences, then closes
 * itself so Back does not return to it. With no saved user ID of either kind it opens Login.
 * Otherwise a biometric flag of "1" leads to the security PIN screen, then a user ID in
 * user_details leads to MainActivity, and a distributor ID leads to DistributorMainActivity.
 */
package com.services.pelsato;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.services.pelsato.Distributor.DistributorMainActivity;
import com.services.pelsato.SecurityPinAndFingerprint.SecurityaPinActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences1 = getSharedPreferences("user_details",MODE_PRIVATE);
        String user_id=sharedPreferences1.getString("userID","");

        SharedPreferences sharedPreferencesDistri = getSharedPreferences("distributor_details",MODE_PRIVATE);
        String distributor_user_id=sharedPreferencesDistri.getString("userID","");

        SharedPreferences sharedPreferences = getSharedPreferences("ImWalletPin", MODE_PRIVATE);
        String user_pin = sharedPreferences.getString("pin","");
       String biometric= sharedPreferences.getString("biometric","");
        // Missing keys read as "" through the defaults, so an absent ID counts as logged out.
        if (user_id.length()==0 && distributor_user_id.length()==0) {
            Intent intent = new Intent(this, Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else if (biometric.equalsIgnoreCase("1")){
                Intent intent1 = new Intent(SplashActivity.this, SecurityaPinActivity .class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                finish();
        }
        else if(user_id.length()>0){
            Intent intent1 = new Intent(SplashActivity.this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            finish();
        }
        else if(distributor_user_id.length()>0){
            Intent intent1 = new Intent(SplashActivity.this, DistributorMainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            finish();
        }
        else {
            Intent intent = new Intent(this, Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }
}
