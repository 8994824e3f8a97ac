/*
 * Lets the user turn app unlock by biometrics or device credential on and off, keeping the choice
 * as "biometric" = "1" or "0" in the "ImWalletPin" preferences. The switch and its Active/InActive
 * label are set from the stored value before the change listener is attached. Turning the switch
 * on builds a BiometricPrompt, asks BiometricManager what the device supports, and stores "1" only
 * when authentication succeeds. In every unavailable or error case the code unchecks the switch,
 * which runs the listener's off branch and stores "0". A row opens PinSetActivity to change the
 * PIN, and an info icon explains the feature.
 */
package com.services.pelsato.SecurityPinAndFingerprint;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.services.pelsato.R;

import java.util.Objects;
import java.util.concurrent.Executor;

public class HandlePinAndFingerPrint extends AppCompatActivity {
    Executor executor;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;
    SwitchCompat simpleSwitch1;
    TextView active_inactive, change_login_pin;
    /**
     * Set to "ON" on successful authentication and "OFF" in the off branch, mirroring the stored
     * flag.
     */
    String statusSwitch1;
    Toolbar toolbar;
    ImageView info;
    RelativeLayout change_pin_relative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_pin_and_finger_print);
        simpleSwitch1 = findViewById(R.id.simpleSwitch);
        active_inactive = findViewById(R.id.active_inactive);
        change_login_pin = findViewById(R.id.change_login_pin);
        toolbar = findViewById(R.id.toolbar5);
        change_pin_relative = findViewById(R.id.change_pin_relative);
        // A PIN normally exists when this screen is reached, so PinSetActivity opens in change
        // mode. This screen is not finished, so back returns here.
        change_pin_relative.setOnClickListener(v -> startActivity(new Intent(HandlePinAndFingerPrint.this, PinSetActivity.class)));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        info = findViewById(R.id.info);
        SharedPreferences editor = getSharedPreferences("ImWalletPin", android.content.Context.MODE_PRIVATE);
        String pin = editor.getString("pin", "");
        String biometric = editor.getString("biometric", "");
        // Only "1" (any case) shows Active; a missing key reads as "" and shows InActive.
        if (biometric.equalsIgnoreCase("1")) {
            // These setChecked calls run before the listener is attached at 186, so loading the
            // screen never starts a prompt or rewrites the flag.
            simpleSwitch1.setChecked(true);
            active_inactive.setText("Active");
            active_inactive.setTextColor(getResources().getColor(R.color.green));
        } else {
            simpleSwitch1.setChecked(false);
            active_inactive.setText("InActive");
            active_inactive.setTextColor(getResources().getColor(R.color.red));

        }
        simpleSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener also fires for the code's own setChecked(false) calls below, and
                // those land in the else branch, which saves "0".
                if (compoundButton.isChecked()) {
                    // The main-thread executor delivers the authentication callbacks on the UI
                    // thread, so they can update the views directly.
                    executor = ContextCompat.getMainExecutor(HandlePinAndFingerPrint.this);
                        // A new prompt and callback are built each time the switch is turned on.
                        // Nothing is stored until one of the callbacks runs.
                        biometricPrompt = new BiometricPrompt(HandlePinAndFingerPrint.this, executor, new BiometricPrompt.AuthenticationCallback() {
                            @Override
                            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                                super.onAuthenticationError(errorCode, errString);
                                Toast.makeText(getApplicationContext(), errString, Toast.LENGTH_SHORT).show();
                                // Only a no-biometrics-enrolled error code offers the enrolment
                                // screen. Any other error just cancels the
                                // prompt and unchecks the switch.
                                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS){
                                    // Unchecking re-enters onCheckedChanged with the switch off,
                                    // which saves "0" and shows InActive before the dialog opens.
                                    simpleSwitch1.setChecked(false);
                                    new MaterialAlertDialogBuilder(HandlePinAndFingerPrint.this)
                                            .setTitle("Touch ID for Rio Pay App")
                                            .setMessage("Your Phone Lock screen password are disable 1st  you can enable phone screen password Then try.")
                                            .setPositiveButton("Set Password", (dialog, which) -> {
                                                // The enrolment settings screen is asked to accept
                                                // the same strong-biometric-or-device-credential mix
                                                // that the prompt uses.
                                                Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                                                enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                                                startActivityForResult(enrollIntent, 123);
                                            })
                                            .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                                            .setCancelable(false)
                                            .show();
                                }else {
                                    // Reached for user cancel, lockout and other errors as well.
                                    // Unchecking sends the listener to its off branch.
                                    biometricPrompt.cancelAuthentication();
                                    simpleSwitch1.setChecked(false);
                                }


                                Log.e("errString", errString + "");

                            }

                            @Override
                            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                                super.onAuthenticationSucceeded(result);
                                // The switch is already checked, so no listener call follows; only
                                // this callback records "1".
                                active_inactive.setText("Active");
                                active_inactive.setTextColor(getResources().getColor(R.color.green));
                                statusSwitch1 = "ON";
                                SharedPreferences editor = getSharedPreferences("ImWalletPin", android.content.Context.MODE_PRIVATE);
                                SharedPreferences.Editor mEditor = editor.edit();
                                mEditor.putString("biometric", "1");
                                mEditor.apply();
                                mEditor.commit();

                            }

                            @Override
                            public void onAuthenticationFailed() {
                                super.onAuthenticationFailed();
                                // A rejected attempt leaves the prompt open and stores nothing. If
                                // the user then cancels, onAuthenticationError unchecks the
                                // switch.
                                Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
                            }
                        });

                    BiometricManager biometricManager = BiometricManager.from(HandlePinAndFingerPrint.this);
                    // The capability check uses the same authenticator mask as the prompt, so
                    // BIOMETRIC_SUCCESS means the prompt can actually run.
                    switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)) {
                        case BiometricManager.BIOMETRIC_SUCCESS:
                            // When DEVICE_CREDENTIAL is allowed, the androidx library forbids a
                            // negative button text, so none is set; the system supplies the
                            // fallback to PIN, pattern or password.
                            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                                    .setTitle("Enter phone screen lock pattern,PIN,password or fingerprint")
                                    .setSubtitle("Unlock Rio Pay")
                                    .setAllowedAuthenticators(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)
                                    .build();
                            // The result arrives later through the callback above. Until then the
                            // switch stays checked and the stored flag is unchanged.
                            biometricPrompt.authenticate(promptInfo);

                            Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                            break;
                        // Without hardware, the switch is forced off, which stores "0", and a
                        // dialog explains why.
                        case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                            biometricPrompt.cancelAuthentication();
                            simpleSwitch1.setChecked(false);
                            new MaterialAlertDialogBuilder(HandlePinAndFingerPrint.this)
                                    .setTitle("Touch ID for Rio Pay App")
                                    .setMessage("No biometric features available on this device.")
                                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                    .setCancelable(false)
                                    .show();

                            Log.e("MY_APP_TAG", "No biometric features available on this device.");
                            break;
                        // The same outcome applies when the hardware exists but is busy or
                        // unavailable at the moment.
                        case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                            simpleSwitch1.setChecked(false);
                            new MaterialAlertDialogBuilder(HandlePinAndFingerPrint.this)
                                    .setTitle("Touch ID for Rio Pay App")
                                    .setMessage("Biometric features are currently unavailable.")
                                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                    .setCancelable(false)
                                    .show();
                            biometricPrompt.cancelAuthentication();


                            Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                            break;
                        // Mirrors the ERROR_NO_BIOMETRICS path in the callback: the switch goes
                        // off and the user is offered the enrolment settings.
                        case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                            simpleSwitch1.setChecked(false);
                            new MaterialAlertDialogBuilder(HandlePinAndFingerPrint.this)
                                    .setTitle("Touch ID for Rio Pay App")
                                    .setMessage("Your Phone Lock screen password are disable 1st  you can enable phone screen password Then try.")
                                    .setPositiveButton("Set Password", (dialog, which) -> {
                                        Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                                        enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_STRONG | DEVICE_CREDENTIAL);
                                        startActivityForResult(enrollIntent, 123);
                                    })
                                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                                    .setCancelable(false)
                                    .show();
                            biometricPrompt.cancelAuthentication();
                            Log.e("MY_APP_TAG", "No fingerprints enrolled.");
                            break;
                        // Covers the remaining BiometricManager statuses, such as a required
                        // security update, unsupported, or unknown; the switch goes off with only
                        // a toast.
                        default:
                            simpleSwitch1.setChecked(false);
                            Toast.makeText(getApplicationContext(), "Biometric features are currently unavailable.", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    // Runs when the user turns the switch off and after every programmatic uncheck
                    // above, so "0" is written in all those cases.
                    active_inactive.setText("InActive");
                    active_inactive.setTextColor(getResources().getColor(R.color.red));
                    statusSwitch1 = "OFF";
                    SharedPreferences editor = getSharedPreferences("ImWalletPin", android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = editor.edit();
                    mEditor.putString("biometric", "0");
                    mEditor.apply();
                    mEditor.commit();


                }
            }
        });
        info.setOnClickListener(v -> {
            // Html.fromHtml renders the line breaks and bold note in the message; the positive
            // button only closes the dialog.
            new AlertDialog.Builder(HandlePinAndFingerPrint.this)
                    .setMessage(Html.fromHtml("Make access to your app more secure. Enable app lock and use your fingerprint to unlock Rio Pay app each time you see it.<br><br>Rio Pay will not store or use fingerprint data for any other purpose</br></br><br><br><b>NOTE :</b> If you Disable device fingerprint or face ID on your phone's settings,the app lock features will still work using a device PIN/Passcode used to unlock your phone. When you disable  the biometrics and the PIN/Passcode on your phone, please ensure your PelsaTo App biometric is also disabled.</br></br>"))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).show();
        });


    }
}
