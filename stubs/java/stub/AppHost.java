// Stand-in host start (README): runs the program under Robolectric against the stand-in server.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.services.pelsato.Login;
import com.services.pelsato.OtpVerification;
import com.services.pelsato.R;
import com.services.pelsato.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): the stand-in server up, then Robolectric, the host, launches
 * SplashActivity and follows the screens the app itself starts; the last one reached is saved as
 * target/screen.png. Not one of the tests: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        System.out.println("stand-in server at " + StubServer.start().baseUrl());
        // Android creates the manifest's providers at the app's start; Robolectric leaves them lazy.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.services.pelsato.com.squareup.picasso");
        // With -Dlogin=ID -Dpassword=PW the host types them into Login and OtpVerification, as a
        // person would; the seeded device ID logs in with the password alone.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, System.getProperty("device", "pelsato-device-1"));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        while ((next = next(screen)) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            idle();
            if (screen instanceof Login && System.getProperty("login") != null) {
                ((EditText) screen.findViewById(R.id.user_id)).setText(System.getProperty("login"));
                screen.findViewById(R.id.dth_recharge_button).performClick();
            } else if (screen instanceof OtpVerification && System.getProperty("password") != null) {
                ((EditText) screen.findViewById(R.id.password)).setText(System.getProperty("password"));
                screen.findViewById(R.id.login_btn).performClick();
            }
        }
        idle();
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File out = new File("target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println(screen.getClass().getSimpleName() + " reached; screenshot at " + out.getAbsolutePath());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The screen the app starts next, waiting up to five seconds for a server answer. */
    private static Intent next(Activity screen) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return null;
    }
}
