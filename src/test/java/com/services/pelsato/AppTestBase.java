package com.services.pelsato;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Starts the stand-in server once, resets its state before each test, and drives the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @Before
    public void resetServer() {
        server.reset();
        startProviders();
    }

    /** What Android does at the app's start and Robolectric leaves lazy: the manifest's providers. */
    static void startProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.services.pelsato.com.squareup.picasso");
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds or ten seconds pass (Volley answers there). */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another screen and returns that intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next[0]);
        return next[0];
    }

    /** Opens the screen an intent names, as the app's own startActivity would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Stores the session OtpVerification stores after a login, for the seeded user. */
    protected static void loggedIn(String prefs, String userId, String regId, String login) {
        context().getSharedPreferences(prefs, Context.MODE_PRIVATE).edit()
                .putString("userID", userId).putString("regID", regId).putString("sessionID", "S1")
                .putString("user_mobile", login).commit();
    }

    /** A seeded retailer's home, reached from SplashActivity as the app starts with a session. */
    protected static MainActivity retailerHome() {
        return retailerHome("RT1001", "REG1001", "9876543210");
    }

    protected static MainActivity retailerHome(String userId, String regId, String login) {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "pelsato-device-1");
        loggedIn("user_details", userId, regId, login);
        MainActivity home = follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        waitFor(() -> !context().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("agencyName", "").isEmpty());
        return home;
    }

    /** The text of the latest dialog's message, or null. */
    protected static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
