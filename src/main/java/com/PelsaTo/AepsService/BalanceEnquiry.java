/*
 * Runs a biometric balance-enquiry screen. It reads retailer settings from shared preferences and
 * collects an Aadhaar number, a customer mobile number and a bank chosen in a separate picker
 * activity. It then lets the user pick one of three RD service apps to capture a fingerprint. The
 * capture result comes back through onActivityResult, which parses the PID XML into instance
 * fields; balanceEnquiry then posts those fields with the form values to the server. A successful
 * first response carries a tid, which is posted once, seven seconds later, to a status endpoint.
 * Each of the three outcome branches there replaces this fragment with BalanceEnquiryConfirmation,
 * passing the result in a Bundle.
 */
package com.PelsaTo.AepsService;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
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

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

/**
 * All capture and request state lives in instance fields, so a new capture overwrites the previous
 * PID fields before the next balanceEnquiry call reads them in its getParams.
 */
public class BalanceEnquiry extends Fragment {

    /**
     * Static, so every instance shares it; in this class only the second device card writes it,
     * setting it to false just before launching that capture.
     */
    private static boolean isLocalConn;
    EditText aadhar_bln,mobile_number_bln,bank_name_bln;
    CheckBox checkBox;
    Button capture_bln_enq;
    /**
     * Request code for the RD capture, checked in onActivityResult; the bank picker uses 124, so
     * the two results can be told apart there.
     */
    int PERMISSION_AUTHENTICATION = 2;
    /**
     * Raw PID XML from the latest capture result, or empty when the result had no data or no
     * PID_DATA extra; the second device card also clears it before starting a capture.
     */
    String pidDataStr = "";
    ProgressDialog progressdialog;
    /**
     * Base URLs loaded by Retailer_data: jspPort1 prefixes getBalance.jsp and phpString1 prefixes
     * checkStatus.jsp.
     */
    String jspString1,jspPort1,phpString1;
    /**
     * Sent as the devicerd parameter and set by whichever device card was tapped last, so it
     * always names the app that produced the current capture.
     */
    String deviceName = "";
    /**
     * Retailer details read from shared preferences, plus bankid, which is filled only from the
     * bank picker's ifscList extra.
     */
    String userid,registerMobileNumber,city,postalCode,stateCode,longitude,latitude,state,bankid;
    /**
     * PID parts parsed from the capture XML in onActivityResult and sent by balanceEnquiry;
     * android_id is the Settings.Secure ANDROID_ID and is sent as deviceInfo.
     */
    String android_id,pid,type,dpId,rdsId,rdsVer,errcode,dc,mc,mi,hmac;
    /**
     * skey and ci come from the Skey element; imwid stores the tid of the latest getBalance
     * response and is forwarded to the next screen as imwtid.
     */
    String errinfo,ci,skey,imwid,icount;
    List<String> bankList = new ArrayList<>();
    List<String> bankId = new ArrayList<>();
    ArrayAdapter<String> adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_balance_enquiry, container, false);
        // Runs first so that the URLs and user fields are set before any click can lead to a
        // request.
        Retailer_data();
        // One progress dialog is reused for the whole request flow; tapping outside does not close
        // it.
        progressdialog = new ProgressDialog(getContext());
        progressdialog.setMessage("Please Wait....");
        progressdialog.setCanceledOnTouchOutside(false);
        android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        aadhar_bln = view.findViewById(R.id.aadhar_bln);
        mobile_number_bln = view.findViewById(R.id.mobile_number_bln);
        bank_name_bln = view.findViewById(R.id.bank_name_bln);
        checkBox = view.findViewById(R.id.checkbox_terms);
        capture_bln_enq = view.findViewById(R.id.capture_bln_enq);
        // The capture button starts disabled and is enabled only while the terms checkbox is
        // ticked; the listener below toggles it on every click.
        capture_bln_enq.setEnabled(false);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()){
                    capture_bln_enq.setEnabled(true);
                }else{
                    capture_bln_enq.setEnabled(false);
                }
            }
        });
        aadhar_bln.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bank_name_bln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(),SelectBank.class);
                // Request code 124 routes the chosen bank's display name and id back through
                // onActivityResult.
                startActivityForResult(i,124);
            }
        });
        capture_bln_enq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three checks must pass to open the device chooser. checkForMobile also sets
                // an error on the mobile field when it fails, so it has a visible side effect even
                // inside this condition.
                if (!aadhar_bln.getText().toString().equals("") && checkForMobile() && !bank_name_bln.getText().toString().equals("")) {
                    // A bottom sheet offers three RD service apps; each card dismisses the sheet,
                    // records deviceName, then either starts a capture or offers the store page.
                    final View rd_view = getLayoutInflater().inflate(R.layout.rd_device_layout, null);
                    final BottomSheetDialog dialog = new BottomSheetDialog(getContext(),R.style.BottomSheetDialogTheme);
                    dialog.setContentView(rd_view);
                    final CardView mantra_card = (CardView) dialog.findViewById(R.id.card);
                    final CardView startek_card = (CardView) dialog.findViewById(R.id.card1);
                    final CardView morpho_card = (CardView) dialog.findViewById(R.id.card2);
                    mantra_card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            deviceName = "Mantra";
                            // isPackageInstalled checks the exact package; if it is absent, a
                            // non-cancellable dialog offers to open the store listing for that
                            // package.
                            if (isPackageInstalled("com.mantra.rdservice")){
                                // The three cards use the same standard RD capture action and
                                // differ only in target package and in how the PID options string
                                // is produced.
                                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.setPackage("com.mantra.rdservice");
                                // This card passes a fixed options string instead of
                                // createPidOptXML: one finger, format 0, PID version 2.0, timeout
                                // 10000, env P and a single CustOpts parameter.
                                intent.putExtra("PID_OPTIONS","<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" pgCount=\"2\" format=\"0\"   pidVer=\"2.0\" timeout=\"10000\" pTimeout=\"20000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>");
                                // The capture result comes back in onActivityResult with
                                // requestCode PERMISSION_AUTHENTICATION.
                                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                            }else{
                                new AlertDialog.Builder(requireContext())
                                        .setCancelable(false)
                                        .setTitle("Mantra RD Service")
                                        .setMessage("Mantra RD Service App are not install in your Mobile. Please Download and Install First then doing Transactions.")
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                    startek_card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            deviceName = "startek";
                            if (isPackageInstalled("com.acpl.registersdk")){
                                isLocalConn = false;
                                // Clears the previous raw PID result before the new capture
                                // starts.
                                pidDataStr = "";
                                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                                // Options come from createPidOptXML; if building them threw, an
                                // empty string is passed and an error dialog has already been
                                // shown.
                                intent.putExtra("PID_OPTIONS", createPidOptXML());
                                intent.setPackage("com.acpl.registersdk");
                                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                            }else{
                                new AlertDialog.Builder(requireContext())
                                        .setCancelable(false)
                                        .setTitle("Startek RD Service")
                                        .setMessage("ACPL FM220 Registered Device App for startek device are not install in your Mobile. Please Download and Install First then doing Transactions.")
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }

                        }
                    });
                    morpho_card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            deviceName = "Morpho";
                            if (isPackageInstalled("com.scl.rdservice")) {
                                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.setPackage("com.scl.rdservice");
                                // Same generated options as the second card, so a change to
                                // createPidOptXML affects both of these apps but not the first.
                                intent.putExtra("PID_OPTIONS", createPidOptXML());
                                startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                            } else {
                                new AlertDialog.Builder(requireContext())
                                        .setCancelable(false)
                                        .setTitle("Morpho SCL RDService")
                                        .setMessage("Morpho SCL RDService App are not install in your Mobile. Please Download and Install First then doing Transactions.")
                                        .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                                                startActivity(intent);
                                            }
                                        })
                                        .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                    // The image in the sheet acts only as a close button.
                    final ImageView imageView = (ImageView) dialog.findViewById(R.id.wallet_image);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else if (aadhar_bln.getText().toString().equals("")){
                    aadhar_bln.setFocusable(true);
                    aadhar_bln.setEnabled(true);
                    aadhar_bln.setError("Please Filled Aadhaar Number");
                }else if (!checkForMobile()){
                    mobile_number_bln.setFocusable(true);
                    mobile_number_bln.setEnabled(true);
                    mobile_number_bln.setError("Please Filled mobile Number");
                }else if (bank_name_bln.getText().toString().equals("")){
                    bank_name_bln.setFocusable(true);
                    bank_name_bln.setEnabled(true);
                    bank_name_bln.setError("Please Filled bank Name");
                }
            }
        });
        return view;
    }
    /**
     * Posts the captured PID parts and form values to getBalance.jsp. On status success it waits
     * seven seconds, posts the returned tid to checkStatus.jsp, and hands the outcome to
     * BalanceEnquiryConfirmation. In this class it is called only from onActivityResult, after a
     * successful parse, with the progress dialog already showing.
     */
    private void balanceEnquiry() {
        // Retailer_data defaults every value to an empty string, so with no jspPort preference the
        // URL is just the path.
        String url = jspPort1+"getBalance.jsp";

        RequestQueue queue = Volley.newRequestQueue(getContext());
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        try {
                            final JSONObject respObj = new JSONObject(response);
                            // tid is read before status, so a response without tid throws into the
                            // catch below even when the status is a failure.
                            imwid = respObj.getString("tid");
                            String msg = respObj.getString("status");
                            // Case-insensitive match; any other status dismisses the progress
                            // dialog and shows the status as title and msg as the remark.
                            if (msg.equalsIgnoreCase("success")){
                                // Handler() binds to the current thread's looper; Volley delivers
                                // responses on the main thread, so the delayed status request is
                                // also started there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        JSONObject main_obj = new JSONObject();
                                        try {
                                            JSONObject resultObj = new JSONObject();
                                            resultObj.put("tid",respObj.getString("tid"));
                                            main_obj.put("status",resultObj);
                                        } catch (JSONException e) {
                                            // JSON error
                                            e.printStackTrace();
                                        }
                                        // The status check goes to the phpString1 base and carries
                                        // only tid and userid.
                                        String url = phpString1+"checkStatus.jsp";
                                        RequestQueue queue = Volley.newRequestQueue(getContext());
                                        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                                                new Response.Listener<String>() {
                                                    public void onResponse(String response) {
                                                        try {
                                                            JSONObject jsonObject = new JSONObject(response);
                                                            // The payload must contain status, productType,
                                                            // orderId, terminalCode, beneficiaryName,
                                                            // benfMobNumber and responseMessage; getString
                                                            // throws JSONException for a missing key, including
                                                            // productType, whose value is discarded.
                                                            JSONObject resultObj = jsonObject.getJSONObject("payload");
                                                            String transctionStatus = resultObj.getString("status");
                                                            resultObj.getString("productType");
                                                            String orderId = resultObj.getString("orderId");
                                                            String terminalCode = resultObj.getString("terminalCode");
                                                            String beneficiaryName = resultObj.getString("beneficiaryName");
                                                            String benfMobNumber = resultObj.getString("benfMobNumber");
                                                            // responseMessage is itself a JSON string and is
                                                            // parsed a second time in the success and failure
                                                            // branches.
                                                            String responseMessage = resultObj.getString("responseMessage");
                                                            // There are three outcomes. Success passes bank
                                                            // name, nested message, rrn and balance. Failure
                                                            // passes only the nested message. Any other status
                                                            // passes NA for every nested field. Each branch
                                                            // replaces this fragment in fragment_layout and adds
                                                            // the transaction to the back stack.
                                                            if (transctionStatus.equalsIgnoreCase("success")){
                                                                BalanceEnquiryConfirmation nextFrag= new BalanceEnquiryConfirmation();
                                                                JSONObject responseMsg = new JSONObject(responseMessage);
                                                                String bankName = responseMsg.getString("bankName");
                                                                String txnResponseMessage = responseMsg.getString("responseMessage");
                                                                // The rrn from the nested message is forwarded under
                                                                // the key utr.
                                                                String utrNumber = responseMsg.getString("rrn");
                                                                String balanceAmount = responseMsg.getString("balanceAmount");
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("orderId",orderId);
                                                                bundle.putString("terminalCode",terminalCode);
                                                                bundle.putString("beneficiaryName",beneficiaryName);
                                                                bundle.putString("benfMobNumber",benfMobNumber);
                                                                bundle.putString("bankNameResponse",bankName);
                                                                bundle.putString("txnResponseMessage",txnResponseMessage);
                                                                bundle.putString("imwtid",imwid);
                                                                bundle.putString("utr",utrNumber);
                                                                bundle.putString("txnStatus",transctionStatus);
                                                                bundle.putString("balance",balanceAmount);
                                                                // status_check is set to 0 on all three outcome
                                                                // paths.
                                                                bundle.putString("status_check","0");
                                                                nextFrag.setArguments(bundle);
                                                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                                                ft.replace(R.id.fragment_layout, nextFrag);
                                                                ft.addToBackStack(null);
                                                                ft.commit();
                                                                progressdialog.dismiss();
                                                            }else{
                                                                // Both spellings, failure and failed, count as a
                                                                // failed transaction, compared without regard to
                                                                // case.
                                                                if (transctionStatus.equalsIgnoreCase("failure") || transctionStatus.equalsIgnoreCase("failed")){
                                                                    BalanceEnquiryConfirmation nextFrag= new BalanceEnquiryConfirmation();
                                                                    JSONObject responseMsg = new JSONObject(responseMessage);
                                                                    String txnResponseMessage = responseMsg.getString("responseMessage");
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("orderId",orderId);
                                                                    bundle.putString("terminalCode",terminalCode);
                                                                    bundle.putString("beneficiaryName",beneficiaryName);
                                                                    bundle.putString("benfMobNumber",benfMobNumber);
                                                                    bundle.putString("bankNameResponse","NA");
                                                                    bundle.putString("txnResponseMessage",txnResponseMessage);
                                                                    bundle.putString("imwtid",imwid);
                                                                    bundle.putString("utr","NA");
                                                                    bundle.putString("txnStatus",transctionStatus);
                                                                    bundle.putString("status_check","0");
                                                                    nextFrag.setArguments(bundle);
                                                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                                                    ft.replace(R.id.fragment_layout, nextFrag);
                                                                    ft.addToBackStack(null);
                                                                    ft.commit();
                                                                    progressdialog.dismiss();
                                                                }else{
                                                                    // For any other status the nested responseMessage is
                                                                    // not parsed at all, so this path does not depend on
                                                                    // its format.
                                                                    BalanceEnquiryConfirmation nextFrag= new BalanceEnquiryConfirmation();
                                                                    Bundle bundle = new Bundle();
                                                                    bundle.putString("orderId",orderId);
                                                                    bundle.putString("terminalCode",terminalCode);
                                                                    bundle.putString("beneficiaryName",beneficiaryName);
                                                                    bundle.putString("benfMobNumber",benfMobNumber);
                                                                    bundle.putString("bankNameResponse","NA");
                                                                    bundle.putString("txnResponseMessage","NA");
                                                                    bundle.putString("imwtid",imwid);
                                                                    bundle.putString("utr","NA");
                                                                    bundle.putString("txnStatus",transctionStatus);
                                                                    bundle.putString("status_check","0");
                                                                    nextFrag.setArguments(bundle);
                                                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                                                    ft.replace(R.id.fragment_layout, nextFrag);
                                                                    ft.addToBackStack(null);
                                                                    ft.commit();
                                                                    progressdialog.dismiss();
                                                                }
                                                            }

                                                        } catch (JSONException e) {
                                                            // JSON error
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                error.printStackTrace();
                                            }
                                        }) {
                                            @Override
                                            protected Map<String, String> getParams() {

                                                Map<String, String> params = new HashMap<String, String>();
                                                try {
                                                    // respObj is the object captured from the getBalance
                                                    // response, so this tid is the one that request just
                                                    // returned.
                                                    params.put("tid", respObj.getString("tid"));
                                                    params.put("userid", userid);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                return params;
                                            }
                                        };
                                        // DefaultRetryPolicy takes an initial timeout of 50000*6 =
                                        // 300000 ms, one retry and a backoff multiplier of 1.0, so
                                        // a timed-out request is sent once more with the same
                                        // timeout.
                                        postRequest.setRetryPolicy(new DefaultRetryPolicy(50000*6, 1, 1.0f));
                                        queue.add(postRequest);
                                    }
                                }, 7000);  //7 second delay
                            }else{
                                progressdialog.dismiss();
                                showMessageDialogue("Status :  "+respObj.getString("status"),"Remark : "+respObj.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // JSON error
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Volley calls getParams when it builds the request body, so these field values
                // are read at send time, after onActivityResult has filled them.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Latitude", latitude);
                params.put("Longitude", longitude);
                params.put("deviceInfo", android_id);
                params.put("Transstate", state);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", "NA");
                params.put("pidData", pid);
                params.put("pidType", type);
                params.put("mcData", mc);
                params.put("dpIDData", dpId);
                params.put("rdsIDData", rdsId);
                params.put("rdsverData", rdsVer);
                params.put("dcData", dc);
                params.put("midata", mi);
                params.put("skeyData", skey);
                params.put("hmacData", hmac);
                params.put("ciData", ci);
                params.put("rcData","Y");
                params.put("devicerd",deviceName);
                // The Aadhaar number is sent exactly as typed, and the customer mobile is sent in
                // whatever accepted format checkForMobile allowed.
                params.put("UiDEnc", aadhar_bln.getText().toString());
                params.put("custMobile", mobile_number_bln.getText().toString());
                // bankid is whatever the bank picker returned in its ifscList extra.
                params.put("bankNameWd", bankid);
                params.put("userid", userid);
                params.put("reg_mobile", registerMobileNumber);

                return params;
            }
        };
        // Same policy as the status request: 300000 ms initial timeout, one retry, backoff
        // multiplier 1.0.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(50000*6, 1, 1.0f));
        queue.add(postRequest);

    }
    /**
     * Builds the PidOptions XML for the capture intent. It holds one Opts element with fixed
     * attributes, an empty Demo element and a CustOpts element with one Param. Returns the
     * serialised text with line breaks removed, or an empty string after showing a dialog if any
     * step throws.
     */
    private String createPidOptXML(){
        String pidOptXml = "";
        try{
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);

            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document doc = documentBuilder.newDocument();
            // Together with the STANDALONE output property below, this makes the XML declaration
            // carry standalone="yes".
            doc.setXmlStandalone(true);

            Element rootPidOpt = doc.createElement("PidOptions");
            doc.appendChild(rootPidOpt);

            Element optsTag = doc.createElement("Opts");
            rootPidOpt.appendChild(optsTag);

            // Each createAttribute call returns a new node, so reassigning optsAttr does not touch
            // attributes already attached to Opts.
            Attr optsAttr = doc.createAttribute("fCount");
            optsAttr.setValue("1");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("fType");
            optsAttr.setValue("2");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("iCount");
            optsAttr.setValue("0");
            optsTag.setAttributeNode(optsAttr);

            // Attributes with empty values, such as iType, pType, otp and wadh, are still written
            // out as name="".
            optsAttr = doc.createAttribute("iType");
            optsAttr.setValue("");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("pCount");
            optsAttr.setValue("0");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("pType");
            optsAttr.setValue("");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("format");
            optsAttr.setValue("0");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("pidVer");
            optsAttr.setValue("2.0");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("timeout");
            optsAttr.setValue("10000");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("otp");
            optsAttr.setValue("");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("env");
            optsAttr.setValue("P");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("wadh");
            optsAttr.setValue("");
            optsTag.setAttributeNode(optsAttr);

            optsAttr = doc.createAttribute("posh");
            optsAttr.setValue("UNKNOWN");
            optsTag.setAttributeNode(optsAttr);


            //demographics data
            Element demoTag = doc.createElement("Demo");
            demoTag.setTextContent("");
            rootPidOpt.appendChild(demoTag);

            //CustomOpts data
            //	<CustOpts>
            //    <Param name="" value=""/>
            //    </CustOpts>
            Element custOptsTag = doc.createElement("CustOpts");
            rootPidOpt.appendChild(custOptsTag);

            //CustomOpts Param  data
            Element paramTag = doc.createElement("Param");
            custOptsTag.appendChild(paramTag);

            Attr paramAttr = doc.createAttribute("name");
            paramAttr.setValue("ValidationKey");
            paramTag.setAttributeNode(paramAttr);

            paramAttr = doc.createAttribute("value");
            paramAttr.setValue("");
            paramTag.setAttributeNode(paramAttr);

            // A default transformer serialises the DOM unchanged into the StringWriter.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(domSource, result);
            StringBuffer sb = writer.getBuffer();
            String finalstring = sb.toString();
            // Removes every CR and LF so the options arrive as a single line.
            finalstring = finalstring.replaceAll("\n|\r", "");
            // This turns escaped angle brackets back into literal ones, so "&lt;Demo/&gt;" would
            // come out as "<Demo/>". It applies to the whole string, including attribute values.
            finalstring = finalstring.replaceAll("&lt;", "<");
            finalstring = finalstring.replaceAll("&gt;", ">");
            pidOptXml = finalstring;
        }catch (Exception ex){
            // showMessageDialogue uses requireContext, so this path needs the fragment to be
            // attached.
            showMessageDialogue("EXCEPTION- "+ex.getMessage(),"EXCEPTION");
            pidOptXml = "";
        }
        return pidOptXml;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==124 && resultCode==RESULT_OK){
            // The picker returns the display name in bankList and the bank id in ifscList; the id
            // becomes bankid for the getBalance request.
            String bankList = data.getStringExtra("bankList");
            String ifscList = data.getStringExtra("ifscList");
            bank_name_bln.setText(bankList);
            bankid = ifscList;
        }
        // This null check is reached for every request code, not only the capture; it clears
        // pidDataStr and picks the message from the result code.
        if (data == null) {
            pidDataStr ="";
            if(resultCode == RESULT_OK){
                showMessageDialogue("Scan Data Missing!","Message");
            }else if(resultCode == RESULT_CANCELED){
                showMessageDialogue("Scan Failed/Aborted!","Message");
            }
            return;
        }
        if(resultCode == RESULT_OK && requestCode == PERMISSION_AUTHENTICATION){
            String pidData = data.getStringExtra("PID_DATA");
            if(pidData != null) {
                String respString = "";
                // The success test works on the raw string, trimmed and upper-cased, so
                // errCode="0" matches in any letter case, while errCode="10" or errCode="00" does
                // not.
                if (pidData.trim().toUpperCase().contains("ERRCODE=\"0\"")) {
                    Document xmlDoc = convertStringToXMLDocument(pidData);
                    if(xmlDoc !=  null) {
                        // Each lookup takes item(0) of the named element and reads a named
                        // attribute or its text. The PID XML must therefore contain Resp, Data,
                        // Skey, Hmac and DeviceInfo with these attributes, or the call throws.
                        errcode = xmlDoc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
                        pid = xmlDoc.getElementsByTagName("Data").item(0).getTextContent();
                        skey = xmlDoc.getElementsByTagName("Skey").item(0).getTextContent();
                        ci = xmlDoc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                        hmac = xmlDoc.getElementsByTagName("Hmac").item(0).getTextContent();
                        type = xmlDoc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
                        dpId = xmlDoc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                        rdsId = xmlDoc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                        rdsVer = xmlDoc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                        dc = xmlDoc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                        mi = xmlDoc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                        mc = xmlDoc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
                        // The dialog is shown here and is dismissed by balanceEnquiry's response
                        // handlers.
                        progressdialog.show();
                        balanceEnquiry();
                    }
                }else{
                    respString = "CAPTURE FAILED \n";
                    Document xmlDoc = convertStringToXMLDocument(pidData);
                    if(xmlDoc !=  null) {
                        // Uses the errInfo attribute of Resp as the dialog message, under the
                        // fixed capture-failed title.
                        showMessageDialogue(respString,xmlDoc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent());
                    }else{
                        showMessageDialogue(respString,"CAPTURE RESULT");
                    }
                }
                // The raw PID XML is kept whether the capture reported success or failure.
                pidDataStr = pidData;
            } else{
                pidDataStr ="";
                showMessageDialogue("UNKNOWN ERROR OCCURED" ,"CAPTURE RESULT");
            }
        }
    }
    /**
     * Parses a string into a DOM Document; any parse or configuration failure is printed and
     * yields null, which callers check before reading elements.
     */
    private static Document convertStringToXMLDocument(String xmlString)
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations where the parser supports it
        try
        {
            // If the parser does not support this feature, the exception is printed and parsing
            // continues without it.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        try
        {
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(new InputSource(new StringReader(xmlString)));
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Shows a non-cancellable dialog whose only button closes it; requireContext means the
     * fragment must be attached when this is called.
     */
    private void showMessageDialogue(String Title, String message){
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        alertDialogBuilder
                .setCancelable(false)
                .setTitle(Title)
                .setMessage(message)
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }
    /**
     * Replaces the text while keeping the selection inside the new text. Negative selection values
     * become 0, and positions past the new length are clamped to it. Example: a selection of 5..8
     * with new text of length 6 becomes 5..6.
     */
    public static void editTextSetContentMemorizeSelection(EditText et, CharSequence newStr){
        int start = Math.max(et.getSelectionStart(), 0);
        int end = Math.max(et.getSelectionEnd(), 0);
        et.setText(newStr.toString());
        if(start > newStr.toString().length())
            start = newStr.toString().length();
        if(start < 0)
            start = 0;
        if(end > newStr.toString().length())
            end = newStr.toString().length();
        if(end < 0)
            end = 0;
        et.setSelection(start, end);
    }
    /**
     * Inserts a space before every fourth character after the first. "123456789012" becomes "1234
     * 5678 9012", "12345" becomes "1234 5", and an empty input gives an empty string.
     */
    public static  String formatStrWithSpaces(CharSequence aSource){
        StringBuffer sb = new StringBuffer();
        int aDist = 4;
        for(int i=0; i< aSource.length(); i++) {
            if (i != 0 && i % aDist == 0 )
                sb.append(' ');
            sb.append(aSource.charAt(i));
        }
        return sb.toString();
    }
    private void Retailer_data() {
        // Reads from the private retailer_details preferences; every missing key becomes an empty
        // string, not null.
        SharedPreferences prfs = getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid =  prfs.getString("userId","");
        registerMobileNumber =  prfs.getString("registerMobileNumber","");
        city =  prfs.getString("city","");
        postalCode =  prfs.getString("postalCode","");
        stateCode =  prfs.getString("stateCode","");
        longitude =  prfs.getString("longitude","");
        latitude =  prfs.getString("latitude","");
        state =  prfs.getString("state","");
        jspPort1 =  prfs.getString("jspPort","");
        jspString1 =  prfs.getString("jspString","");
        phpString1 = prfs.getString("phpString","");
    }
    /**
     * Returns whether the mobile field holds an accepted number and sets an error on that field
     * when it does not.
     */
    public boolean checkForMobile(){
        // Accepts ten digits starting with 6 to 9. They may be preceded by a single 0, or by 91
        // with an optional plus sign or up to two zeros, optionally followed by a hyphen with
        // spaces. For example 9876543210, 09876543210, +919876543210 and +91 - 9876543210 pass;
        // 5876543210 and 987654321 fail.
        if (mobile_number_bln.getText().toString().matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")) {
            return true;
        }else{
            mobile_number_bln.setError("Please enter Valid Mobile Number");
            return false;
        }
    }
    /**
     * Returns whether the package is installed; getPackageInfo throws NameNotFoundException when
     * it is not, and that exception becomes false.
     */
    private boolean isPackageInstalled(String packageName)
    {
        try
        {
            requireContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            return false;
        }
    }
}
