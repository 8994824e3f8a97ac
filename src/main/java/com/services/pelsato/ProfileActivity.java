/*
 * Fetches the stored user's profile and fills eight text views from it. onCreate reads the PHP
 * base URL and the userID, sets up a toolbar whose back arrow closes the screen, binds the views
 * and calls getProfile. getProfile builds a Retrofit client with its own Gson body converter. A
 * failed or empty reply shows a message dialog instead of filling the views.
 */
package com.services.pelsato;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.RetrofitData.DataModal;
import com.services.pelsato.RetrofitData.DataValue;
import com.services.pelsato.RetrofitData.RetrofitApi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Shows the logged-in retailer's profile. The profile is fetched from myprofile.php through
 * RetrofitApi, with the userID stored in "user_details".
 */
public class ProfileActivity extends AppCompatActivity {

    Toolbar toolbar;
    ProgressBar progressBar;
    TextView owner, agencyName, registerMobile, email, address, city, state, postalCode;
    String phpString, sessionUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        phpString = new PhpValue().stringFromPhp();
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        // A missing userID gives an empty string, which is still posted.
        sessionUserId = sharedPreferences.getString("userID", "");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is present here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressBar = findViewById(R.id.progress);
        owner = findViewById(R.id.owner);
        agencyName = findViewById(R.id.agency_name);
        registerMobile = findViewById(R.id.register_mobile);
        email = findViewById(R.id.mail);
        address = findViewById(R.id.address);
        city = findViewById(R.id.city);
        state = findViewById(R.id.state);
        postalCode = findViewById(R.id.pin);

        getProfile();
    }

    /**
     * Posts userid to myprofile.php and shows the first row of "data". Callbacks run on the main
     * thread, so the views can be set from them.
     */
    private void getProfile() {
        progressBar.setVisibility(View.VISIBLE);
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so phpString needs that
        // trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(phpString)
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(new GsonBodyConverterFactory())
                .build();
        RetrofitApi retrofitApi = retrofit.create(RetrofitApi.class);
        retrofitApi.createPost(sessionUserId).enqueue(new Callback<DataModal>() {
            @Override
            public void onResponse(Call<DataModal> call, Response<DataModal> response) {
                progressBar.setVisibility(View.GONE);
                // For a non-2xx reply Retrofit leaves body() null, so dataModal is null and the
                // check below reports "Profile not found.".
                DataModal dataModal = response.body();
                List<DataValue> data = dataModal == null ? null : dataModal.getData();
                // Three cases end the same way: an HTTP error, a body without "data", or an empty
                // "data" array.
                if (!response.isSuccessful() || data == null || data.isEmpty()) {
                    showMessage("Profile not found.");
                    return;
                }
                DataValue profile = data.get(0);
                owner.setText(profile.getOwner());
                agencyName.setText(profile.getAgencyName());
                registerMobile.setText(profile.getRegisterMobile());
                email.setText(profile.getEmail());
                address.setText(profile.getAddress());
                city.setText(profile.getCity());
                state.setText(profile.getState());
                postalCode.setText(profile.getPostalCode());
            }

            @Override
            public void onFailure(Call<DataModal> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showMessage("Something went wrong. Please try again.");
            }
        });
    }

    private void showMessage(String message) {
        // A dialog with an OK button that only dismisses it; the screen stays open behind it.
        new MaterialAlertDialogBuilder(ProfileActivity.this)
                .setTitle("Profile")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Reads response bodies as JSON with Gson into the type the API method returns.
     */
    private static class GsonBodyConverterFactory extends Converter.Factory {
        /**
         * One Gson instance serves every converter this factory returns.
         */
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Only responseBodyConverter is overridden, so this factory supplies no converter for
            // request bodies.
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        // charStream decodes with the body's declared charset, or UTF-8 when none
                        // is given; the finally closes the body whether Gson succeeds or throws.
                        return gson.fromJson(value.charStream(), type);
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
