/*
 * Runs the fingerprint half of AEPS login: validates a 12-digit Aadhaar entry, lets the user pick
 * one of three RD devices, launches that device app's capture, parses the returned PID XML and
 * posts it with the retailer's stored details. onCreate loads the server bases, preference data
 * and device id that the request body and the later launch extras read. onActivityResult fills the
 * PID fields from the capture reply before calling bioAuthentication, whose SUCCESS reply leads to
 * openAepsMain, replacing this screen with AepsMainActivityNew. Failures are shown in dialogs and
 * leave the user here to try again.
 */
package com.services.pelsato.Aeps;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.PelsaTo.AepsService.AepsMainActivityNew;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.R;
import com.services.pelsato.databinding.ActivityAepsBioAuthenticationBinding;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Biometric step of the AEPS login. The retailer enters their Aadhaar number and captures a
 * fingerprint through an RD service app; the PID block is posted to the server, and on success
 * the main AEPS screen opens with the retailer's details.
 */
public class AepsBioAuthentication extends AppCompatActivity {
    ActivityAepsBioAuthenticationBinding binding;
    /**
     * Shown just before bioAuthentication starts and dismissed by both of its listeners; touches
     * outside it don't close it.
     */
    ProgressDialog progressDialog1;
    /**
     * Request code of the RD capture activity.
     */
    int PERMISSION_AUTHENTICATION = 2;
    /**
     * Set to the tapped card's device name before capture starts and sent as devicerd; stays empty
     * until a card is tapped.
     */
    String deviceName = "";
    /**
     * Filled by Retailer_data from two preference files; missing keys give empty strings.
     */
    String sessionUserId, registrationId, senderMobile1, agencyName1, address, city, state,
            postalCode, longitude, latitude, jspString1, jspPort1, android_id;
    /**
     * Parts of the captured PID block, set in onActivityResult and read by bioAuthentication's
     * getParams; a capture that lacks any part stops before the request is sent.
     */
    String pid, type, dpId, rdsId, rdsVer, dc, mi, mc, skey, hmac, ci;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAepsBioAuthenticationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // jspString1 is the base of the authentication URL; jspPort1 is only passed on to the main
        // screen.
        JspValue jspValue = new JspValue();
        jspString1 = jspValue.stringFromJsp();
        jspPort1 = jspValue.stringFromJspport();

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar carries its own title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's back arrow simply closes this screen.
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        progressDialog1 = new ProgressDialog(this);
        progressDialog1.setMessage("Processing...");
        progressDialog1.setCanceledOnTouchOutside(false);

        // Both must run before any request, since the request body and the launch extras read
        // these values.
        Retailer_data();
        // The device's ANDROID_ID, sent as deciveID with the authentication request.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Capture stays disabled until the terms checkbox is ticked.
        binding.captureBtn.setEnabled(false);
        // Reads the checkbox state after each click, so unticking it disables capture again.
        binding.checkboxTerms.setOnClickListener(v -> binding.captureBtn.setEnabled(binding.checkboxTerms.isChecked()));

        binding.captureBtn.setOnClickListener(v -> {
            String aadhaar = binding.aadhaarNumber.getText().toString().trim();
            if (aadhaar.equals("")) {
                binding.aadhaarNumber.setError("Please Filled Aadhaar Number");
            } else if (!aadhaar.matches("\\d{12}")) {
                binding.aadhaarNumber.setError("Please enter valid 12 digit Aadhaar Number");
            } else {
                // deviceSetup only opens the device sheet; the Aadhaar value is read again when
                // the request is built.
                deviceSetup();
            }
        });
    }

    /**
     * Offers the three supported RD devices in a bottom sheet and starts the chosen device's
     * capture, or offers the RD service app's download when it is not installed.
     */
    private void deviceSetup() {
        // Inflated with no parent because the bottom sheet supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.rd_device_layout, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AepsBioAuthentication.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        // The three cards map in order to the three RD service packages checked below; each
        // handler dismisses the sheet first.
        CardView mantraCard = bottomSheetDialog.findViewById(R.id.card);
        CardView startekCard = bottomSheetDialog.findViewById(R.id.card1);
        CardView morphoCard = bottomSheetDialog.findViewById(R.id.card2);

        mantraCard.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            deviceName = "Mantra";
            if (isPackageInstalled("com.mantra.rdservice")) {
                // The standard UIDAI RD capture action, restricted with setPackage to the chosen
                // device's app so no other handler receives it.
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.mantra.rdservice");
                // This card passes a fixed inline PidOptions string, while the other two cards
                // build theirs with createPidOptXML.
                intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" pgCount=\"2\" format=\"0\"   pidVer=\"2.0\" timeout=\"10000\" pTimeout=\"20000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>");
                // The result arrives in onActivityResult under PERMISSION_AUTHENTICATION.
                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
            } else {
                offerDownload("Mantra RD Service.",
                        "Mantra RD Service App are not install in your Mobile. Please Download and Install First then doing Authentication.",
                        "com.mantra.rdservice");
            }
        });

        // The second card's app is launched with the built options; calling setPackage after
        // putExtra makes no difference to the intent.
        startekCard.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            deviceName = "Startek";
            if (isPackageInstalled("com.acpl.registersdk")) {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                intent.putExtra("PID_OPTIONS", createPidOptXML());
                intent.setPackage("com.acpl.registersdk");
                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
            } else {
                offerDownload("Startek RD Service",
                        "ACPL FM220 Registered Device App for startek device are not install in your Mobile. Please Download and Install First then doing Authentication.",
                        "com.acpl.registersdk");
            }
        });

        morphoCard.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            deviceName = "Morpho";
            if (isPackageInstalled("com.scl.rdservice")) {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.scl.rdservice");
                intent.putExtra("PID_OPTIONS", createPidOptXML());
                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
            } else {
                offerDownload("Morpho SCL RDService",
                        "Morpho SCL RDService App are not install in your Mobile. Please Download and Install First then doing Authentication.",
                        "com.scl.rdservice");
            }
        });

        // The sheet's close icon only dismisses it; deviceName keeps any earlier value.
        ImageView close = bottomSheetDialog.findViewById(R.id.wallet_image);
        close.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    /**
     * Tells the user the RD service app is missing; Download opens its Play Store page.
     */
    private void offerDownload(String title, String message, final String packageName) {
        // Not cancelable, so the user must pick Download or Not Now.
        new AlertDialog.Builder(AepsBioAuthentication.this).setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds the store page link from the package name, so each device's app
                        // opens its own listing.
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        startActivity(myIntent);
                    }
                })
                .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Availability is judged by whether the package manager knows the package;
     * NameNotFoundException means not installed.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            // GET_ACTIVITIES only widens the returned info; the call itself is what tests
            // presence.
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the PidOptions XML handed to the Startek and Morpho RD services. Returns "" after an
     * error dialog if building fails.
     */
    private String createPidOptXML() {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document doc = documentBuilder.newDocument();
            // Standalone is set on both the document and the transformer, so the output
            // declaration carries standalone="yes".
            doc.setXmlStandalone(true);

            // Opts, Demo and CustOpts become children of the PidOptions root in that order.
            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);

            Element optsElement = doc.createElement("Opts");
            rootElement.appendChild(optsElement);

            // Each pair becomes one attribute of Opts, as name and value; empty values still
            // produce the attribute, for example iType="".
            String[][] opts = {
                    {"fCount", "1"}, {"fType", "2"}, {"iCount", "0"}, {"iType", ""},
                    {"pCount", "0"}, {"pType", ""}, {"format", "0"}, {"pidVer", "2.0"},
                    {"timeout", "10000"}, {"otp", ""}, {"env", "P"}, {"wadh", ""},
                    {"posh", "UNKNOWN"}};
            for (String[] opt : opts) {
                Attr attr = doc.createAttribute(opt[0]);
                attr.setValue(opt[1]);
                optsElement.setAttributeNode(attr);
            }

            // An empty Demo element and a CustOpts block with one Param named ValidationKey and an
            // empty value follow Opts.
            Element demoElement = doc.createElement("Demo");
            demoElement.setTextContent("");
            rootElement.appendChild(demoElement);

            Element customOptsElement = doc.createElement("CustOpts");
            rootElement.appendChild(customOptsElement);

            Element paramElement = doc.createElement("Param");
            customOptsElement.appendChild(paramElement);

            Attr name = doc.createAttribute("name");
            name.setValue("ValidationKey");
            paramElement.setAttributeNode(name);

            Attr value = doc.createAttribute("value");
            value.setValue("");
            paramElement.setAttributeNode(value);

            // Serializes the DOM to text, including the XML declaration the transformer writes by
            // default.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            String msg = writer.getBuffer().toString();
            // Line breaks are removed so the options go to the device app as one line; any &lt; or
            // &gt; entities are turned back into angle brackets.
            msg = msg.replaceAll("\n|\r", "");
            msg = msg.replaceAll("&lt;", "<");
            return msg.replaceAll("&gt;", ">");
        } catch (Exception e) {
            // Any failure in building or serializing shows the exception text and yields an empty
            // string.
            showMessageDialogue("EXCEPTION- " + e.getMessage(), "EXCEPTION");
            return "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PERMISSION_AUTHENTICATION) {
            return;
        }
        // With no data the outcome comes from resultCode alone; any code other than OK or CANCELED
        // returns without a message.
        if (data == null) {
            // Something went wrong at the device app.
            if (resultCode == RESULT_OK) {
                // Separates an OK result that carried no intent from a cancelled capture.
                showMessageDialogue("Scan Data Missing!", "Message");
            } else if (resultCode == RESULT_CANCELED) {
                showMessageDialogue("Scan Failed/Aborted!", "Message");
            }
            return;
        }
        // With data present but a non-OK result, the method returns silently.
        if (resultCode != RESULT_OK) {
            return;
        }
        // PID_DATA is the XML string the RD service returns.
        String piddata = data.getStringExtra("PID_DATA");
        if (piddata == null) {
            showMessageDialogue("UNKNOWN ERROR OCCURED", "CAPTURE RESULT");
            return;
        }
        // Parsed before the error-code check because both the success path and the errInfo path
        // read the document; a parse failure gives null.
        Document document = convertStringToXMLDocument(piddata);
        // Success is decided on the raw text: it is upper-cased and searched for ERRCODE="0" with
        // the closing quote, so errCode="0" matches while errCode="710" or errCode="01" does not.
        if (piddata.trim().toUpperCase().contains("ERRCODE=\"0\"")) {
            // DEVICE CAPTURE SUCCESS
            if (document != null) {
                try {
                    // Each value comes from the first element with that tag; for example mc is the
                    // mc attribute of the first DeviceInfo element.
                    pid = document.getElementsByTagName("Data").item(0).getTextContent();
                    type = document.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
                    skey = document.getElementsByTagName("Skey").item(0).getTextContent();
                    ci = document.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                    hmac = document.getElementsByTagName("Hmac").item(0).getTextContent();
                    dpId = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                    rdsId = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                    rdsVer = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                    dc = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                    mi = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                    mc = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
                } catch (NullPointerException e) {
                    // An element or attribute the PID block must hold is missing.
                    showMessageDialogue("CAPTURE FAILED \n", "Incomplete capture data");
                    return;
                }
                // The dialog is shown only after every field is set, then the request is queued.
                progressDialog1.show();
                bioAuthentication();
            } else {
                // A zero error code with unparsable XML ends here with the generic failure dialog.
                showMessageDialogue("CAPTURE FAILED \n", "CAPTURE RESULT");
            }
        } else if (document != null && document.getElementsByTagName("Resp").getLength() > 0
                && document.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo") != null) {
            // A failed capture whose XML carries a Resp element with errInfo shows that text as
            // the dialog message.
            showMessageDialogue("CAPTURE FAILED \n", document.getElementsByTagName("Resp").item(0).
                    getAttributes().getNamedItem("errInfo").getTextContent());
        } else {
            // Any other non-zero result, including unparsable XML, ends with the generic failure
            // dialog.
            showMessageDialogue("CAPTURE FAILED \n", "CAPTURE RESULT");
        }
    }

    /**
     * Posts the Aadhaar number and the captured PID block. SUCCESS completes the biometric login
     * and opens the main AEPS screen; any other status is shown with the server's errorMsg.
     */
    private void bioAuthentication() {
        String urlString = jspString1 + "AEPS_login/bioAuthentication.jsp";
        Log.e("bioAuthentication Url", urlString);
        // A fresh queue for this one request; both listeners stop it once the reply or error
        // arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("bioAuthentication Res", "" + response);
                progressDialog1.dismiss();
                requestQueue.stop();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status is compared ignoring case; if status or errorMsg is absent, getString
                    // throws and the catch below shows the parse error instead.
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        openAepsMain();
                    } else {
                        new MaterialAlertDialogBuilder(AepsBioAuthentication.this)
                                .setTitle("status " + jsonObject.getString("status"))
                                .setMessage("Remarks : " + jsonObject.getString("errorMsg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showMessageDialogue("AEPS Authentication", "Error : " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog1.dismiss();
                requestQueue.stop();
                // The Volley error's text becomes the message, and the user stays on this screen
                // to capture again.
                showMessageDialogue("AEPS Authentication", "Error : " + error);
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("user", sessionUserId);
                map.put("deciveID", android_id);
                // getParams runs when Volley sends the request, so UiDEnc takes the Aadhaar
                // field's text at that moment.
                map.put("UiDEnc", binding.aadhaarNumber.getText().toString().trim());
                map.put("Latitude", latitude);
                map.put("Longitude", longitude);
                // The PID values set in onActivityResult go out under the server's field names,
                // for example the Data text as pidData and its type attribute as pidType.
                map.put("pidData", pid);
                map.put("pidType", type);
                map.put("mcData", mc);
                map.put("dpIDData", dpId);
                map.put("rdsIDData", rdsId);
                map.put("rdsverData", rdsVer);
                map.put("dcData", dc);
                map.put("midata", mi);
                map.put("skeyData", skey);
                map.put("hmacData", hmac);
                map.put("ciData", ci);
                map.put("rcData", "Y");
                map.put("devicerd", deviceName);
                return map;
            }
        };
        // 300000 ms timeout with one retry at backoff 1.0, so a slow server can receive the same
        // authentication twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Opens the main AEPS screen with the same extras the home tile passes once both login steps
     * are done; jspPort goes into all three base extras.
     */
    private void openAepsMain() {
        Intent intent = new Intent(AepsBioAuthentication.this, AepsMainActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extraValue", "1");
        intent.putExtra("userid", sessionUserId);
        intent.putExtra("registerMobileNumber", senderMobile1);
        intent.putExtra("agencyName", agencyName1);
        intent.putExtra("address", address);
        intent.putExtra("city", city);
        // The state code is always sent as NA; the state name comes from Location_Info.
        intent.putExtra("stateCode", "NA");
        intent.putExtra("state", state);
        intent.putExtra("postalCode", postalCode);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("regId", registrationId);
        intent.putExtra("jspPort", jspPort1);
        intent.putExtra("jspString", jspPort1);
        intent.putExtra("phpString", jspPort1);
        startActivity(intent);
        // Finishing right after the launch removes this screen, so Back from the main screen does
        // not return to the capture.
        finish();
        // Zero animation resources make the switch instant.
        overridePendingTransition(0, 0);
    }

    /*CONVERT STRING TO XMLDOCUMENT*/
    private static Document convertStringToXMLDocument(String xml) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations so the captured data cannot pull in external entities
        try {
            // A parser that does not support this feature throws ParserConfigurationException,
            // which is ignored, and parsing goes on without the feature.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Any parse failure returns null, which onActivityResult treats as a failed capture.
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*MESSAGE BOX*/
    private void showMessageDialogue(String title, String msg) {
        // Not cancelable by Back or outside taps; only OK closes it.
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).show();
    }

    //Retailer details from preferences
    private void Retailer_data() {
        // User and agency data live in the private user_details file; any missing key reads as an
        // empty string.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
        senderMobile1 = sharedPreferences.getString("registerMobile", "");
        agencyName1 = sharedPreferences.getString("agencyName", "");
        address = sharedPreferences.getString("address", "");
        // The location fields come from a separate preferences file, Location_Info.
        SharedPreferences sharedPreferences1 = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences1.getString("city", "");
        postalCode = sharedPreferences1.getString("postalCode", "");
        // Latitude and longitude are kept as stored strings and sent unchanged to the server and
        // to the main screen.
        longitude = sharedPreferences1.getString("longitude", "");
        latitude = sharedPreferences1.getString("latitude", "");
        state = sharedPreferences1.getString("state", "");
    }
}
