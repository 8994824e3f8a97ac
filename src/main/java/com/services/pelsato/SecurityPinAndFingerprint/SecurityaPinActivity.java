/*
 * Gates entry to the app behind the device screen lock or a strong biometric, and falls back to an
 * app PIN read from the "ImWalletPin" preferences. onCreate reads the customer user ID, the
 * distributor user ID and the stored PIN once. On API 28 and above it builds a BiometricPrompt
 * whose callbacks route the user onward, and it asks BiometricManager whether that prompt can run.
 * Every route out goes to the customer home if the customer ID is non-empty, else to the
 * distributor home, else to Login, with FLAG_ACTIVITY_CLEAR_TOP, and then finishes this activity.
 * When no prompt can run, a non-empty PIN hands control to askPin; with no PIN, "biometric" is set
 * to "0" and the user is routed on unchecked.
 */
package com.services.pelsato.SecurityPinAndFingerprint;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.services.pelsato.CirclePinFileda;
import com.services.pelsato.Distributor.DistributorMainActivity;
import com.services.pelsato.Login;
import com.services.pelsato.MainActivity;
import com.services.pelsato.R;

import java.util.concurrent.Executor;

public class SecurityaPinActivity extends AppCompatActivity {
    Executor executor;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;
    /**
     * Bound only after askPin inflates the PIN layout, so this is null whenever the prompt path is
     * taken instead.
     */
    CirclePinFileda pin_entry_edit;
    TextView forgot_pin;
    Button confirmation_button;
    ProgressBar progress_bar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys default to "", which is why every check below is length() > 0. The three
        // values are effectively final locals captured by the callbacks and by askPin's listeners,
        // so a preference changed later in this activity's life is not seen.
        SharedPreferences IMWAlletshare = getSharedPreferences("user_details", MODE_PRIVATE);
        String userID = IMWAlletshare.getString("userID", "");
        SharedPreferences Distributor_share = getSharedPreferences("distributor_details", MODE_PRIVATE);
        String distributor_userID = Distributor_share.getString("userID", "");
        String pin = getSharedPreferences("ImWalletPin", MODE_PRIVATE).getString("pin", "");
        // The main-thread executor makes the callbacks run on the UI thread, where the Toasts,
        // startActivity and setContentView in askPin are allowed.
        executor = ContextCompat.getMainExecutor(this);
        // The prompt is created only on API 28 (P) and above; below that the else branch decides
        // everything without consulting BiometricManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            biometricPrompt = new BiometricPrompt(SecurityaPinActivity.this,
                    executor, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode,
                                                  @NonNull CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    Toast.makeText(getApplicationContext(),
                            errString, Toast.LENGTH_SHORT).show();
                    // ERROR_NO_BIOMETRICS with a stored PIN switches to the PIN screen. Without a
                    // PIN it records "biometric" as "0" and routes on. Any other error code, such
                    // as the user cancelling the prompt, falls to the last branch, which closes
                    // this activity without opening another one.
                    if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS && pin.length() > 0) {
                        askPin(pin, userID, distributor_userID);
                    } else if(errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                        // The same preference write and three-way routing recur in each fallback
                        // of the switch below, so a change to the routing order must be made in
                        // every copy.
                        SharedPreferences IMWuserPin = getSharedPreferences("ImWalletPin", MODE_PRIVATE);
                        SharedPreferences.Editor Editor = IMWuserPin.edit();
                        Editor.putString("biometric", "0");
                        Editor.apply();
                        Editor.commit();
                        if (userID.length() > 0) {
                            Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (distributor_userID.length() > 0) {
                            Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                    else
                    {
                        biometricPrompt.cancelAuthentication();
                        finish();
                    }
                    // Runs after whichever branch was taken, even after finish(), because finish()
                    // only schedules teardown and does not stop this method.
                    Log.e("errString", "" + errString);
                }

                @Override
                public void onAuthenticationSucceeded(
                        @NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // The customer ID is checked first, so when both IDs are stored, for example
                    // "12" and "7", MainActivity opens and the distributor ID is ignored.
                    if (userID.length() > 0) {
                        Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (distributor_userID.length() > 0) {
                        Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    // Called for a rejected biometric read while the prompt stays open for another
                    // try, so it only shows a toast and routes nowhere.
                    super.onAuthenticationFailed();
                    Toast.makeText(getApplicationContext(), "Authentication failed",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }else
        {
            // Below API 28, a stored PIN is the only check; the return keeps execution from
            // reaching the switch, which would dereference the prompt that was never built.
            if (pin.length() > 0) {
                askPin(pin, userID, distributor_userID);
                return;
            }
            if (userID.length() > 0) {
                Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else if (distributor_userID.length() > 0) {
                Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
            // No prompt was created on this API level: with no app PIN, skip the lock
            return;
        }
        // The query uses the same authenticator set as the PromptInfo below, so its answer matches
        // what authenticate() will accept.
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)) {
            // The prompt has been constructed but not shown at this point. The break inside the
            // PIN check skips the preference write and the routing, leaving askPin's screen up and
            // this activity running.
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                biometricPrompt.cancelAuthentication();
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                if (pin.length() > 0) {
                    askPin(pin, userID, distributor_userID);
                    break;
                }
                SharedPreferences IMWuserPin = getSharedPreferences("ImWalletPin", MODE_PRIVATE);
                SharedPreferences.Editor Editor = IMWuserPin.edit();
                Editor.putString("biometric", "0");
                Editor.apply();
                Editor.commit();
                if (userID.length() > 0) {
                    Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (distributor_userID.length() > 0) {
                    Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            // This is the only case that shows the prompt, and no layout is set on this path. The
            // outcome arrives later through onAuthenticationSucceeded or onAuthenticationError
            // above.
            case BiometricManager.BIOMETRIC_SUCCESS:
                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Enter phone screen lock pattern,PIN,password or fingerprint")
                        .setSubtitle("Unlock PelsaTo")
                        .setAllowedAuthenticators(DEVICE_CREDENTIAL | BIOMETRIC_STRONG)
                        .build();
                biometricPrompt.authenticate(promptInfo);
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                break;
            // NO_HARDWARE and every status not listed, such as a security update being required,
            // share this fallback.
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
            default:
                biometricPrompt.cancelAuthentication();
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                if (pin.length() > 0) {
                    askPin(pin, userID, distributor_userID);
                    break;
                }
                SharedPreferences IMWuserPin1 = getSharedPreferences("ImWalletPin", MODE_PRIVATE);
                SharedPreferences.Editor Editor1 = IMWuserPin1.edit();
                Editor1.putString("biometric", "0");
                Editor1.apply();
                Editor1.commit();
                if (userID.length() > 0) {
                    Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (distributor_userID.length() > 0) {
                    Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
            // Java matches case labels by value, not by position, so NONE_ENROLLED still lands
            // here even though default appears above it.
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                biometricPrompt.cancelAuthentication();
                Log.e("MY_APP_TAG", "No fingerprints enrolled.");
                if (pin.length() > 0) {
                    askPin(pin, userID, distributor_userID);
                    break;
                }
                SharedPreferences IMWuserPin2 = getSharedPreferences("ImWalletPin", MODE_PRIVATE);
                SharedPreferences.Editor Editor2 = IMWuserPin2.edit();
                Editor2.putString("biometric", "0");
                Editor2.apply();
                Editor2.commit();
                if (userID.length() > 0) {
                    Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else if (distributor_userID.length() > 0) {
                    Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }

    /**
     * The lock's fallback where no biometric or screen-lock prompt can run: the app PIN stored by
     * PinSetActivity opens the same home as a successful prompt, and the lock stays on.
     */
    private void askPin(String pin, String userID, String distributor_userID) {
        // Replaces whatever is on screen with the PIN form. This method is reached from onCreate
        // or from the error callback, and in each case the pin passed in is non-empty.
        setContentView(R.layout.activity_securitya_pin);
        pin_entry_edit = findViewById(R.id.pin_entry_edit);
        forgot_pin = findViewById(R.id.forgot_pin);
        confirmation_button = findViewById(R.id.confirmation_button);
        // Forgot PIN leaves for ForgotPin and finishes this activity, without routing to either
        // home screen.
        forgot_pin.setOnClickListener(v -> {
            startActivity(new Intent(SecurityaPinActivity.this, ForgotPin.class));
            finish();
        });
        confirmation_button.setOnClickListener(v -> {
            // The entry is compared to the stored string exactly. Because pin is non-empty here,
            // an empty entry never matches, and a wrong entry keeps the form open for another try.
            if (!pin_entry_edit.getText().toString().equals(pin)) {
                pin_entry_edit.setError("Wrong PIN");
                Toast.makeText(SecurityaPinActivity.this, "Wrong PIN", Toast.LENGTH_SHORT).show();
            } else if (userID.length() > 0) {
                Intent intent = new Intent(SecurityaPinActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else if (distributor_userID.length() > 0) {
                Intent intent = new Intent(SecurityaPinActivity.this, DistributorMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SecurityaPinActivity.this, Login.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
