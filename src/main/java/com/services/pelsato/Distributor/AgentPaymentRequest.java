/*
 * Lists the payment requests the server returns for the signed-in distributor and lets the
 * distributor act on one. getPaymentRequests posts the user ID to getPaymentRequest.jsp and
 * rebuilds the list the adapter shows. A tapped row reaches showRequest through the adapter's
 * click listener, and the sheet's buttons call updateRequest with "Transfer" or "Discard". After a
 * successful update the list is reloaded with reportEmpty false, so the update's own message is
 * the only dialog shown.
 */
package com.services.pelsato.Distributor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.DistributorData.AgentPaymentRequestData;
import com.services.pelsato.DistributorRecycler.AgentPaymentRequestRecycler;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Payment requests raised by the distributor's users. Tapping one opens a sheet where the
 * distributor transfers the amount to the user or discards the request, with remarks.
 */
public class AgentPaymentRequest extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    AgentPaymentRequestRecycler agentPaymentRequestRecycler;
    /**
     * Rows change only by editing this list in place and then calling notifyDataSetChanged on the
     * adapter it was given to.
     */
    List<AgentPaymentRequestData> list = new ArrayList<>();
    String sessionUserId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_payment_request);
        toolbar = findViewById(R.id.toolbar5);
        Screens.backArrowNoTitle(this, toolbar);
        jspString = new JspValue().stringFromJsp();
        // The session user ID is sent as userID with both the load and the update calls.
        sessionUserId = DistributorScreen.sessionUserId(this);

        progressDialog = DistributorScreen.processingDialog(this);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        agentPaymentRequestRecycler = new AgentPaymentRequestRecycler(list, new AgentPaymentRequestRecycler.OnRequestClickListener() {
            @Override
            public void onRequestClick(AgentPaymentRequestData data) {
                showRequest(data);
            }
        });
        recyclerView.setAdapter(agentPaymentRequestRecycler);

        // The first load reports an empty result to the user.
        getPaymentRequests(true);
    }

    /**
     * Loads the pending requests; reportEmpty shows "No Payment Request Found." for an empty list
     * (not after an update, whose own result dialog stays on top).
     */
    private void getPaymentRequests(final boolean reportEmpty) {
        progressDialog.show();
        // Clearing and notifying before the post removes the previous rows while the request runs,
        // so a reload never appends to stale entries.
        list.clear();
        agentPaymentRequestRecycler.notifyDataSetChanged();
        final String url = jspString + "Dist/getPaymentRequest.jsp";
        Log.e("getPaymentRequest url", url);
        Map<String, String> params = new HashMap<>();
        params.put("userID", sessionUserId);
        JsonPost.post(this, url, params, "getPaymentRequest Response", progressDialog::dismiss, jsonObject -> {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty data array only shows the message; the loop below then adds nothing and the
            // list stays empty.
            if (jsonArray.length() == 0 && reportEmpty) {
                Screens.showMessage(AgentPaymentRequest.this, "Payment Requests", "No Payment Request Found.");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                AgentPaymentRequestData data = new AgentPaymentRequestData();
                data.requestId = object.getString("requestId");
                data.agentId = object.getString("agentId");
                data.agencyName = object.getString("agencyName");
                data.amount = object.getString("amount");
                data.date = object.getString("date");
                data.remarks = object.getString("remarks");
                data.bankName = object.getString("bankName");
                list.add(data);
            }
            // One notify after the loop redraws all parsed rows at once.
            agentPaymentRequestRecycler.notifyDataSetChanged();
        });
    }

    private void showRequest(final AgentPaymentRequestData data) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AgentPaymentRequest.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.agent_payment_request_layout);

        TextView bank_name = bottomSheetDialog.findViewById(R.id.bank_name);
        final EditText remarks = bottomSheetDialog.findViewById(R.id.remarks);
        ImageView back_image = bottomSheetDialog.findViewById(R.id.back_image);
        Button btn_discard = bottomSheetDialog.findViewById(R.id.btn_discard);
        Button btn_transfer = bottomSheetDialog.findViewById(R.id.btn_transfer);

        // Example: agency "X", agent ID "7", amount "500" and bank "B" give "X (7)" on one line
        // and "₹ 500 paid in B" on the next.
        bank_name.setText(data.getAgencyName() + " (" + data.getAgentId() + ")\n₹ " + data.getAmount() + " paid in " + data.getBankName());
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the back image sends nothing.
                bottomSheetDialog.dismiss();
            }
        });
        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the update, so only the progress dialog remains on
                // screen; a transfer is sent even with empty remarks.
                bottomSheetDialog.dismiss();
                updateRequest(data, "Transfer", remarks.getText().toString());
            }
        });
        btn_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A discard needs remarks; with none the sheet stays open and the field shows an
                // error.
                if (remarks.getText().toString().isEmpty()) {
                    remarks.setError("Please Enter Remarks.");
                } else {
                    bottomSheetDialog.dismiss();
                    updateRequest(data, "Discard", remarks.getText().toString());
                }
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * action is "Transfer" (credit the request amount to the user) or "Discard" (reject it).
     */
    private void updateRequest(final AgentPaymentRequestData data, final String action, final String remarks) {
        progressDialog.show();
        final String url = jspString + "Dist/updatePaymentRequest.jsp";
        Map<String, String> params = new HashMap<>();
        // requestId tells the server which request to change; action and remarks come from the
        // sheet button that was tapped.
        params.put("userID", sessionUserId);
        params.put("requestId", data.getRequestId());
        params.put("action", action);
        params.put("remarks", remarks);
        JsonPost.post(this, url, params, "updatePaymentRequest Response", progressDialog::dismiss, jsonObject -> {
            if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                // Only a SUCCESS status reloads the list; any other status leaves the rows as they
                // were.
                getPaymentRequests(false);
            }
            // The message is shown for every status; its title is "Request " plus the status, for
            // example "Request SUCCESS".
            Screens.showMessage(AgentPaymentRequest.this, "Request " + jsonObject.getString("status"), jsonObject.getString("msg"));
        });
    }
}
