/*
 * Collects an OTP for an instant money transfer, posts it with the transfer details to a server
 * page, and routes the user by the reply's Status. onCreateView loads saved session, location and
 * device values and the fragment arguments into fields. It also starts SMS user-consent listening
 * and wires the confirm button to InstantMoneyTransfer. The receiver registered in onStart and
 * removed in onStop hands a consent intent to startActivityForResult, and onActivityResult copies
 * the code into the OTP field. The AsyncTask posts a form body on a worker thread, then either
 * opens DmtFinishPage and finishes the host activity or keeps the user here.
 */
package com.services.pelsato.DMT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;
import com.services.pelsato.SmsReceiver;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen collects the OTP for an instant transfer. It posts the transfer details with that
 * OTP and opens DmtFinishPage with the outcome. The exceptions are an OTP mismatch, which keeps
 * the user on this screen, and an unreadable reply, which shows an error here.
 */
public class InstantOtp extends Fragment {

    /**
     * Copied from the fragment arguments in onCreateView and left null when there are none; they
     * are both posted to the server and forwarded to DmtFinishPage.
     */
    String amount1, account1, ifsc1, senderMobile1 , bankName1 , beneName1,mode1;
    EditText otpInstant;
    Button btnConfirmation;
    Toolbar toolbar;
    /**
     * Base strings from PhpValue and JspValue; jspString is prefixed to the transfer page path
     * when the button is pressed.
     */
    String phpString,jspString;
    String model, brand;
    /**
     * Filled from SharedPreferences and Settings.Secure in onCreateView; a missing preference key
     * comes back as an empty string.
     */
    String sessionUserId,registrationId, android_id;
    String city,postalCode,longitude,latitude,state;

    /**
     * Ties the consent-screen launch in registerBroadcastReceiver to the check in
     * onActivityResult, so both must use this same value.
     */
    private static final int REQ_USER_CONSENT = 201;
    /**
     * A new instance is created on each onStart, so onStop unregisters the one registered most
     * recently.
     */
    SmsReceiver smsBroadcastReceiver;
    /**
     * Shared by onPreExecute, which creates and shows it, and onPostExecute, which dismisses it
     * and in most branches clears the reference.
     */
    ProgressDialog progressDialog1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_instant_otp, container, false);

        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow exists only after setDisplayHomeAsUpEnabled(true) above, so this tint must
        // stay after that call.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow pops this fragment off the back stack instead of finishing the
                // activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // These loaders fill the fields that doInBackground posts, so they must run before the
        // button can be pressed.
        sessionData();

        LocationData();
        deviceInfo() ;


        otpInstant=view.findViewById(R.id.otp_instant);
        // Passing a null sender lets a message from any number trigger the consent prompt; both
        // result listeners ignore the outcome.
        startSmsUserConsent();
        btnConfirmation=view.findViewById(R.id.confirmation_button);
        if(getArguments()!=null){
            amount1=getArguments().getString("amount");
            account1=getArguments().getString("account");
            ifsc1=getArguments().getString("ifsc");
            senderMobile1=getArguments().getString("senderMobile");

            bankName1=getArguments().getString("bankName");
            beneName1=getArguments().getString("benename");
            mode1=getArguments().getString("mode");
        }
        toolbar.setSubtitle(senderMobile1);

        TextView digitOTP=view.findViewById(R.id.otp_digit);
        digitOTP.setText("We have sent 8 digit OTP to "+senderMobile1);

        btnConfirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first blocks a second submit while a request is in flight;
                // only the OTP-mismatch branch turns it back on.
                btnConfirmation.setEnabled(false);
                InstantMoneyTransfer instantMoneyTransfer=new InstantMoneyTransfer();
                // A new task is built on each click because an AsyncTask instance can be executed
                // only once.
                instantMoneyTransfer.execute(jspString +"DMT/Insatant/Transcontroll.jsp");
            }
        });

        return view;
    }

    private void LocationData() {
        SharedPreferences sharedPreferences=getContext().getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city=sharedPreferences.getString("city","");
        postalCode=sharedPreferences.getString("postalCode","");
        longitude=sharedPreferences.getString("longitude","");
        latitude=sharedPreferences.getString("latitude","");
        state=sharedPreferences.getString("state","");
    }

    void deviceInfo() {
        // The ANDROID_ID read here is posted under the key systemIP.
        android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        model = android.os.Build.MODEL;
        brand = Build.BRAND;
    }

    private void sessionData() {
        SharedPreferences sp = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sp.getString("userID", "");
        registrationId = sp.getString("regID", "");
    }


    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(getContext());
        client.startSmsUserConsent(null)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent request is handled; a declined prompt or a missing intent leaves the
        // field unchanged.
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                //That gives all message to us. We need to get the code from inside with regex
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                getOtpFromMessage(message);
            }
        }
    }

    private void getOtpFromMessage(String message) {
        // This will match the digits following "is " in the message
        Pattern pattern = Pattern.compile("(?<=is )\\d+");
        Matcher matcher = pattern.matcher(message);
        // When no digits follow any "is ", find returns false and whatever the user typed stays in
        // the field.
        if(matcher.find()){
            otpInstant.setText(matcher.group());
        }
    }

    public void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener =
                new SmsReceiver.SmsBroadcastReceiverListener() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // The intent from the receiver opens the system consent screen; its result
                        // returns to onActivityResult under REQ_USER_CONSENT.
                        startActivityForResult(intent, REQ_USER_CONSENT);
                    }
                    @Override
                    public void onFailure() {
                    }
                };
        // registering our receiver
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Requiring SmsRetriever.SEND_PERMISSION limits which senders can deliver this broadcast
        // to the receiver.
        getActivity().registerReceiver(smsBroadcastReceiver,intentFilter,SmsRetriever.SEND_PERMISSION,null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // fragment is started; the pair must stay balanced, because unregisterReceiver throws for
        // a receiver that is not registered.
        registerBroadcastReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(smsBroadcastReceiver);
    }

    public class InstantMoneyTransfer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks the screen until onPostExecute dismisses it.
            progressDialog1=new ProgressDialog(getContext());
            progressDialog1.setMessage("Processing...");
            progressDialog1.setCancelable(false);
            progressDialog1.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            URL url;
            HttpURLConnection urlConnection = null;
            // A failure part-way returns what was read so far, often nothing; such text normally
            // fails JSON parsing in onPostExecute and shows the toast.
            String result = "";
            try {
                url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // POST with setDoOutput(true) lets the form body be written to getOutputStream.
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);


                // HashMap iteration order is unspecified, so the body's parameter order can vary
                // and only the names identify the values.
                Map<String, String> map = new HashMap<String, String>();
                map.put("amount",amount1);
                map.put("userID",sessionUserId);
                map.put("userReg",registrationId);
                map.put("account",account1);
                map.put("ifsc",ifsc1);
                map.put("senderMobile",senderMobile1);
                map.put("bankName",bankName1);
                map.put("benename",beneName1);
                map.put("mode",mode1);
                map.put("device",model);
                map.put("transZip",postalCode);
                map.put("transcity",city);
                map.put("systemIP",android_id);
                // Read when the request is built, so it holds either the typed code or the one
                // filled from the SMS.
                map.put("otp",otpInstant.getText().toString());

                String res = "";
                StringBuilder sb = new StringBuilder();
                int paramsCount = 0;
                // Builds form-encoded text: each value is URL-encoded as UTF-8, keys go in as-is,
                // and pairs are joined by &. Amount 500 and otp 12345678 give
                // amount=500&otp=12345678 in map order, and a value "A B" becomes "A+B".
                for (String key : map.keySet()) {
                    try {
                        if (paramsCount > 0) {
                            sb.append("&");
                        }
                        sb.append(key)
                                .append("=")
                                .append(URLEncoder.encode(map.get(key), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    paramsCount++;
                }
                res = sb.toString();

                DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
                // writeBytes keeps only the low byte of each char; the URL-encoded body is plain
                // ASCII, so every character survives.
                dataOutputStream.writeBytes(res);
                dataOutputStream.flush();
                dataOutputStream.close();

                // getInputStream sends the request and waits for the reply; an HTTP error status
                // makes it throw, which lands in the catch below.
                InputStream inputStream=urlConnection.getInputStream();
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                // Reads one character at a time until read returns -1 at end of stream; with no
                // charset given, the platform default decodes the bytes.
                int data = streamReader.read();
                while (data !=-1){
                    char cur = (char) data;
                    data = streamReader.read();
                    result=result+cur;
                }
                return  result;

            }
            catch (Exception e){
                e.printStackTrace();
            }
            finally {
                if(null != urlConnection) {
                    // Runs on every path, including after the return inside the try.
                    urlConnection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {
                // The reply must contain Status and Msg, and tid in the in-progress branch. A
                // missing key or non-JSON text throws JSONException, which closes the dialog and
                // shows an error here.
                JSONObject jsonObject = new JSONObject(res);
                // Status is compared ignoring case; "Inprogress" and "pending" are the only
                // statuses whose tid is read from the reply.
                if (jsonObject.getString("Status").equalsIgnoreCase("Inprogress") || jsonObject.getString("Status").equalsIgnoreCase("pending")) {
                    try{
                        // The dismiss is guarded against a dialog that is null or already gone;
                        // the catch swallows an IllegalArgumentException from dismiss, and finally
                        // clears the field either way.
                        if(progressDialog1 != null && progressDialog1.isShowing()){
                            progressDialog1.dismiss();
                        }
                    }catch(IllegalArgumentException ignored){
                    }finally{
                        progressDialog1 = null;
                    }
                    // DmtFinishPage receives the transfer details plus status, message, tid and
                    // extra "1"; finishing the host activity afterwards keeps back navigation from
                    // returning to this OTP screen.
                    Intent intent=new Intent(getContext(),DmtFinishPage.class);
                    intent.putExtra("mobile",senderMobile1);
                    intent.putExtra("amount",amount1);
                    intent.putExtra("bankName",bankName1);
                    intent.putExtra("ifsc",ifsc1);
                    intent.putExtra("holderName",beneName1);
                    intent.putExtra("account",account1);
                    intent.putExtra("status",""+jsonObject.getString("Status"));
                    intent.putExtra("message",""+jsonObject.getString("Msg"));
                    intent.putExtra("tid",""+jsonObject.getString("tid"));
                    intent.putExtra("extra","1");
                    startActivity(intent);
                    getActivity().finish();
                }
                else if (jsonObject.getString("Status").equalsIgnoreCase("failed")||jsonObject.getString("Status").equalsIgnoreCase("failure")) {

                    // Only the message "OTP Missmatching", ignoring case, keeps the user here to
                    // retry: the button is re-enabled and the field shows an error, while the
                    // dialog is dismissed but its reference is kept.
                    if(jsonObject.getString("Msg").equalsIgnoreCase("OTP Missmatching")){
                        btnConfirmation.setEnabled(true);
                        progressDialog1.dismiss();
                        otpInstant.setError("Invalid OTP");
                    }
                    else{
                        try{
                            if(progressDialog1 != null && progressDialog1.isShowing()){
                                progressDialog1.dismiss();
                            }
                        }catch(IllegalArgumentException ignored){
                        }finally{
                            progressDialog1 = null;
                        }
                        // Every other failure message ends on DmtFinishPage with tid "NA", because
                        // this branch does not read a tid from the reply.
                        Intent intent=new Intent(getContext(),DmtFinishPage.class);
                        intent.putExtra("mobile",senderMobile1);
                        intent.putExtra("amount",amount1);
                        intent.putExtra("bankName",bankName1);
                        intent.putExtra("ifsc",ifsc1);
                        intent.putExtra("holderName",beneName1);
                        intent.putExtra("account",account1);
                        intent.putExtra("status",""+jsonObject.getString("Status"));
                        intent.putExtra("message",""+jsonObject.getString("Msg"));
                        intent.putExtra("tid","NA");
                        intent.putExtra("extra","1");
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                else {
                    // Any status other than the four named above also goes to DmtFinishPage, again
                    // with tid "NA".
                    try{
                        if(progressDialog1 != null && progressDialog1.isShowing()){
                            progressDialog1.dismiss();
                        }
                    }catch(IllegalArgumentException ignored){
                    }finally{
                        progressDialog1 = null;
                    }
                    Intent intent=new Intent(getContext(),DmtFinishPage.class);
                    intent.putExtra("mobile",senderMobile1);
                    intent.putExtra("amount",amount1);
                    intent.putExtra("bankName",bankName1);
                    intent.putExtra("ifsc",ifsc1);
                    intent.putExtra("holderName",beneName1);
                    intent.putExtra("account",account1);
                    intent.putExtra("status",""+jsonObject.getString("Status"));
                    intent.putExtra("message",""+jsonObject.getString("Msg"));
                    intent.putExtra("tid","NA");
                    intent.putExtra("extra","1");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
            catch (JSONException e){
                e.printStackTrace();
                // Same guarded dismiss as above, so the dialog closes even when the reply cannot
                // be parsed.
                try{
                    if(progressDialog1 != null && progressDialog1.isShowing()){
                        progressDialog1.dismiss();
                    }
                }catch(IllegalArgumentException ignored){
                }finally{
                    progressDialog1 = null;
                }
                // getContext returns null once the fragment is detached from its activity, so the
                // toast is skipped in that case.
                if(getContext() != null){
                    Toast.makeText(getContext(),"Unable to process the transfer. Please check the status before trying again.",Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
