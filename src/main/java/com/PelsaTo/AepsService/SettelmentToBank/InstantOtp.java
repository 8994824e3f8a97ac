/*
 * Sends an OTP-confirmed bank settlement transfer and then opens the result page for it. When the
 * view is created, the fragment loads retailer details from the "retailer_details" preferences and
 * reads device identifiers. It then reads the transfer details from its arguments, so all of these
 * fields are set before the confirm button can start a request. On confirm, InstantMoneyTransfer
 * posts everything as a form to jspPort1 + "BankSettelment/sendMoney.jsp" on a worker thread. It
 * parses the JSON "Status" on the UI thread and either shows an OTP error in place or replaces
 * fragment_layout123 with BankSettelmentFinsihPage.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.PelsaTo.AepsService.R;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InstantOtp extends Fragment {
Button btnConfirmation;
EditText otpInstant;

   private static final int REQ_USER_CONSENT = 201;
   /**
    * Created in onPreExecute and dismissed in onPostExecute. Most branches set it back to null
    * after dismissing.
    */
   ProgressDialog progressDialog1;
   /**
    * The transfer fields below come from the fragment arguments. They are sent in the request and
    * also passed on to the result page.
    */
   String amount1;
   String account1;
   String ifsc1;
   String bankName1;
   String beneName1;
   String mode1;
   /**
    * Filled by Retailer_data, with "" for any missing key. The request sends sessionUserId,
    * registrationId, city and postalCode.
    */
   String sessionUserId, registrationId, city, postalCode, longitude, latitude, state;
   /**
    * jspPort1 is used as a plain prefix: "BankSettelment/sendMoney.jsp" is appended with no
    * separator, so the stored value must already end with one.
    */
   String jspPort1, jspString1, phpString1;
   String senderMobile1;



   Toolbar toolbar;

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View v=inflater.inflate(R.layout.fragment_instant_otp,container,false);
      toolbar=v.findViewById(R.id.toolbar);
      ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
      ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // This runs after setDisplayHomeAsUpEnabled(true), which supplies the navigation icon being
      // tinted white here.
      toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
      ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Back pops the fragment back stack instead of finishing the activity, so the user
            // returns to the previous screen.
            getActivity().getSupportFragmentManager().popBackStack();
         }
      });

      // Both loaders run before the click listener is attached, because the request reads
      // jspPort1, the retailer ids and android_id.
      Retailer_data();
      deviceInfo();
      otpInstant=v.findViewById(R.id.otp_instant);
      btnConfirmation=v.findViewById(R.id.confirmation_button);
      // Without arguments the transfer fields stay null.
      if (getArguments()!=null) {
         amount1=getArguments().getString("amount");
         account1=getArguments().getString("account");
         ifsc1=getArguments().getString("ifsc");
         bankName1=getArguments().getString("bankName");
         beneName1=getArguments().getString("benename");
         mode1=getArguments().getString("mode");

      }

      toolbar.setSubtitle(senderMobile1);
      TextView textView= v.findViewById(R.id.otp_digit);
      textView.setText("We have sent 8 digit OTP to register mobile no.");
      btnConfirmation.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Disabled so a second tap cannot send a second transfer while one is in flight. Only
            // the "Invalid OTP" branch enables it again.
            btnConfirmation.setEnabled(false);
            String instantTransfer = jspPort1 + "BankSettelment/sendMoney.jsp";
            new InstantMoneyTransfer().execute( instantTransfer);
         }
      });
      return v;
   }

   String android_id;
   String model;
   String brand;
   /**
    * ANDROID_ID is sent as "systemIP" and Build.MODEL as "device".
    */
   void deviceInfo(){
      android_id = Settings.Secure.getString(getContext().getContentResolver(),
              Settings.Secure.ANDROID_ID);
      model = Build.MODEL;
      brand = Build.BRAND;
   }

   /**
    * onPreExecute shows the dialog on the UI thread, doInBackground does the HTTP POST on a worker
    * thread and returns the raw body, and onPostExecute parses that body back on the UI thread.
    */
   public class InstantMoneyTransfer extends AsyncTask<String, Void, String> {
      @Override
      protected void onPreExecute() {
         super.onPreExecute();
         // display a progress dialog for good user experiance
         progressDialog1 = new ProgressDialog(getContext());
         progressDialog1.setMessage("Processing...");
         progressDialog1.show();
      }

      @Override
      protected String doInBackground(String... strings) {

         // Stays "" if any exception is thrown, and that empty string is what onPostExecute then
         // receives.
         String result = "";
         URL url;
         HttpURLConnection urlConnection = null;
         try {
            url = new URL(strings[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("url",strings[0]);
            urlConnection.setRequestMethod("POST");
            // setDoOutput(true) is required before getOutputStream can be used to write the form
            // body.
            urlConnection.setDoOutput(true);

            // The keys are the field names the server reads. HashMap iteration order is
            // unspecified, so the pairs can appear in any order in the body.
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", amount1);
            params.put("userID",sessionUserId);
            params.put("userReg",registrationId);
                params.put("account",account1);
                params.put("ifsc",ifsc1);
                params.put("bankName", bankName1);
                params.put("benename", beneName1);
            params.put("mode", mode1);
                params.put("device",model);
                params.put("transZip", postalCode);
                params.put("transcity", city);
            params.put("systemIP", android_id);
                params.put("otp", otpInstant.getText().toString());

            StringBuilder sbParams = new StringBuilder();
            int i = 0;

            // Joins the pairs as key=value separated by "&", e.g. amount=100&mode=IMPS. The
            // counter i keeps the first pair from getting a leading "&".
            for (String key : params.keySet()) {
               try {
                  if (i != 0) {
                     sbParams.append("&");
                  }
                  // Only values are URL-encoded, because the keys are fixed ASCII literals.
                  sbParams.append(key).append("=")
                     .append(URLEncoder.encode(params.get(key), "UTF-8"));
               } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
               }
               i++;
            }

            String params1 = sbParams.toString();
            // writeBytes keeps only the low byte of each char. Nothing is lost here because
            // URL-encoded text is pure ASCII.
            DataOutputStream writer = new DataOutputStream(urlConnection.getOutputStream());
            writer.writeBytes(params1);
            writer.flush();
            writer.close();

            // For an HTTP error status, getInputStream throws an IOException, which the catch
            // below handles, leaving result as "".
            InputStream in = urlConnection.getInputStream();

            // With no charset given, the reader uses the platform default, which is UTF-8 on
            // Android.
            InputStreamReader reader = new InputStreamReader(in);

            // Read the output from the server
            int data = reader.read();

            // Reads one char at a time until -1 (end of stream), appending each char to result.
            while (data != -1) {
               char current = (char) data;
               data = reader.read();
               result += current;
            }

            return result;
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            if (urlConnection != null) {
               urlConnection.disconnect();
            }
         }

         // This is executed if an exception occurs with the HttpURLConnection
         return result;
      }


      // once the data is retrieved we'll call onPostExecute
      @Override
      protected void onPostExecute(String s) {
         // Runs on the UI thread, so it can dismiss the dialog and change fragments.
         super.onPostExecute(s);
         Log.e("Tag", s);
         JSONObject jsonObject = null;

         try {
            // An empty or non-JSON body throws JSONException here, and the catch at the end only
            // prints it.
            jsonObject = new JSONObject(s);

            // Status is compared ignoring case. Success, Inprogress/pending and failed/failure
            // each have their own branch, and any other value goes to the last branch.
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
               try {
                  // dismiss can throw IllegalArgumentException when the dialog's window is no
                  // longer attached. The exception is ignored, and the finally block clears the
                  // field either way.
                  if (progressDialog1 != null && progressDialog1.isShowing()) {
                     progressDialog1.dismiss();
                  }
               } catch (IllegalArgumentException ex) {
               } finally {
                  progressDialog1 = null;
               }
               // The result page receives beneName1 under "holderName". Only this success branch
               // passes the server's "utr" as "tid"; the other branches pass "NA".
               BankSettelmentFinsihPage bankSettelmentFinsihPage = new BankSettelmentFinsihPage();
               Bundle bundle = new Bundle();
               bundle.putString("amount", amount1);
               bundle.putString("bankName", bankName1);
               bundle.putString("ifsc", ifsc1);
               bundle.putString("holderName", beneName1);
               bundle.putString("account", account1);

               // getString throws JSONException when a key is missing, so "msg", "utr", "charges"
               // and "amountInBank" must all be present or no navigation happens.
               bundle.putString("status", "" + jsonObject.getString("Status"));
               bundle.putString("message", "" + jsonObject.getString("msg"));
               bundle.putString("tid", "" + jsonObject.getString("utr"));
               bundle.putString("charges", "" + jsonObject.getString("charges"));
               bundle.putString("amountCredit", "" + jsonObject.getString("amountInBank"));
               bundle.putString("extra","1");
               bankSettelmentFinsihPage.setArguments(bundle);
               // getContext() must be an AppCompatActivity. addToBackStack means back returns from
               // the result page to this fragment.
               FragmentTransaction fragmentTransaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
               fragmentTransaction.replace(R.id.fragment_layout123, bankSettelmentFinsihPage);
               fragmentTransaction.addToBackStack(null);
               fragmentTransaction.commit();
            } else if (jsonObject.getString("Status").equalsIgnoreCase("Inprogress") || jsonObject.getString("Status").equalsIgnoreCase("pending")) {
               try {
                  if (progressDialog1 != null && progressDialog1.isShowing()) {
                     progressDialog1.dismiss();
                  }
               } catch (IllegalArgumentException ex) {
               } finally {
                  progressDialog1 = null;
               }
               BankSettelmentFinsihPage bankSettelmentFinsihPage = new BankSettelmentFinsihPage();
               Bundle bundle = new Bundle();
               bundle.putString("amount", amount1);
               bundle.putString("bankName", bankName1);
               bundle.putString("ifsc", ifsc1);
               bundle.putString("holderName", beneName1);
               bundle.putString("account", account1);
               bundle.putString("status", "" + jsonObject.getString("Status"));
               bundle.putString("message", "" + jsonObject.getString("msg"));
               bundle.putString("tid", "NA");
               bundle.putString("charges", "" + jsonObject.getString("charges"));
               bundle.putString("amountCredit", "" + jsonObject.getString("amountInBank"));
               bundle.putString("extra","1");
               bankSettelmentFinsihPage.setArguments(bundle);
               FragmentTransaction fragmentTransaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
               fragmentTransaction.replace(R.id.fragment_layout123, bankSettelmentFinsihPage);
               fragmentTransaction.addToBackStack(null);
               fragmentTransaction.commit();
            } else if (jsonObject.getString("Status").equalsIgnoreCase("failed") || jsonObject.getString("Status").equalsIgnoreCase("failure")) {

               // A wrong OTP keeps the user on this screen: the button is enabled again and the
               // error is shown on the OTP field so another code can be entered.
               if(jsonObject.getString("msg").equalsIgnoreCase("Invalid OTP")) {
                  btnConfirmation.setEnabled(true);
                  progressDialog1.dismiss();
                  otpInstant.setError("Invalid OTP");
               }else {
                  // Any other failure message goes to the result page with tid "NA".
                  try {
                     if (progressDialog1 != null && progressDialog1.isShowing()) {
                        progressDialog1.dismiss();
                     }
                  } catch (IllegalArgumentException ex) {
                  } finally {
                     progressDialog1 = null;
                  }
                  BankSettelmentFinsihPage bankSettelmentFinsihPage = new BankSettelmentFinsihPage();
                  Bundle bundle = new Bundle();
                  bundle.putString("amount", amount1);
                  bundle.putString("bankName", bankName1);
                  bundle.putString("ifsc", ifsc1);
                  bundle.putString("holderName", beneName1);
                  bundle.putString("account", account1);
                  bundle.putString("status", "" + jsonObject.getString("Status"));
                  bundle.putString("message", "" + jsonObject.getString("msg"));
                  bundle.putString("tid", "NA");
                  bundle.putString("charges", "" + jsonObject.getString("charges"));
                  bundle.putString("amountCredit", "" + jsonObject.getString("amountInBank"));
                  bundle.putString("extra", "1");
                  bankSettelmentFinsihPage.setArguments(bundle);
                  FragmentTransaction fragmentTransaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
                  fragmentTransaction.replace(R.id.fragment_layout123, bankSettelmentFinsihPage);
                  fragmentTransaction.addToBackStack(null);
                  fragmentTransaction.commit();
               }
            } else {
               // any other status still leads to the finish page
               try {
                  if (progressDialog1 != null && progressDialog1.isShowing()) {
                     progressDialog1.dismiss();
                  }
               } catch (IllegalArgumentException ex) {
               } finally {
                  progressDialog1 = null;
               }
               // The bundle matches the failure branch: the server's status, msg, charges and
               // amountInBank, with tid "NA".
               BankSettelmentFinsihPage bankSettelmentFinsihPage = new BankSettelmentFinsihPage();
               Bundle bundle = new Bundle();
               bundle.putString("amount", amount1);
               bundle.putString("bankName", bankName1);
               bundle.putString("ifsc", ifsc1);
               bundle.putString("holderName", beneName1);
               bundle.putString("account", account1);
               bundle.putString("status", "" + jsonObject.getString("Status"));
               bundle.putString("message", "" + jsonObject.getString("msg"));
               bundle.putString("charges", "" + jsonObject.getString("charges"));
               bundle.putString("amountCredit", "" + jsonObject.getString("amountInBank"));
               bundle.putString("tid", "NA");
               bundle.putString("extra", "1");
               bankSettelmentFinsihPage.setArguments(bundle);
               FragmentTransaction fragmentTransaction = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
               fragmentTransaction.replace(R.id.fragment_layout123, bankSettelmentFinsihPage);
               fragmentTransaction.addToBackStack(null);
               fragmentTransaction.commit();
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Reads the retailer profile saved under "retailer_details". Each missing key becomes "".
    */
   private void Retailer_data() {
      SharedPreferences sharedPreferences = getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
      sessionUserId = sharedPreferences.getString("userId", "");
      city = sharedPreferences.getString("city", "");
      postalCode = sharedPreferences.getString("postalCode", "");
      longitude = sharedPreferences.getString("longitude", "");
      latitude = sharedPreferences.getString("latitude", "");
      state = sharedPreferences.getString("state", "");
      registrationId = sharedPreferences.getString("regId", "");
      jspPort1 = sharedPreferences.getString("jspPort", "");
      jspString1 = sharedPreferences.getString("jspString", "");
      phpString1 = sharedPreferences.getString("phpString", "");
   }

}
