/*
 * Drives the app's start-up screens under Robolectric against the server stub from AppTestBase. It
 * checks which screen each stored state leads to, and what login, forgot-PIN and the PIN lock
 * leave in shared preferences. Each test types into fields and clicks views as a user would. It
 * then takes the screen started next with follow or nextStarted and checks the stored values or
 * server.state. Any test that passes through SplashActivity needs user_details to be empty,
 * because a stored user ID sends the splash to a home screen instead of Login.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.services.pelsato.Distributor.DistributorMainActivity;
import com.services.pelsato.SecurityPinAndFingerprint.ForgotPin;
import com.services.pelsato.SecurityPinAndFingerprint.HandlePinAndFingerPrint;
import com.services.pelsato.SecurityPinAndFingerprint.PinSetActivity;
import com.services.pelsato.SecurityPinAndFingerprint.SecurityaPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: SplashActivity, Login, OtpVerification and the home screens. */
public class StartTest extends AppTestBase {

    /**
     * Runs before each test, so every login starts from the same ANDROID_ID;
     * newDeviceLogsInWithTheOtpTheServerSent overwrites it to reach the other OTP path.
     */
    @Before
    public void knownDevice() {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "pelsato-device-1");
    }

    private static Activity splash() {
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void store(String prefs, String key, String value) {
        // commit() writes synchronously, so the value is in place before the next SplashActivity
        // reads it.
        context().getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void splashOpensTheScreenOfTheStoredState() {
        // The checks build on each other. Nothing stored leads to Login, and a distributor ID
        // leads to the distributor home. A retailer ID leads to MainActivity even while the
        // distributor ID is still stored. Biometric "1" leads to the PIN lock ahead of both.
        assertEquals(Login.class.getName(), nextStarted(splash()).getComponent().getClassName());
        store("distributor_details", "userID", "DT2001");
        assertEquals(DistributorMainActivity.class.getName(), nextStarted(splash()).getComponent().getClassName());
        store("user_details", "userID", "RT1001");
        assertEquals(MainActivity.class.getName(), nextStarted(splash()).getComponent().getClassName());
        store("ImWalletPin", "biometric", "1");
        assertEquals(SecurityaPinActivity.class.getName(), nextStarted(splash()).getComponent().getClassName());
    }

    /** Splash -> Login -> OtpVerification for a user ID; returns the OTP screen. */
    private static OtpVerification loginAs(String userId) {
        // Reaching Login here works only while no user ID is stored, as the splash test shows.
        Login login = follow(splash(), Login.class);
        type(login, R.id.user_id, userId);
        click(login, R.id.dth_recharge_button);
        return follow(login, OtpVerification.class);
    }

    @Test
    public void passwordLoginOfAKnownDeviceOpensEachHome() {
        OtpVerification otp = loginAs("9876543210");
        // For the device ID set in knownDevice, the OTP screen gets the extra "otp not", so only
        // the password is needed; an unseen device gets "otp" instead.
        assertEquals("otp not", otp.getIntent().getStringExtra("otp"));
        type(otp, R.id.password, "retail@123");
        click(otp, R.id.login_btn);
        follow(otp, MainActivity.class);
        // A retailer login stores the retailer's ID under user_details.
        assertEquals("RT1001", context().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("userID", ""));

        // Cleared so that the next loginAs reaches Login; with RT1001 still stored, the splash
        // would open MainActivity.
        context().getSharedPreferences("user_details", Context.MODE_PRIVATE).edit().clear().commit();
        OtpVerification dist = loginAs("9123456780");
        type(dist, R.id.password, "dist@123");
        click(dist, R.id.login_btn);
        follow(dist, DistributorMainActivity.class);
        // The distributor's ID goes to the separate distributor_details preferences.
        assertEquals("DT2001", context().getSharedPreferences("distributor_details", Context.MODE_PRIVATE).getString("userID", ""));
    }

    @Test
    public void wrongOrEmptyPasswordIsRefused() {
        OtpVerification otp = loginAs("9876543210");
        // With the password empty, the screen sets a field error and no dialog follows.
        click(otp, R.id.login_btn);
        assertEquals("Please Fill Password Text", ((EditText) otp.findViewById(R.id.password)).getError().toString());

        type(otp, R.id.password, "wrong");
        click(otp, R.id.login_btn);
        // A wrong password gets its refusal as an AlertDialog, which is awaited with waitFor.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Invalid user ID or password", message.getText().toString());
        // Nothing is stored on refusal, so the next start would still show Login.
        assertEquals("", context().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("userID", ""));
    }

    @Test
    public void emptyUserIdShowsTheFieldErrorAndForgotPinLeadsBackToThePinScreen() {
        Login login = follow(splash(), Login.class);
        click(login, R.id.dth_recharge_button);
        assertEquals("Please Enter User ID", ((EditText) login.findViewById(R.id.user_id)).getError().toString());
        // The empty ID stops the flow before any activity is started.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        click(login, R.id.forget_password);
        ForgotPin forgotPin = follow(login, ForgotPin.class);
        click(forgotPin, R.id.back_image);
        // Back from ForgotPin goes to the PIN screen, not to Login, and finishes ForgotPin.
        assertEquals(SecurityaPinActivity.class.getName(), nextStarted(forgotPin).getComponent().getClassName());
        assertTrue(forgotPin.isFinishing());
    }

    @Test
    public void forgotPinChecksTheMobileAndEmailWithTheServerThenSetsANewPin() {
        // The stored PIN lets the test show that a refused check leaves it untouched.
        store("ImWalletPin", "pin", "1234");
        Login login = follow(splash(), Login.class);
        click(login, R.id.forget_password);
        ForgotPin forgotPin = follow(login, ForgotPin.class);
        type(forgotPin, R.id.mobile_number, "98765");
        click(forgotPin, R.id.next_button);
        // The 5-digit number fails the check on the mobile field.
        assertEquals("Please enter Valid Mobile Number", ((EditText) forgotPin.findViewById(R.id.mobile_number)).getError().toString());
        type(forgotPin, R.id.mobile_number, "9876543210");
        type(forgotPin, R.id.email, "asha@example");
        click(forgotPin, R.id.next_button);
        // Once the mobile has 10 digits, asha@example is refused by the email check.
        assertEquals("Please enter Valid Email", ((EditText) forgotPin.findViewById(R.id.email)).getError().toString());

        type(forgotPin, R.id.email, "ravi@example.com");
        click(forgotPin, R.id.next_button);
        // A well-formed pair that the server does not know gets its answer in a dialog, and the
        // stored PIN stays 1234.
        assertTrue(waitFor(() -> "No user has this mobile number and e-mail".equals(dialogMessage())));
        assertEquals("1234", context().getSharedPreferences("ImWalletPin", Context.MODE_PRIVATE).getString("pin", ""));

        type(forgotPin, R.id.email, "asha@example.com");
        click(forgotPin, R.id.next_button);
        // The matching pair opens PinSetActivity, titled "Enter  PIN" with two spaces. Two equal
        // entries then replace the stored PIN 1234 with 2468.
        PinSetActivity pinSet = follow(forgotPin, PinSetActivity.class);
        assertEquals("Enter  PIN", ((TextView) pinSet.findViewById(R.id.enter_pin)).getText().toString());
        type(pinSet, R.id.pin_entry_edit, "2468");
        type(pinSet, R.id.re_pin_entry_edit, "2468");
        click(pinSet, R.id.confirmation_button);
        assertEquals("2468", context().getSharedPreferences("ImWalletPin", Context.MODE_PRIVATE).getString("pin", ""));
    }

    @Test
    public void newDeviceLogsInWithTheOtpTheServerSent() {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "new-device");
        OtpVerification otp = loginAs("9876543210");
        // An unseen device ID gets the "otp" extra. The code to type is the one the stub recorded
        // for this mobile in server.state.otps.
        assertEquals("otp", otp.getIntent().getStringExtra("otp"));
        type(otp, R.id.otp_text, server.state.otps.get("9876543210"));
        type(otp, R.id.password, "retail@123");
        click(otp, R.id.login_btn);
        follow(otp, MainActivity.class);

        // The device is known now: the next login asks for the password alone.
        context().getSharedPreferences("user_details", Context.MODE_PRIVATE).edit().clear().commit();
        // Clearing user_details first lets loginAs pass the splash again, and the same mobile now
        // gets "otp not".
        assertEquals("otp not", loginAs("9876543210").getIntent().getStringExtra("otp"));
    }

    @Test
    public void pinSetFromTheDrawerLocksTheNextStartAndAChangeNeedsTheCurrentPin() {
        MainActivity home = retailerHome();
        // The drawer item is triggered through its menu directly, without opening the drawer.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_set_pin, 0);
        PinSetActivity pinSet = follow(home, PinSetActivity.class);
        type(pinSet, R.id.pin_entry_edit, "1234");
        type(pinSet, R.id.re_pin_entry_edit, "4321");
        click(pinSet, R.id.confirmation_button);
        // Mismatched entries put the error on the second field and store nothing.
        assertEquals("Your PIN are Doesn't Matched", ((EditText) pinSet.findViewById(R.id.re_pin_entry_edit)).getError().toString());
        type(pinSet, R.id.re_pin_entry_edit, "1234");
        click(pinSet, R.id.confirmation_button);
        // A matching pair shows a dialog; clicking its btn view leads to the stored PIN 1234 and,
        // as the next step shows, to SplashActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        assertEquals("1234", context().getSharedPreferences("ImWalletPin", Context.MODE_PRIVATE).getString("pin", ""));

        // The next start asks for the lock; on a device with no biometrics enrolled the app PIN
        // stands in for the prompt, and the lock stays on.
        ShadowBiometricManager biometrics = Shadow.extract(context().getSystemService(android.hardware.biometrics.BiometricManager.class));
        // Set before the splash starts, so the lock screen finds no biometrics and takes the PIN.
        biometrics.setCanAuthenticate(false);
        // PinSetActivity starts SplashActivity, which opens SecurityaPinActivity because the
        // biometric flag is stored.
        SecurityaPinActivity lock = follow(follow(pinSet, SplashActivity.class), SecurityaPinActivity.class);
        type(lock, R.id.pin_entry_edit, "4321");
        click(lock, R.id.confirmation_button);
        // 4321 is not the stored 1234, so the field shows an error and no screen is started.
        assertEquals("Wrong PIN", ((EditText) lock.findViewById(R.id.pin_entry_edit)).getError().toString());
        assertEquals(null, shadowOf(lock).getNextStartedActivity());
        type(lock, R.id.pin_entry_edit, "1234");
        click(lock, R.id.confirmation_button);
        follow(lock, MainActivity.class);
        assertEquals("1", context().getSharedPreferences("ImWalletPin", Context.MODE_PRIVATE).getString("biometric", ""));

        // Back on the first home, the fingerprint settings screen offers the PIN change.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_fingerprint, 0);
        HandlePinAndFingerPrint settings = follow(home, HandlePinAndFingerPrint.class);
        click(settings, R.id.change_pin_relative);
        PinSetActivity change = follow(settings, PinSetActivity.class);
        type(change, R.id.pin_entry_edit, "9999");
        type(change, R.id.re_pin_entry_edit, "5678");
        click(change, R.id.confirmation_button);
        // In the change flow, the first field is compared with the current PIN. 9999 differs from
        // 1234, so the error lands there and the stored PIN is kept.
        assertEquals("Your Current PIN Doesn't Matched", ((EditText) change.findViewById(R.id.pin_entry_edit)).getError().toString());
        assertEquals("1234", context().getSharedPreferences("ImWalletPin", Context.MODE_PRIVATE).getString("pin", ""));
    }
}
