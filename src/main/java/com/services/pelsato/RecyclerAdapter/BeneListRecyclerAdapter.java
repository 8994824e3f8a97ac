/*
 * Binds DMT beneficiaries to rows and runs the per-row requests behind them. The constructor reads
 * the userID, the registration ID and the device details once, and hooks up the host screen's Fino
 * button. Each ViewHolder then sets its listeners and gets its own progress dialog and base URLs.
 * Verification goes from verificationCharge through DmtScreens to verifyAccount, which posts to
 * DMT/verifyAccount.jsp. Deletion goes from confirmDelete's two dialogs to deleteBeneficiary,
 * which posts JSON to DMT/deleteBeneficiary.php. Replies are shown through alert, which all
 * holders share.
 */
package com.services.pelsato.RecyclerAdapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DMT.BeneficiaryList;
import com.services.pelsato.DMT.BeneficiaryMoneyTransfer;
import com.services.pelsato.DMT.DmtScreens;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.BeneListData;
import com.services.pelsato.dmtFino.FinoBeneList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the regular DMT beneficiary list. Each row shows one BeneListData and offers four
 * actions: verify the account, send money, delete the beneficiary, and expand or collapse the
 * actions panel. It must be created with an Activity context, because the delete flow finishes it.
 */
public class BeneListRecyclerAdapter extends RecyclerView.Adapter<BeneListRecyclerAdapter.ViewHolder> {

    /**
     * The rows currently shown; replacing the list through filterList also changes which row a
     * later tap resolves to.
     */
    private List<BeneListData> list;
    /**
     * Used for every dialog, toast, Intent and preference read in this adapter.
     */
    private Context context;
    /**
     * Read once in the constructor from "user_details"; verifyAccount sends sessionUserId as user
     * and registrationId as UseRregistr, and deleteBeneficiary sends sessionUserId as userid.
     */
    String sessionUserId, registrationId;
    /**
     * Filled once by deviceInfo and sent with every verification request.
     */
    String android_id, model, brand;

    public BeneListRecyclerAdapter(List<BeneListData> list, Context context) {
        this.list = list;
        this.context = context;
        // These run before any holder exists, so the session and device fields are already set
        // when a request later reads them.
        sessionData();
        deviceInfo();
        finoLink();
    }

    /**
     * The list screen's "Fino DMT" button opens the same sender's Fino DMT beneficiaries.
     */
    private void finoLink() {
        // Looked up in the host Activity's view tree, not in a row; a screen without btn3 simply
        // gets no link.
        View fino = ((Activity) context).findViewById(R.id.btn3);
        if (fino != null) {
            fino.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FinoBeneList.class);
                    // The sender number is read from the list screen's own Intent when the button
                    // is tapped.
                    intent.putExtra("senderMobile", ((Activity) context).getIntent().getStringExtra("senderMobile"));
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the given rows instead of the current ones. The list is kept by reference.
     */
    public void filterList(List<BeneListData> filteredList) {
        this.list = filteredList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bene_recycler_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BeneListData data = list.get(position);
        holder.name.setText(data.getName());
        holder.account.setText(data.getAccount());
        holder.bankName.setText(data.getBank());
        holder.ifsc.setText("IFSC : " + data.getIfsc());

        // Only a "Pending" row can be verified; every other value counts as verified.
        if (data.getVerification().equalsIgnoreCase("Pending")) {
            // The match ignores case, so "pending" and "PENDING" also land here.
            holder.btnVerify.setImageResource(R.drawable.not_verify11);
            holder.verify.setText("Verify Account");
        } else {
            holder.btnVerify.setImageResource(R.drawable.user);
            holder.verify.setText("Verified Account");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Listeners are set once per holder and look their row up with getAdapterPosition() when they
     * run, so a recycled holder acts on the row it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, account, bankName, ifsc, verify;
        ImageView btnVerify, btnExt;
        CardView card_view, abc;
        RelativeLayout verify_relative, send_money_relative, delete_bene;
        /**
         * One dialog per holder, shown by verifyAccount and deleteBeneficiary, dismissed in their
         * reply handlers and passed to DmtScreens.dismissOnError for the error path.
         */
        ProgressDialog progressDialog;
        /**
         * Each holder reads both base URLs when it is created: phpString for the delete call and
         * jspString for verification.
         */
        String phpString = new PhpValue().stringFromPhp();
        String jspString = new JspValue().stringFromJsp();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            account = itemView.findViewById(R.id.mobileNumber);
            bankName = itemView.findViewById(R.id.bank_name1);
            ifsc = itemView.findViewById(R.id.ifsc);
            verify = itemView.findViewById(R.id.verify_account);
            btnVerify = itemView.findViewById(R.id.btn1);
            btnExt = itemView.findViewById(R.id.btn4);
            card_view = itemView.findViewById(R.id.card_view);
            abc = itemView.findViewById(R.id.abc);
            verify_relative = itemView.findViewById(R.id.verify_relative);
            send_money_relative = itemView.findViewById(R.id.send_money_relative);
            delete_bene = itemView.findViewById(R.id.delete_bene);

            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("processing...");

            verify_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same case-insensitive "Pending" test as in onBindViewHolder, so the
                    // button's action matches its label.
                    if (list.get(getAdapterPosition()).getVerification().equalsIgnoreCase("Pending")) {
                        verificationCharge(list.get(getAdapterPosition()));
                    } else {
                        Toast.makeText(context.getApplicationContext(), "Your account are already verified", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            send_money_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BeneListData data = list.get(getAdapterPosition());
                    // These extra names are the ones BeneficiaryMoneyTransfer reads.
                    Intent intent = new Intent(context, BeneficiaryMoneyTransfer.class);
                    // The values are copied into extras, so BeneficiaryMoneyTransfer gets the row
                    // as it was at tap time.
                    intent.putExtra("bankName", data.getBank());
                    intent.putExtra("Ifsc", data.getIfsc());
                    intent.putExtra("Account", data.getAccount());
                    intent.putExtra("Name", data.getName());
                    intent.putExtra("senderMobile", data.getSenderMobile());
                    intent.putExtra("remainingLimit", data.getRemainingLimit());
                    context.startActivity(intent);
                }
            });

            delete_bene.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent yet; confirmDelete only opens the first dialog.
                    confirmDelete(list.get(getAdapterPosition()));
                }
            });

            // Tapping the card shows or hides the actions panel; the arrow follows its state.
            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // beginDelayedTransition must come before the visibility change, so that
                    // AutoTransition can record the old layout and animate to the new one.
                    TransitionManager.beginDelayedTransition(card_view, new AutoTransition());
                    // The panel's current visibility is the toggle's only state; no per-row flag
                    // is stored.
                    if (abc.getVisibility() == View.VISIBLE) {
                        abc.setVisibility(View.GONE);
                        btnExt.setImageResource(R.drawable.down11);
                    } else {
                        abc.setVisibility(View.VISIBLE);
                        btnExt.setImageResource(R.drawable.up11);
                    }
                }
            });
        }

        /**
         * First step of verification: fetches the charge and asks the user to confirm it.
         */
        private void verificationCharge(final BeneListData data) {
            // The first lambda passes the confirmed charge to verifyAccount; the second shows the
            // generic failure alert with its icon.
            DmtScreens.askVerificationCharge(context, progressDialog, jspString, sessionUserId, data.getBank(), data.getIfsc(),
                    data.getAccount(), data.getSenderMobile(), charge -> verifyAccount(data, charge),
                    () -> alert("Verification Account", "Something Went Wrong..", true));
        }

        /**
         * Second step of verification: the bank check itself, charged at the confirmed amount. A
         * verified row is marked at once; the server's list shows the same on the next reload.
         */
        private void verifyAccount(final BeneListData data, final long charge) {
            progressDialog.show();
            String url = jspString + "DMT/verifyAccount.jsp";
            Log.e("Url", url);
            // A StringRequest with getParams sends form-encoded fields, and the reply is parsed as
            // JSON by hand below.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("Response", response);
                    progressDialog.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        // "Status" is matched ignoring case; its key is capitalised here, unlike
                        // the lowercase "status" of the delete reply.
                        if (object.getString("Status").equalsIgnoreCase("Success")) {
                            // Only the in-memory row changes; notifyDataSetChanged then rebinds
                            // it, so its icon becomes the user icon and its label "Verified
                            // Account".
                            data.verification = "Verified";
                            notifyDataSetChanged();
                            // Shows the "utr" and "beneName" values the server returned.
                            alert("Verification Successful", "UTR : " + object.getString("utr") + "\nBeneficiary Name : " + object.getString("beneName"), false);
                        } else {
                            // Any other status becomes part of the title, e.g. "Failed" gives
                            // "Verification  Failed", with the server's "Reason" as the text.
                            alert("Verification  " + object.getString("Status"), object.getString("Reason"), false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not JSON, or that lacks a key read above, ends here.
                        alert("Verification Account", "Something Went Wrong..", true);
                    }
                }
            }, DmtScreens.dismissOnError(progressDialog)) {
                @Override
                protected Map<String, String> getParams() {
                    // The charge is sent as its decimal text, e.g. 3 becomes "3".
                    Map<String, String> params = new HashMap<>();
                    params.put("user", sessionUserId);
                    params.put("UseRregistr", registrationId);
                    params.put("beneAccount", data.getAccount());
                    params.put("beneIFSC", data.getIfsc());
                    params.put("senderMbl", data.getSenderMobile());
                    params.put("benebank", data.getBank());
                    params.put("device", model);
                    params.put("deviceInfo", brand);
                    // Postal code and city come from the row, not from the session.
                    params.put("transZip", data.getPostalCode());
                    params.put("transcity", data.getCity());
                    params.put("systemIP", android_id);
                    params.put("amount", String.valueOf(charge));
                    return params;
                }
            };
            DmtScreens.send(context, stringRequest);
        }

        /**
         * Asks twice before deleting: a plain confirmation, then the beneficiary's details.
         */
        private void confirmDelete(final BeneListData data) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Inflated with a null root because the AlertDialog supplies the parent when setView
            // is used.
            final View deleteBene = LayoutInflater.from(context).inflate(R.layout.delete_benificiary_layout, null);
            builder.setView(deleteBene);
            final AlertDialog alertDialog = builder.create();
            TextView accountNo = deleteBene.findViewById(R.id.account_no);
            accountNo.setText(data.getAccount());
            TextView bank = deleteBene.findViewById(R.id.bank_name);
            bank.setText(data.getBank());

            Button btn = deleteBene.findViewById(R.id.btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first dialog closes before the second is built, so only one is on screen
                    // at a time.
                    alertDialog.dismiss();

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    final View details = LayoutInflater.from(context).inflate(R.layout.delete_bene_otp_layout, null);
                    builder1.setView(details);
                    final AlertDialog detailsDialog = builder1.create();

                    // The details are placed in EditTexts, but the request uses only data, not
                    // what these fields hold.
                    EditText accountNoBene = details.findViewById(R.id.account_no_bene);
                    accountNoBene.setText(data.getAccount());
                    EditText holderName = details.findViewById(R.id.account_holder_name_bene);
                    holderName.setText(data.getName());
                    EditText bankNameBene = details.findViewById(R.id.bank_name_bene);
                    bankNameBene.setText(data.getBank());
                    EditText ifscBene = details.findViewById(R.id.ifsc_bene);
                    ifscBene.setText(data.getIfsc());
                    // Deleting needs no OTP here.
                    EditText otpDelete = details.findViewById(R.id.otp_delete);
                    otpDelete.setVisibility(View.GONE);

                    Button confirm = details.findViewById(R.id.confirm);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissed before the request so that the progress dialog is the only
                            // one showing.
                            detailsDialog.dismiss();
                            deleteBeneficiary(data);
                        }
                    });
                    Button cancel = details.findViewById(R.id.cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            detailsDialog.dismiss();
                        }
                    });
                    detailsDialog.show();
                }
            });
            Button btnCancel = deleteBene.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }

        /**
         * Deletes the beneficiary; on success the list screen is opened again for the same sender,
         * so it shows the server's new list.
         */
        private void deleteBeneficiary(final BeneListData data) {
            progressDialog.show();
            // The body is JSON here, not form fields as in verifyAccount.
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put throws only for a null key or a non-finite number, neither of which
            // occurs here; a null value just leaves its key out.
            try {
                jsonObject.put("userid", sessionUserId);
                jsonObject.put("senderMobile", data.getSenderMobile());
                // The beneficiary is identified by getBankID, sent as beneID.
                jsonObject.put("beneID", data.getBankID());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = phpString + "DMT/deleteBeneficiary.php";
            Log.e("Url", url);
            // JsonObjectRequest sends the object as the JSON body and parses the reply into a
            // JSONObject before onResponse runs.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Response", "" + response);
                    progressDialog.dismiss();
                    try {
                        // Compared ignoring case, so "Success" also counts.
                        if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                            // The server's msg is shown as a toast before the screen is replaced.
                            Toast.makeText(context, response.getString("msg"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, BeneficiaryList.class);
                            intent.putExtra("senderMobile", data.getSenderMobile());
                            // Starting a new list and finishing this one replaces the screen, so
                            // the old rows are not left on the back stack.
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        } else {
                            // On failure the server's msg is shown and the list stays as it is.
                            alert("Delete Beneficiary", response.getString("msg"), true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        alert("Delete Beneficiary", "Something Went Wrong..", true);
                    }
                }
            }, DmtScreens.dismissOnError(progressDialog));
            DmtScreens.send(context, request);
        }
    }

    /**
     * An OK-only message, with the alert icon where asked.
     */
    private void alert(String title, String message, boolean alertIcon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        // Error paths pass true; results such as a successful verification pass false.
        if (alertIcon) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        }
        // show() creates the dialog from the builder and displays it in one step.
        builder.show();
    }

    /**
     * Missing preferences give empty strings, which are sent as they are.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // regID is sent only with the verification request.
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    /**
     * ANDROID_ID goes out as systemIP, the model as device and the brand as deviceInfo.
     */
    void deviceInfo() {
        // Settings.Secure returns ANDROID_ID as a hex string.
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Build.MODEL and Build.BRAND are fixed for the device, so reading them once is enough.
        model = Build.MODEL;
        brand = Build.BRAND;
    }
}
