/*
 * Shows a list of beneficiary bank accounts in a RecyclerView and ties each row to three
 * server-backed actions: verify the account, send money, and delete the beneficiary.
 * onBindViewHolder fills each row's text and verification icon from the current list entry. The
 * viewholder constructor attaches every click listener, and each listener looks up its row's entry
 * through getAdapterPosition when it runs rather than when it is bound. Verification is a chain of
 * two steps: a POST fetches the charge and a confirm dialog shows it, then a second POST carries
 * query parameters built from the row, the session ids and the device fields. Deletion runs
 * through two dialogs before its POST, and on success restarts the list screen and finishes the
 * current one.
 */
package com.services.pelsato.dmtFino;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.BeneListData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the data list and Context shared by every row holder. The delete flow casts the row view's
 * context to Activity, so the RecyclerView must be inflated from an Activity context.
 */
public class FinoBeneListAdapter extends RecyclerView.Adapter<FinoBeneListAdapter.viewholder> {

    /**
     * Backing data, read by index in both binding and click handlers, so each lookup uses
     * whichever list filterList last installed.
     */
    private List<BeneListData> list;
    /**
     * Passed to AlertDialog.Builder, Toast, the request queue, SharedPreferences and
     * startActivity. No new-task flag is added to any Intent here, which the platform accepts when
     * this is an Activity context.
     */
    private Context context;
    /**
     * Filled by sessionData from the "user_details" preferences. They are sent as "userid" in the
     * charge request and as "user" and "UseRregistr" in the verification URL, and are empty
     * strings when the keys are missing.
     */
    String sessionUserId, registrationId;
    RadioButton lastCheckedRadioGroup = null;
    final String[] country_selcted = new String[1];
    int n = 2;
    /**
     * android_id, model and brand are filled by deviceInfo and appended to the verification URL as
     * systemIP, device and deviceInfo respectively.
     */
    String deviceinfo = "NA", android_id, model, brand;
    private static int currentPosition = 0;

    /**
     * Keeps the given list reference as is, so later changes the caller makes to that same list
     * show up on the next bind or notify call.
     */
    public FinoBeneListAdapter(List<BeneListData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the whole backing list with the caller's filtered subset and redraws every row
     * through notifyDataSetChanged, since no per-item differences are computed.
     */
    public void filterList(List<BeneListData> filterdNames) {
        this.list = filterdNames;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row layout's own layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_recycler_layout, parent, false);
        // Building a holder also reads preferences and device info and registers all listeners, so
        // that work runs once per created holder, not on every bind.
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {

        // The name view is filled from getBank and bankName1 from getName. Changing one of these
        // pairings without the other would swap what the row header and subtitle show.
        holder.name.setText(list.get(position).getBank());
        holder.account.setText(list.get(position).getAccount());
        holder.bankName1.setText(list.get(position).getName());
        holder.ifsc.setText("IFSC : " + list.get(position).getIfsc());

        // Only the value "Pending", in any letter case, counts as unverified. For example
        // "PENDING" gives the not_verify11 icon with "Verify Account", while "Success" or an empty
        // string gives the user icon with "Verified Account". A null value would throw here.
        if (list.get(position).getVerification().equalsIgnoreCase("Pending")) {
            holder.btnVerify.setImageResource(R.drawable.not_verify11);
            holder.verify.setText("Verify Account");
        } else {
            holder.btnVerify.setImageResource(R.drawable.user);
            holder.verify.setText("Verified Account");
        }

    }

    @Override
    public int getItemCount() {
        // Follows the size of whichever list is current, so after filterList the count matches the
        // filtered subset.
        return list.size();
    }

    /**
     * One row's view references, its own ProgressDialog, and its click listeners. Listeners read
     * row data through getAdapterPosition when a click or response arrives, so they follow
     * whatever entry the holder is bound to at that moment.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        TextView name, account, ifsc, verify, send_money, bankName1;
        ImageView btnVerify, btnTransfer, btnDelete, btnExt, btn;
        CardView card_view, abc;
        ProgressDialog progressDialog;
        RelativeLayout send_money_r, verify_relative,delete_bene;

        String phpString = new PhpValue().stringFromPhp();
        /**
         * Base prefix joined with a "Fino_DMT/..." path to form every request URL in this holder.
         * It is computed once when the holder is built.
         */
        String jspString = new JspValue().stringFromJsp();

        public viewholder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            account = itemView.findViewById(R.id.mobileNumber);
            bankName1 = itemView.findViewById(R.id.bank_name1);
            ifsc = itemView.findViewById(R.id.ifsc);
            btnVerify = itemView.findViewById(R.id.btn1);
            btnTransfer = itemView.findViewById(R.id.btn2);
            btnDelete = itemView.findViewById(R.id.btn3);
            btnExt = itemView.findViewById(R.id.btn4);
            card_view = itemView.findViewById(R.id.card_view);
            verify = itemView.findViewById(R.id.verify_account);
            btn = itemView.findViewById(R.id.btn);
            send_money = itemView.findViewById(R.id.send_money);
            send_money_r = itemView.findViewById(R.id.send_money_relative);
            verify_relative = itemView.findViewById(R.id.verify_relative);
            delete_bene= itemView.findViewById(R.id.delete_bene);

            // One progress dialog per holder. Each request flow shows it before sending and
            // dismisses it in its response or error handler.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("processing...");
            // These calls overwrite adapter-wide fields, so every new holder refreshes the same
            // shared session and device values. Requests then read them when their URL or params
            // are built.
            sessionData();
            deviceInfo();

            // The expandable detail section that the card click below shows and hides.
            abc = itemView.findViewById(R.id.abc);

           verify_relative.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   // Only a "Pending" row starts the charge request. Any other status just shows a
                   // toast, and nothing is sent.
                   if (list.get(getAdapterPosition()).getVerification().equalsIgnoreCase("Pending")) {
                       progressDialog.show();
                       // Volley delivers both listeners on the main thread, which is why the
                       // handlers below can show dialogs and toasts directly.
                       RequestQueue requestQueue = JsonPost.sharedQueue(context);
                       String url = jspString + "Fino_DMT/getAccount_VerificationCharge.jsp";
                       Log.e("Url", url);
                       // First step: a POST whose form body comes from getParams, asking for the
                       // verification charge. Only a "status" of "success" opens the confirm
                       // dialog carrying the charge and the row's bank, IFSC and account.
                       StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                           @Override
                           public void onResponse(String response) {
                               Log.e("Response", "" + response);
                               try {
                                   JSONObject object = new JSONObject(response);
                                   if (object.getString("status").equalsIgnoreCase("success")) {
                                       progressDialog.dismiss();
                                       // Held final so the nested confirm listener can send it as
                                       // the amount parameter. For example, a response of
                                       // {"status":"success","varificationCharge":3} shows "₹ 3"
                                       // in the dialog and later sends amount=3.
                                       final Long vericationCharge = object.getLong("varificationCharge");
                                       AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                       LayoutInflater inflater = LayoutInflater.from(context);
                                       // Inflated with a null root because the AlertDialog
                                       // supplies the parent when it shows the view.
                                       final View verifyView = inflater.inflate(R.layout.verify_account_layout, null);
                                       builder.setView(verifyView);
                                       final AlertDialog alertDialog = builder.create();

                                       TextView bankName = verifyView.findViewById(R.id.bank_name);
                                       bankName.setText(list.get(getAdapterPosition()).getBank());

                                       TextView ifsc = verifyView.findViewById(R.id.ifsc_no);
                                       ifsc.setText(list.get(getAdapterPosition()).getIfsc());

                                       TextView account = verifyView.findViewById(R.id.account_no);
                                       account.setText(list.get(getAdapterPosition()).getAccount());

                                       TextView chrg = verifyView.findViewById(R.id.verification_charge);
                                       chrg.setText("\u20b9 " + object.getLong("varificationCharge"));

                                       Button btn = verifyView.findViewById(R.id.btn);
                                       btn.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               progressDialog.show();
                                               String benebank = "", city = "";
                                               try {
                                                   // City and bank name go into the query string and
                                                   // may contain spaces, so they are URL-encoded. UTF-8
                                                   // is a charset every Java platform must support; if
                                                   // encoding still threw, both would stay as empty
                                                   // strings.
                                                   city = URLEncoder.encode(list.get(getAdapterPosition()).getCity(), "UTF-8");
                                                   benebank = URLEncoder.encode(bankName.getText().toString(), "UTF-8");
                                               } catch (UnsupportedEncodingException e) {
                                               }


                                               // Second step: all verification inputs travel in the
                                               // query string of a POST that has no body params.
                                               // Account and IFSC are read back from the dialog's
                                               // TextViews, which hold the row's values. senderMbl
                                               // and transZip come from the row, user and
                                               // UseRregistr from the session, and device,
                                               // deviceInfo and systemIP from deviceInfo.
                                               final String us = jspString + "Fino_DMT/verifyfication.jsp?" +
                                                       "user=" + sessionUserId +
                                                       "&UseRregistr=" + registrationId +
                                                       "&beneAccount=" + account.getText().toString() +
                                                       "&beneIFSC=" + ifsc.getText().toString() +
                                                       "&senderMbl=" + list.get(getAdapterPosition()).getSenderMobile() +
                                                       "&benebank=" + benebank +
                                                       "&device=" + model +
                                                       "&deviceInfo=" + brand +
                                                       "&transZip=" + list.get(getAdapterPosition()).getPostalCode() +
                                                       "&transcity=" + city +
                                                       "&systemIP=" + android_id +
                                                       "&amount=" + String.valueOf(vericationCharge);
                                               Log.e("us", us);
                                               RequestQueue requestQueue = JsonPost.sharedQueue(context);
                                               StringRequest stringRequest = new StringRequest(Request.Method.POST, us, new Response.Listener<String>() {
                                                   @Override
                                                   public void onResponse(String response) {
                                                       Log.e("Response", response);
                                                       try {
                                                           // The confirm dialog closes before parsing, so it is
                                                           // gone even when the response is not valid JSON.
                                                           alertDialog.dismiss();
                                                           JSONObject object = new JSONObject(response);
                                                           // This endpoint's keys are capitalised ("Status",
                                                           // "Reason"), unlike the charge endpoint's "status".
                                                           // Success shows utr and beneName. Any other status
                                                           // shows that status in the title and Reason as the
                                                           // message. The list entry is not changed here, so
                                                           // the row keeps its Pending look until the data is
                                                           // reloaded.
                                                           if (object.getString("Status").equalsIgnoreCase("Success")) {
                                                               progressDialog.dismiss();
                                                               AlertDialog.Builder builder1 = new AlertDialog.Builder(context)
                                                                       .setTitle("Verification Successful")
                                                                       .setMessage("UTR : " + object.getString("utr") + "\nBeneficiary Name : " + object.getString("beneName"))
                                                                       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialogInterface, int i) {
                                                                               dialogInterface.dismiss();
                                                                           }
                                                                       });
                                                               builder1.show();
                                                           } else {
                                                               progressDialog.dismiss();
                                                               AlertDialog.Builder builder1 = new AlertDialog.Builder(context)
                                                                       .setTitle("Verification  " + object.getString("Status"))
                                                                       .setMessage(object.getString("Reason"))
                                                                       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialogInterface, int i) {
                                                                               dialogInterface.dismiss();
                                                                           }
                                                                       });
                                                               builder1.show();
                                                           }
                                                       } catch (JSONException e) {
                                                           e.printStackTrace();
                                                           progressDialog.dismiss();
                                                           Toast.makeText(context, "Something Went Wrong..", Toast.LENGTH_SHORT).show();
                                                       }
                                                   }
                                               }, new Response.ErrorListener() {
                                                   @Override
                                                   public void onErrorResponse(VolleyError error) {
                                                       progressDialog.dismiss();
                                                       Toast.makeText(context, "Something Went Wrong..", Toast.LENGTH_SHORT).show();
                                                   }
                                               });
                                               // Each attempt waits 300000 ms. With Volley's
                                               // default retry count and a backoff multiplier of 1,
                                               // a timed-out attempt is retried once with the
                                               // timeout grown to 300000 + 300000 × 1 = 600000 ms.
                                               stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                               requestQueue.add(stringRequest);
                                           }
                                       });

                                       // Cancel only closes the charge dialog; no verification
                                       // request is sent.
                                       Button btn1 = verifyView.findViewById(R.id.btn_cancel);
                                       btn1.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               alertDialog.dismiss();
                                           }
                                       });
                                       alertDialog.show();

                                   } else {
                                       // Any status other than "success" ends here with a generic
                                       // alert. The progress dialog is dismissed in every branch
                                       // so the spinner does not stay up.
                                       progressDialog.dismiss();
                                       AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                               .setTitle("Verification Account")
                                               .setMessage("Something Went Wrong..")
                                               .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialogInterface, int i) {
                                                       dialogInterface.dismiss();
                                                   }
                                               })
                                               .setIcon(android.R.drawable.ic_dialog_alert);
                                       builder.show();
                                   }
                               } catch (JSONException e) {
                                   // Reached when the charge response is not JSON or lacks
                                   // "status" or "varificationCharge".
                                   e.printStackTrace();
                                   progressDialog.dismiss();
                                   Toast.makeText(context, "Something Went Wrong..", Toast.LENGTH_SHORT).show();
                               }
                           }
                       }, new Response.ErrorListener() {
                           @Override
                           public void onErrorResponse(VolleyError error) {
                               // Covers network failures, server error codes and timeouts after
                               // the retries run out.
                               error.printStackTrace();
                               progressDialog.dismiss();
                               Toast.makeText(context, "Something Went Wrong..", Toast.LENGTH_SHORT).show();
                           }
                       }) {
                           @Nullable
                           @Override
                           protected Map<String, String> getParams() throws AuthFailureError {
                               Map<String, String> params = new HashMap<>();
                               params.put("userid", sessionUserId);
                               Log.e("params", "" + params);
                               return params;
                           }
                       };
                       stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                       requestQueue.add(stringRequest);
                   } else {
                       // Uses the application context, which is enough for a toast.
                       Toast.makeText(context.getApplicationContext(), "Your account are already verified", Toast.LENGTH_SHORT).show();
                   }
               }
           });

            send_money_r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the transfer screen with the row's fields as string-keyed extras.
                    // Renaming a key changes what any reader of this Intent must ask for.
                    Intent intent = new Intent(context, FinoMoneyTransfer.class);
                    intent.putExtra("bankName", list.get(getAdapterPosition()).getBank());
                    intent.putExtra("Ifsc", list.get(getAdapterPosition()).getIfsc());
                    intent.putExtra("Account", list.get(getAdapterPosition()).getAccount());
                    intent.putExtra("Name", list.get(getAdapterPosition()).getName());
                    intent.putExtra("senderMobile", list.get(getAdapterPosition()).getSenderMobile());
                    intent.putExtra("remainingLimit", list.get(getAdapterPosition()).getRemainingLimit());
                    context.startActivity(intent);
                }
            });


            // Deletion flow: a first dialog asks for confirmation, a second shows the
            // beneficiary's details, and its confirm button sends the delete request.
            delete_bene.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                    // Casting the row view's context to Activity requires the RecyclerView to have
                    // been inflated from an Activity; any other context would throw
                    // ClassCastException here.
                    LayoutInflater inflater = ((Activity) itemView.getContext()).getLayoutInflater();
                    final View deleteBene = inflater.inflate(R.layout.delete_benificiary_layout,null);
                    builder.setView(deleteBene);
                    final AlertDialog alertDialog = builder.create();

                    Button btn = deleteBene.findViewById(R.id.btn);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first dialog closes before the second opens, so only one is on
                            // screen.
                            alertDialog.dismiss();

                            AlertDialog.Builder builder1 = new AlertDialog.Builder(itemView.getContext());
                            LayoutInflater inflater1 = ((Activity) itemView.getContext()).getLayoutInflater();
                            final View deleteBeneOtp = inflater1.inflate(R.layout.delete_bene_otp_layout,null);
                            builder1.setView(deleteBeneOtp);
                            final AlertDialog deleteOtpDialog = builder1.create();

                            EditText accountNoBene = deleteBeneOtp.findViewById(R.id.account_no_bene);
                            // The details dialog is pre-filled from the row entry that is current
                            // at this click.
                            accountNoBene.setText(list.get(getAdapterPosition()).getAccount());
                            EditText account_holder_name_bene = deleteBeneOtp.findViewById(R.id.account_holder_name_bene);
                            account_holder_name_bene.setText(list.get(getAdapterPosition()).getName());
                            EditText bank_name_bene = deleteBeneOtp.findViewById(R.id.bank_name_bene);
                            bank_name_bene.setText(list.get(getAdapterPosition()).getBank());
                            EditText ifsc_bene = deleteBeneOtp.findViewById(R.id.ifsc_bene);
                            ifsc_bene.setText(list.get(getAdapterPosition()).getIfsc());
                            EditText otp_delete = deleteBeneOtp.findViewById(R.id.otp_delete);
                            // The OTP field is hidden, so the request carries only the sender
                            // mobile and the beneficiary's bank ID.
                            otp_delete.setVisibility(View.GONE);

                            Button confirm = deleteBeneOtp.findViewById(R.id.confirm);
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    progressDialog.show();
                                    // getBankID identifies which beneficiary to remove for this
                                    // sender. Both values go into the query string, and the POST
                                    // has no body.
                                    String URL = jspString + "Fino_DMT/deletedBeneficiary.jsp?senderMbl="+list.get(getAdapterPosition()).getSenderMobile()+"&beneID="+list.get(getAdapterPosition()).getBankID();
                                    Log.e("us", URL);
                                    RequestQueue requestQueue= JsonPost.sharedQueue(context);
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            Log.e("Response",response);
                                            try {
                                                deleteOtpDialog.dismiss();
                                                JSONObject object=new JSONObject(response);
                                                // On "SUCCESS" (any case) the server's msg is
                                                // toasted. The list screen is then started again for
                                                // the same sender and the current Activity is
                                                // finished, so the list is reloaded rather than the
                                                // item being removed from this adapter. Any other
                                                // status shows msg in an alert.
                                                if(object.getString("status").equalsIgnoreCase("SUCCESS")){
                                                    progressDialog.dismiss();
                                                    Toast.makeText(context,object.getString("msg"),Toast.LENGTH_SHORT).show();
                                                    Intent intent=new Intent(context,FinoBeneList.class);
                                                    intent.putExtra("senderMobile",list.get(getAdapterPosition()).getSenderMobile());
                                                    context.startActivity(intent);
                                                    ((Activity)itemView.getContext()).finish();
                                                }else{
                                                    progressDialog.dismiss();
                                                    AlertDialog.Builder builder2=new AlertDialog.Builder(context)
                                                            .setTitle("Delete Beneficiary")
                                                            .setMessage(object.getString("msg"))
                                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    dialogInterface.dismiss();
                                                                }
                                                            }).setIcon(android.R.drawable.ic_dialog_alert);
                                                    builder2.show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // A network failure or timeout closes both the
                                            // progress and details dialogs before the toast.
                                            progressDialog.dismiss();
                                            deleteOtpDialog.dismiss();
                                            Toast.makeText(context, "Something Went Wrong..", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Same timeout rule as verification: 300000 ms for the first
                                    // attempt, then 600000 ms for the one retry.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    requestQueue.add(stringRequest);
                                }
                            });
                            // Cancel closes the details dialog without sending anything.
                            Button cancel = deleteBeneOtp.findViewById(R.id.cancel);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteOtpDialog.dismiss();
                                }
                            });
                            deleteOtpDialog.show();
                        }
                    });
                    Button btn1 = deleteBene.findViewById(R.id.btn_cancel);
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });



            // A card tap toggles the detail section between VISIBLE and GONE and swaps the arrow
            // icon to match. beginDelayedTransition is called before the visibility change so the
            // transition can record the starting layout and animate to the new one.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (abc.getVisibility() == View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(card_view, new AutoTransition());
                        abc.setVisibility(View.GONE);
                        btnExt.setImageResource(R.drawable.down11);
                    } else {
                        TransitionManager.beginDelayedTransition(card_view, new AutoTransition());
                        abc.setVisibility(View.VISIBLE);
                        btnExt.setImageResource(R.drawable.up11);
                    }
                }
            });
        }
    }

    /**
     * Reads the private "user_details" preferences. Missing "userID" or "regID" keys yield empty
     * strings, which are then sent as empty request values.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    /**
     * ANDROID_ID comes from Settings.Secure, and model and brand come from Build. They are written
     * into adapter fields and later sent as systemIP, device and deviceInfo.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

    }


}
