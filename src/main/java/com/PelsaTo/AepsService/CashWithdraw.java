/*
 * Runs a biometric cash withdrawal from a fragment: the user enters an Aadhaar number, a customer
 * mobile, a bank and an amount, accepts the terms, then picks one of three fingerprint device apps
 * in a bottom sheet. The chosen app is started for result with a capture intent, and
 * onActivityResult parses the returned PID XML into fields. The CashWithDraw task then posts those
 * fields, with retailer details read from shared preferences, to a withdraw endpoint. On a success
 * reply it waits seven seconds, posts the returned tid to a status endpoint through Volley, and
 * replaces this fragment with a ConfirmationLayout built from the status payload. One progress
 * dialog field spans both requests and is dismissed on each path that ends the flow.
 */
package com.PelsaTo.AepsService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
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
 * Fields are shared by the UI callbacks, onActivityResult and the background task, so they must be
 * filled in the order capture, parse, then send. The task reads them when it runs rather than
 * taking them as arguments.
 */
public class CashWithdraw extends Fragment {
    EditText aadhar_number,  mobile_number, bank_name, amount;
    Button btn_500, btn_1000, btn_5000;
    CheckBox checkBox;
    /**
     * bankid holds the value the bank picker returns under ifscList and is sent as bankNameWd. The
     * location and user fields come from Retailer_data, and imwid holds the tid of the latest
     * withdraw reply.
     */
    String bankid,userid,registerMobileNumber,state,city,postalCode,stateCode,latitude,longitude,android_id,imwid;
    /**
     * Device attributes copied from the DeviceInfo element of a successful capture and forwarded
     * one to one as request parameters.
     */
    String dpId,rdsId,rdsVer,dc,mi,mc;
    /**
     * Values taken from the Data, Skey, Hmac and Resp elements of the capture reply: pid is the
     * text of Data, while type and ci are attributes of Data and Skey.
     */
    String pid,hmac,skey,ci,type,errcode,errinfo;
    /**
     * Static, so one value is shared by every instance of this fragment; the shown code only ever
     * sets it to false.
     */
    private static boolean isLocalConn = false;
    Button Capture;
    /**
     * Set by the bottom sheet card that was tapped and sent as devicerd, so the request names
     * which capture app produced the PID data.
     */
    String deviceName = "";
    /**
     * Request code for the fingerprint capture intents. Bank selection uses 123, and
     * onActivityResult tells the two results apart by these codes.
     */
    int PERMISSION_AUTHENTICATION = 2;
    /**
     * Last raw PID XML string from a capture, or empty after a missing result or before a new
     * capture.
     */
    String pidDataStr = "";
    /**
     * URL prefixes loaded from preferences: jspPort1 is joined with withdraw.jsp and phpString1
     * with checkStatus.jsp.
     */
    String jspPort1,jspString1,phpString1;
    /**
     * Created in onPreExecute and dismissed by whichever branch finishes the flow, including the
     * delayed status-check callbacks, so it stays visible across both network calls.
     */
    ProgressDialog progressdialog;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_withdraw, container, false);
        // Loads retailer and endpoint settings once per view creation; later changes to the
        // preferences are not seen until the view is rebuilt.
        Retailer_data();
        // The secure Android ID is later sent as deviceInfo with the withdraw request.
        android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        aadhar_number = view.findViewById(R.id.aadhar_number);
        mobile_number = view.findViewById(R.id.mobile_number);
        bank_name = view.findViewById(R.id.bank_name);
        checkBox = view.findViewById(R.id.checkbox_terms);
        amount = view.findViewById(R.id.amount);
        btn_500 = view.findViewById(R.id.btn_500);
        btn_1000 = view.findViewById(R.id.btn_1000);
        btn_5000 = view.findViewById(R.id.btn_5000);
        // The quick-amount buttons only overwrite the amount text; the range check happens when
        // Capture is pressed.
        btn_500.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                amount.setText("500");
            }
        });
        btn_1000.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                amount.setText("1000");
            }
        });
        btn_5000.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                amount.setText("5000");
            }
        });
        Capture = view.findViewById(R.id.capture);
        // Capture starts disabled and is toggled only by the terms checkbox, so no capture can
        // begin until the box is ticked.
        Capture.setEnabled(false);
        checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    Capture.setEnabled(true);
                } else {
                    Capture.setEnabled(false);
                }
            }
        });
        aadhar_number.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SelectBank.class);
                // Request code 123 marks the bank picker result, which sets both the visible bank
                // name and bankid in onActivityResult.
                startActivityForResult(i, 123);
            }
        });

        Capture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Checks run in order and stop at the first failure, so one field shows an error
                // per press; the bottom sheet opens only when every check passes.
                if (aadhar_number.getText().toString().equals("")) {
                    aadhar_number.setError("Please Filled Aadhaar Number");
                } else if (!checkForMobile()) {
                    mobile_number.setError("Please Filled mobile Number");
                } else if (bank_name.getText().toString().equals("")) {
                    bank_name.setError("Please Filled bank Name");
                } else if (amount.getText().toString().equals("")) {
                    amount.setError("Please Filled Amount");
                } else if (10000 < Double.parseDouble(amount.getText().toString()) || 200 > Double.parseDouble(amount.getText().toString())) {
                    amount.setError("Amount must be greater than 200 and less than or equal to 10000");
                } else if (aadhar_number.getText().toString().equals("") || !checkForMobile() || bank_name.getText().toString().equals("") || amount.getText().toString().equals("")) {
                }
                else {
                    // The sheet offers three device apps. Each card closes the sheet, records
                    // deviceName, then either starts that app's capture activity or offers its
                    // store listing.
                    final View bottomSheetView = getLayoutInflater().inflate(R.layout.rd_device_layout, null);
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(bottomSheetView);
                    CardView card1 = bottomSheetDialog.findViewById(R.id.card);
                    CardView card2 = bottomSheetDialog.findViewById(R.id.card1);
                    CardView card3 = bottomSheetDialog.findViewById(R.id.card2);
                    card1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();
                            deviceName = "Mantra";
                            // The capture intent is aimed at one package, so it only runs if that
                            // exact app is installed.
                            if (isPackageInstalled("com.mantra.rdservice")) {
                                final Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.setPackage("com.mantra.rdservice");
                                // This card passes a fixed PID options string instead of calling
                                // createPidOptXML, so changes to the builder do not reach this
                                // device.
                                intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" pgCount=\"2\" format=\"0\"   pidVer=\"2.0\" timeout=\"10000\" pTimeout=\"20000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>");
                                // The result returns to onActivityResult under
                                // PERMISSION_AUTHENTICATION, which parses the PID XML and starts
                                // the withdrawal.
                                startActivityForResult(intent, PERMISSION_AUTHENTICATION);

                            }
                            else {
                                // Shown when the capture app is absent. Download opens its store
                                // listing by package id and Not Now only closes, leaving the form
                                // as filled.
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                        .setCancelable(false)
                                        .setTitle("Mantra RD Service.")
                                        .setMessage("Mantra RD Service App are not install in your Mobile. Please Download and Install First then doing Transactions.")
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                                                startActivity(intent);

                                            }
                                        })
                                        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.show();

                            }
                        }
                    });
                    card2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();
                            // Clears the local-connection flag and any earlier PID string before a
                            // new capture with this device.
                            isLocalConn = false;
                            pidDataStr = "";
                            deviceName = "Startek";
                            getActivity().getPackageManager();
                            if (isPackageInstalled("com.acpl.registersdk")) {
                                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                                // Options come from createPidOptXML; if that builder fails, it has
                                // already shown an exception dialog and this extra is an empty
                                // string.
                                intent.putExtra("PID_OPTIONS", createPidOptXML());
                                intent.setPackage("com.acpl.registersdk");
                                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                            } else {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                        .setCancelable(false)
                                        .setTitle("Startek RD Service")
                                        .setMessage("ACPL FM220 Registered Device App for startek device are not install in your Mobile. Please Download and Install First then doing Transactions.")
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.show();
                            }

                        }
                    });
                    card3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();
                            deviceName = "Morpho";
                            getActivity().getPackageManager();
                            if (isPackageInstalled("com.scl.rdservice")) {
                                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.setPackage("com.scl.rdservice");
                                // Same builder as the second card, so both of these devices
                                // receive identical capture options.
                                intent.putExtra("PID_OPTIONS", createPidOptXML());
                                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                            } else {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                        .setCancelable(false)
                                        .setTitle("Morpho SCL RDService")
                                        .setMessage("Morpho SCL RDService App are not install in your Mobile. Please Download and Install First then doing Transactions.")
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.show();
                            }
                        }
                    });
                    // The header image acts as a close button for the sheet and starts no capture.
                    ImageView backServe = bottomSheetDialog.findViewById(R.id.wallet_image);
                    backServe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();

                        }
                    });
                    bottomSheetDialog.show();
                }

            }
        });
        return view;
    }
    /**
     * Asks the package manager for the package's info; NameNotFoundException means the app is not
     * installed and maps to false.
     */
    private boolean isPackageInstalled(String packagename) {

        try {
            this.requireContext().getPackageManager().getPackageInfo(packagename, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Builds the PidOptions request with DOM calls: one Opts element carrying fixed capture
     * attributes, an empty Demo element, and a CustOpts Param element with name and value
     * attributes.
     */
    private String createPidOptXML() {
        String outXml = "";
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();
            // Together with the STANDALONE output property below, this makes the serializer write
            // standalone="yes" in the XML declaration.
            document.setXmlStandalone(true);
            final Element pidOptions = document.createElement("PidOptions");
            document.appendChild(pidOptions);

            final Element opts = document.createElement("Opts");
            pidOptions.appendChild(opts);

            // Each attribute follows the same create, set value, attach pattern. All values are
            // fixed strings, so every capture through this builder requests the same options.
            Attr attrib = document.createAttribute("fCount");
            attrib.setValue("1");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("fType");
            attrib.setValue("2");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("iCount");
            attrib.setValue("0");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("iType");
            attrib.setValue("");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("pCount");
            attrib.setValue("0");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("pType");
            attrib.setValue("");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("format");
            attrib.setValue("0");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("pidVer");
            attrib.setValue("2.0");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("timeout");
            attrib.setValue("10000");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("otp");
            attrib.setValue("");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("env");
            attrib.setValue("P");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("wadh");
            attrib.setValue("");
            opts.setAttributeNode(attrib);

            attrib = document.createAttribute("posh");
            attrib.setValue("UNKNOWN");
            opts.setAttributeNode(attrib);

            final Element demo = document.createElement("Demo");
            demo.setTextContent("");
            pidOptions.appendChild(demo);

            final Element custOpts = document.createElement("CustOpts");
            pidOptions.appendChild(custOpts);

            final Element drivers = document.createElement("Param");
            custOpts.appendChild(drivers);

            attrib = document.createAttribute("name");
            attrib.setValue("ValidationKey");
            drivers.setAttributeNode(attrib);

            attrib = document.createAttribute("value");
            attrib.setValue("");
            drivers.setAttributeNode(attrib);

            // A default Transformer serializes the DOM into the StringWriter, and the XML
            // declaration is kept because OMIT_XML_DECLARATION is not set.
            TransformerFactory transfac = TransformerFactory.newInstance();
            Transformer trans = transfac.newTransformer();
            trans.setOutputProperty(OutputKeys.STANDALONE, "yes");

            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            trans.transform(source, result);
            String xmlString = sw.getBuffer().toString();
            //Remove \n or \r or \r\n
            String res = xmlString.replaceAll("\n|\r", "");
            // After line breaks are gone, any escaped angle brackets are turned back into literal
            // ones so the intent extra is plain XML on one line.
            res = res.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
            return res;
        } catch (Exception e) {
            // The exception text becomes the dialog title and EXCEPTION the message, since
            // showMessageDialogue takes the title first.
            showMessageDialogue("EXCEPTION- " + e.getMessage(), "EXCEPTION");
        }
        // Reached only after an exception, so callers then receive the empty initial value.
        return outXml;
    }
    /**
     * Handles two kinds of result: the bank picker under code 123 and a fingerprint capture under
     * PERMISSION_AUTHENTICATION. A capture with a result other than OK and non-null data matches
     * neither capture branch and shows nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // bankList fills the visible field, while ifscList goes into bankid, which is what the
            // withdraw request sends.
            String result = data.getStringExtra("bankList");
            String ifsc = data.getStringExtra("ifscList");
            bank_name.setText(result);
            bankid = ifsc;
        }
        // A capture that returns no intent clears the stored PID. OK without data and a cancel
        // each get their own message, and other result codes are silent.
        if (requestCode == PERMISSION_AUTHENTICATION && data == null) {
            pidDataStr = "";
            if (resultCode == Activity.RESULT_OK) {
                showMessageDialogue("Scan Data Missing!", "Message");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showMessageDialogue("Scan Failed/Aborted!", "Message");
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode ==PERMISSION_AUTHENTICATION) {
            String message = data.getStringExtra("PID_DATA");
            if (message != null) {
                // Success is a case-insensitive substring test for errCode="0" over the whole
                // reply, done before parsing: errCode="0" passes, while errCode="1" goes to the
                // failure branch.
                if (message.trim().toUpperCase().contains("ERRCODE=\"0\"".toUpperCase())) {
                    Document doc = convertStringToXMLDocument(message);
                    if (doc != null) {
                        // Each value is read from the first element with that tag. These
                        // assignments must finish before the task below starts, because
                        // doInBackground reads the fields directly.
                        errcode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
                        pid = doc.getElementsByTagName("Data").item(0).getTextContent();
                        skey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                        ci = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                        hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                        type = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
                        dpId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                        rdsId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                        rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                        dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                        mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                        mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();

                        // Starts the withdraw request; the endpoint is the jspPort1 prefix joined
                        // with withdraw.jsp.
                        new CashWithdraw.CashWithDraw().execute(jspPort1+"withdraw.jsp");
                    }
                } else {
                    Document doc = convertStringToXMLDocument(message);
                    if(doc != null) {
                        // For a failed capture, the errInfo attribute of Resp is shown as the
                        // message under a CAPTURE FAILED title; if the reply cannot be parsed as
                        // XML, a generic message is used.
                        String errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
                        showMessageDialogue("CAPTURE FAILED" + "\n", errInfo);
                    }
                    else{
                        showMessageDialogue("CAPTURE FAILED"+"\n", "CAPTURE RESULT");
                    }
                }
                // The raw reply is kept whether or not the capture succeeded.
                pidDataStr = message;
            }
            else {
                pidDataStr = "";
                showMessageDialogue("UNKNOWN ERROR OCCURED", "CAPTURE RESULT");
            }
        }
    }
    /**
     * Parses the whole string as XML and returns null on any exception from the builder or the
     * parser; callers test for null before reading elements.
     */
    private static Document convertStringToXMLDocument(String xmlString) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // PID data comes from another app, so entity references are not expanded
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new StringReader(xmlString)));
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Shows a dialog that cannot be cancelled by Back or an outside tap and has a single OK
     * button; the first argument is the title and the second the message.
     */
    private void showMessageDialogue(final String title, final String message) {
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }
    /**
     * Replaces an EditText's text while keeping the old selection clamped into the new length.
     * With selection 5 to 8 and a new six-character string, start stays 5 and end becomes 6; a
     * negative position becomes 0.
     */
    public static void editTextSetContentMemorizeSelection(EditText et, CharSequence newStr) {
        int start = et.getSelectionStart();
        int end = et.getSelectionEnd();

        et.setText(newStr.toString());

        int newLength = newStr.toString().length();
        if (start > newLength)
            start = newLength;
        if (start < 0)
            start = 0;

        if (end > newLength)
            end = newLength;

        if (end < 0)
            end = 0;

        // restore the previous selection within the new text
        et.setSelection(start, end);
    }
    /**
     * Inserts a space before each character whose index is a nonzero multiple of four, grouping
     * the text in fours: "123456789012" gets spaces before indexes 4 and 8 and becomes "1234 5678
     * 9012"; empty input returns an empty string.
     */
    public static String formatStrWithSpaces(CharSequence userName) {
        StringBuffer newCaption = new StringBuffer();

        for (int i = 0; i < userName.length(); i++) {
            if ((i != 0) && (i % 4 == 0)) {
                newCaption.append(' ');
            }
            newCaption.append(userName.charAt(i));
        }
        return newCaption.toString();
    }
    private void Retailer_data() {

        // Reads the retailer profile and endpoint prefixes from the private retailer_details
        // preferences; each missing key falls back to an empty string rather than null.
        SharedPreferences pref = getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid = pref.getString("userId", "");
        registerMobileNumber = pref.getString("registerMobileNumber", "");
        city = pref.getString("city", "");
        postalCode = pref.getString("postalCode", "");
        stateCode = pref.getString("stateCode", "");
        longitude = pref.getString("longitude", "");
        latitude = pref.getString("latitude", "");
        state = pref.getString("state", "");
        jspPort1 = pref.getString("jspPort", "");
        jspString1= pref.getString("jspString", "");
        phpString1= pref.getString("phpString", "");
    }

    //check mobile number
    public boolean checkForMobile() {
        // Validates the mobile field against the pattern and, on failure, also sets an error on
        // the field, so calling it has a visible side effect.
        String validMobNumber =  mobile_number.getText().toString();
        // Accepts ten digits starting with 6 to 9, optionally preceded by a single 0, or by 91
        // with an optional plus sign or up to two zeros and an optional dash. For example
        // 9876543210, 09876543210 and +91-9876543210 match, while 5876543210 and 98765 do not.
        final Pattern mobnos = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");
        final Matcher mobcheck = mobnos.matcher(validMobNumber);
        if (mobcheck.matches()) {
            return true;
        } else {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }

    /**
     * Posts the captured PID data and form values to the withdraw endpoint off the main thread,
     * then schedules the status check on the main thread when the reply reports success.
     */
    private class CashWithDraw extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is dismissed only by onPostExecute or the status-check callbacks, so each
            // branch there must end by dismissing it.
            progressdialog = new ProgressDialog(getActivity());
            progressdialog.setMessage("Please Wait....");
            progressdialog.setCanceledOnTouchOutside(false);
            progressdialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns an empty string on any failure, which onPostExecute cannot parse as JSON and
            // reports as an unreadable reply.
            String result = "";
            URL url;
            HttpURLConnection connection = null;
            try {
                url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);

                // Create map of parameters
                Map<String, String> parameters1 = new HashMap<>();
                // Every value is read from fields and views when the task runs, including the
                // EditText contents, so the form's current text is what gets sent.
                parameters1.put("Latitude", latitude);
                parameters1.put("Longitude", longitude);
                parameters1.put("deviceInfo", android_id);
                parameters1.put("Transstate", state);
                parameters1.put("transZip",postalCode);
                parameters1.put("transcity", city);
                parameters1.put("systemIP", "NA");
                parameters1.put("pidData",pid);
                parameters1.put("pidType",type);
                parameters1.put("mcData",mc);
                parameters1.put("dpIDData",dpId);
                parameters1.put("rdsIDData",rdsId);
                parameters1.put("rdsverData",rdsVer);
                parameters1.put("dcData",dc);
                parameters1.put("midata",mi);
                parameters1.put("skeyData",skey);
                parameters1.put("hmacData",hmac);
                parameters1.put("ciData",ci);
                parameters1.put("rcData","Y");
                parameters1.put("devicerd",deviceName);
                parameters1.put("UiDEnc", aadhar_number.getText().toString());
                parameters1.put("custMobile",mobile_number.getText().toString());
                parameters1.put("bankNameWd",bankid);
                parameters1.put("userid",userid);
                parameters1.put("reg_mobile",registerMobileNumber);
                parameters1.put("WithDramount",amount.getText().toString());

                // Concatenate the parameters
                StringBuilder sb = new StringBuilder();
                int i = 0;
                // Builds a URL-encoded form body: keys are written raw, values are UTF-8 encoded,
                // and an ampersand comes before every pair after the first. HashMap fixes no key
                // order, which form decoding does not rely on.
                for (String key : parameters1.keySet().toArray(new String[0])) {
                    try {
                        if (i != 0) {
                            sb.append("&");
                        }
                        sb.append(key).append("=").append(URLEncoder.encode(parameters1.get(key), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    i++;
                }

                String parameters = sb.toString();

                // POST the parameters
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                wr.writeBytes(parameters);
                wr.flush();
                wr.close();

                // Reading the input stream waits for the response; an error status of 400 or above
                // makes getInputStream throw, so result stays empty.
                InputStream in = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(in);

                // Reads one char at a time with a one-char look-ahead and appends each char until
                // end of stream; the look-ahead does not change what is appended.
                int data = reader.read();
                while (data != -1) {
                    int next = reader.read();
                    result += (char) data;
                    data = next;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection after both success and failure.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The reply must be a JSON object with a status field; any JSON error in this method
            // dismisses the dialog and shows a generic error.
            try {
                // "tid" is read before the status is checked; a reply without it leaves imwid empty.
                final JSONObject respObj = new JSONObject(s);
                imwid = respObj.optString("tid");
                // Only a status of success, in any letter case, starts the status check; any other
                // status shows the status and msg fields and ends the flow.
                if (respObj.getString("status").equalsIgnoreCase("success")) {
                    // The handler is created on the main thread, so the delayed runnable and the
                    // Volley callbacks run there too; the status query is sent 7000 ms after the
                    // withdraw reply arrives.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            JSONObject obj = new JSONObject();
                            try {

                                JSONObject statusObject = new JSONObject();
                                statusObject.put("tid", respObj.getString("tid"));
                                obj.put("status", statusObject);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The status endpoint uses the phpString1 prefix, a different
                            // preference from the withdraw URL prefix.
                            String substring = phpString1+"checkStatus.jsp";

                            // A new request queue is created for this single request and is
                            // stopped inside whichever callback fires.
                            RequestQueue myRequest =  Volley.newRequestQueue(getActivity());
                            StringRequest postRequest = new StringRequest(Request.Method.POST, substring, new com.android.volley.Response.Listener<String>()
                            {
                                @Override
                                public void onResponse(String response) {
                                    myRequest.stop();
                                    try {
                                        // The reply carries a payload object whose responseMessage
                                        // field is itself a JSON string, parsed again in the
                                        // success and failure branches.
                                        JSONObject obj1 = new JSONObject(response);
                                        JSONObject obj2 = obj1.getJSONObject("payload");
                                        String status = obj2.getString("status");
                                        String productType = obj2.getString("productType");
                                        String orderId = obj2.getString("orderId");
                                        String terminalCode = obj2.getString("terminalCode");
                                        String beneficiaryName = obj2.getString("beneficiaryName");
                                        String benfMobNumber = obj2.getString("benfMobNumber");
                                        String responseMessage = obj2.getString("responseMessage");
                                        // The tid shown on the confirmation comes from the
                                        // withdraw reply stored in imwid, not from the status
                                        // payload.
                                        String tid = imwid;
                                        // Three outcomes, each replacing this fragment with a
                                        // ConfirmationLayout on the back stack. Success fills
                                        // bank, rrn and amounts from the nested message; failure
                                        // or failed keeps the nested message text and uses NA for
                                        // the rest; any other status also uses NA for the message.
                                        if (status.equalsIgnoreCase("success")) {
                                            JSONObject obj3 = new JSONObject(responseMessage);
                                            String responseMessage1 = obj3.getString("responseMessage");
                                            String bankName = obj3.getString("bankName");
                                            String rrn = obj3.getString("rrn");
                                            String amount = obj3.getString("amount");
                                            String balanceAmount = obj3.getString("balanceAmount");
                                            ConfirmationLayout sendMoneyLayout = new ConfirmationLayout();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", orderId);
                                            bundle.putString("terminalCode", terminalCode);
                                            bundle.putString("beneficiaryName", beneficiaryName);
                                            bundle.putString("benfMobNumber", benfMobNumber);
                                            bundle.putString("bankNameResponse", bankName);
                                            bundle.putString("txnResponseMessage", responseMessage1);
                                            bundle.putString("imwtid", tid);
                                            bundle.putString("utr", rrn);
                                            bundle.putString("txnStatus", status);
                                            // The nested amount is stored under the balance key
                                            // and balanceAmount under availableBln.
                                            bundle.putString("balance", amount);
                                            bundle.putString("availableBln", balanceAmount);
                                            bundle.putString("status_check", "0");


                                            sendMoneyLayout.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.fragment_layout, sendMoneyLayout);
                                            // addToBackStack lets Back return to this form after
                                            // the result screen.
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                            progressdialog.dismiss();

                                        }
                                        else if (status.equalsIgnoreCase("failure")||status.equalsIgnoreCase("failed")) {
                                            ConfirmationLayout failedLayout = new ConfirmationLayout();
                                            Bundle bundle = new Bundle();
                                            // In the failure branch responseMessage must still be
                                            // valid JSON; if it is not, the catch below dismisses
                                            // the dialog and reports the status as unconfirmed
                                            // instead of showing a result screen.
                                            JSONObject obj3 = new JSONObject(responseMessage);
                                            String responseMessage1 = obj3.getString("responseMessage");

                                            bundle.putString("orderId", orderId);
                                            bundle.putString("terminalCode", terminalCode);
                                            bundle.putString("beneficiaryName", beneficiaryName);
                                            bundle.putString("benfMobNumber", benfMobNumber);
                                            bundle.putString("bankNameResponse","NA");
                                            bundle.putString("txnResponseMessage", responseMessage1);
                                            bundle.putString("imwtid", tid);
                                            bundle.putString("utr", "NA");
                                            bundle.putString("txnStatus", status);
                                            bundle.putString("balance", "NA");
                                            bundle.putString("status_check", "0");

                                            failedLayout.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.fragment_layout, failedLayout);
                                            fragmentTransaction.addToBackStack(null);
                                            fragmentTransaction.commit();
                                            progressdialog.dismiss();
                                        } else {
                                            ConfirmationLayout failedLayout = new ConfirmationLayout();
                                            Bundle bundle = new Bundle();

                                            bundle.putString("orderId", orderId);
                                            bundle.putString("terminalCode", terminalCode);
                                            bundle.putString("beneficiaryName", beneficiaryName);
                                            bundle.putString("benfMobNumber", benfMobNumber);
                                            bundle.putString("bankNameResponse", "NA");
                                            // With neither success nor failure, the nested message
                                            // is not parsed, so this branch works even when
                                            // responseMessage is not JSON.
                                            bundle.putString("txnResponseMessage", "NA");
                                            bundle.putString("imwtid", tid);
                                            bundle.putString("utr", "NA");
                                            bundle.putString("txnStatus", status);
                                            bundle.putString("balance", "NA");
                                            bundle.putString("status_check", "0");
                                            failedLayout.setArguments(bundle);
                                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.fragment_layout, failedLayout).addToBackStack(null);
                                            fragmentTransaction.commit();
                                            progressdialog.dismiss();
                                        }
                                    } catch (JSONException e) {
                                        // Any missing payload field or malformed nested message
                                        // lands here, so the user sees that the status is unknown
                                        // rather than a result.
                                        e.printStackTrace();
                                        progressdialog.dismiss();
                                        showMessageDialogue("Status Check", "Transaction status could not be confirmed.");
                                    }

                                }
                            },new Response.ErrorListener()
                            {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network errors and timeouts end the same way as unreadable
                                    // replies: the queue is stopped, the dialog dismissed and the
                                    // status reported as unconfirmed.
                                    myRequest.stop();
                                    error.printStackTrace();
                                    progressdialog.dismiss();
                                    showMessageDialogue("Status Check", "Transaction status could not be confirmed.");
                                }
                            }

                            ) {
                                @Override
                                protected Map<String, String> getParams ()
                            {
                                Map<String, String> params = new HashMap<String, String>();
                                try {
                                    // Sent as form parameters: the tid from the withdraw reply and
                                    // the retailer userid.
                                    params.put("tid", respObj.getString("tid"));
                                    params.put("userid", userid);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return params;
                            }
                            };
                            // Sets a 300000 ms initial timeout with Volley's default retry count
                            // and backoff multiplier, so a slow status endpoint is waited on for
                            // minutes before the error listener runs.
                            postRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            myRequest.add(postRequest);
                        }
                    }, 7000);
                } else {
                    try {
                        // Dismissal is guarded because the dialog may no longer be showing; this
                        // branch handles only a status other than success.
                        if (progressdialog != null && progressdialog.isShowing()) {
                            progressdialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {
                        // the dialog may already be detached from its window
                    }

                    // This dialog also needs a msg field; without it getString throws, and the
                    // outer catch shows the generic error instead.
                    showMessageDialogue("Status :  " + respObj.getString("status"), "Remark : " + respObj.getString("msg"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached for a non-JSON or empty reply, including the empty string doInBackground
                // returns after a network exception.
                progressdialog.dismiss();
                showMessageDialogue("Error", "Unable to read the server response.");
            }

        }

    }
}
