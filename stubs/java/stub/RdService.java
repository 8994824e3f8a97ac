// Stand-in for the fingerprint device's RD-service app (not a real device); see README.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.w3c.dom.Element;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the fingerprint device's RD-service app (Mantra com.mantra.rdservice, Startek
 * com.acpl.registersdk, Morpho com.scl.rdservice), not a real device: for one run or test it
 * registers those packages and their capture activity (intent in.gov.uidai.rdservice.fp.CAPTURE)
 * with Robolectric's package manager, so the app's "is the RD app installed" check passes, and it
 * answers the capture the app started with PID XML (extra PID_DATA) built from the PID_OPTIONS it
 * was sent: the Resp counts and Data type follow the options, Data is the Base64 PID block with one
 * Bio per finger asked for, Hmac is Base64(SHA-256(Data + Skey)), which the stand-in server checks.
 */
public final class RdService {

    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String[] PACKAGES = {"com.mantra.rdservice", "com.acpl.registersdk", "com.scl.rdservice"};

    private static final Random RANDOM = new Random();

    private RdService() {
    }

    /** Installs the RD apps for this run. */
    public static void install() {
        for (String pkg : PACKAGES) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            ComponentName capture = new ComponentName(pkg, pkg + ".CaptureActivity");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(capture);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(capture, new IntentFilter(CAPTURE));
        }
    }

    /** Answers the capture the activity started with a good fingerprint; returns the PID XML. */
    public static String capture(Activity activity) {
        return capture(activity, 0);
    }

    /**
     * Answers the capture the activity started, as the device does: errCode 0 is a good capture,
     * any other code (e.g. 720, timed out) a failed one without data.
     */
    public static String capture(Activity activity, int errCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null || !CAPTURE.equals(started.intent.getAction())
                || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0) == null) {
            throw new AssertionError("no capture was started at an installed RD app");
        }
        if (started.intent.filterEquals(shadowOf(activity).peekNextStartedActivity())) {
            shadowOf(activity).getNextStartedActivity();
        }
        String pid = pidData(started.intent.getStringExtra("PID_OPTIONS"), errCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid));
        return pid;
    }

    /** The PID XML for these PID options. */
    static String pidData(String pidOptions, int errCode) {
        Element opts;
        try {
            opts = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(pidOptions.trim().getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("Opts").item(0);
        } catch (Exception | Error e) {
            opts = null;
        }
        if (opts == null) {
            return "<PidData><Resp errCode=\"730\" errInfo=\"Invalid PID options\" /></PidData>";
        }
        if (errCode != 0) {
            return "<PidData><Resp errCode=\"" + errCode + "\" errInfo=\"Capture timed out\" /></PidData>";
        }
        int fingers = Math.max(1, Integer.parseInt(attr(opts, "fCount", "1")));
        StringBuilder bios = new StringBuilder();
        for (int i = 0; i < fingers; i++) {
            bios.append("<Bio type=\"FMR\" posh=\"").append(attr(opts, "posh", "UNKNOWN")).append("\">")
                    .append(random(64)).append("</Bio>");
        }
        String block = "<Pid ts=\"" + System.currentTimeMillis() + "\" ver=\"" + attr(opts, "pidVer", "2.0")
                + "\" wadh=\"" + attr(opts, "wadh", "") + "\"><Bios>" + bios + "</Bios></Pid>";
        String data = Base64.getEncoder().encodeToString(block.getBytes(StandardCharsets.UTF_8));
        String skey = random(32);
        return "<?xml version=\"1.0\"?><PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fingers + "\" fType=\"" + attr(opts, "fType", "2")
                + "\" iCount=\"" + attr(opts, "iCount", "0") + "\" pCount=\"" + attr(opts, "pCount", "0") + "\" nmPoints=\"36\" qScore=\"78\" />"
                + "<DeviceInfo dpId=\"STANDIN.RD\" rdsId=\"STANDIN.AND.001\" rdsVer=\"1.0.0\" mi=\"STANDIN100\" mc=\"" + random(24)
                + "\" dc=\"" + java.util.UUID.randomUUID() + "\"><additional_info><Param name=\"srno\" value=\"0000001\" /></additional_info></DeviceInfo>"
                + "<Skey ci=\"20301231\">" + skey + "</Skey>"
                + "<Hmac>" + hmac(data, skey) + "</Hmac>"
                + "<Data type=\"" + ("1".equals(attr(opts, "format", "0")) ? "P" : "X") + "\">" + data + "</Data>"
                + "</PidData>";
    }

    /** Base64(SHA-256(data + skey)). */
    public static String hmac(String data, String skey) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((data + skey).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String attr(Element e, String name, String otherwise) {
        return e.hasAttribute(name) ? e.getAttribute(name) : otherwise;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }
}
