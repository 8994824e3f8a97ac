/*
 * Lets a distributor choose a package per service for one user and submit the choice. onCreate
 * reads the user from the intent, wires the update button and then calls getPackageNames, which
 * fills the four drop-downs through setPackages from one response. The update button calls
 * assignPackage only when at least one field is non-empty. assignPackage sends each field through
 * packageOrNA, together with the distributor's ID and the user's ID.
 */
package com.services.pelsato.Distributor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelsato.datavalue.JspValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Assigns the distributor's packages to one user (extras "retailer_id" and "agency_name"). The
 * package names of each service come from Dist/getPackage_name.jsp; a service left empty keeps
 * the user's current package.
 */
public class DistributorAssignPackage extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Each field maps to one request parameter: recharge_regular to recharge, DMT_Regular to dmt,
     * DMT_Instant to dmt_Instant and aeps to aeps.
     */
    AutoCompleteTextView recharge_regular, DMT_Regular, DMT_Instant, aeps;
    Button btn_update_package;
    ProgressDialog progressDialog;
    String sessionUserId, jspString, retailerId, agencyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_assign_pacakge);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        retailerId = getIntent().getStringExtra("retailer_id");
        agencyName = getIntent().getStringExtra("agency_name");
        // The subtitle is wrapped in small tags so the agency name and user ID render smaller than
        // the title.
        toolbar.setSubtitle(Html.fromHtml("<small>" + agencyName + " (" + retailerId + ")</small>"));

        jspString = new JspValue().stringFromJsp();
        sessionUserId = DistributorScreen.sessionUserId(this);

        progressDialog = DistributorScreen.processingDialog(this);

        recharge_regular = findViewById(R.id.recharge_regular);
        DMT_Regular = findViewById(R.id.DMT_Regular);
        DMT_Instant = findViewById(R.id.DMT_Instant);
        aeps = findViewById(R.id.aeps);
        btn_update_package = findViewById(R.id.btn_update_package);

        btn_update_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on raw text, so a field holding only spaces counts as filled and is
                // sent as typed.
                if (recharge_regular.getText().toString().isEmpty() && DMT_Regular.getText().toString().isEmpty()
                        && DMT_Instant.getText().toString().isEmpty() && aeps.getText().toString().isEmpty()) {
                    Screens.showMessage(DistributorAssignPackage.this, "Assign Package", "Please select at least one package.");
                } else {
                    assignPackage();
                }
            }
        });

        // Called last, after the fields and button are bound, because setPackages writes into the
        // fields.
        getPackageNames();
    }

    /**
     * Fills each field's drop-down from its array of the response: recharge, dmt, dmt_Instant and
     * aeps.
     */
    private void getPackageNames() {
        progressDialog.show();
        final String url = jspString + "Dist/getPackage_name.jsp";
        Map<String, String> params = new HashMap<>();
        params.put("userID", sessionUserId);
        JsonPost.post(this, url, params, "getPackage_name Response", progressDialog::dismiss, jsonObject -> {
            setPackages(recharge_regular, jsonObject.getJSONArray("recharge"));
            setPackages(DMT_Regular, jsonObject.getJSONArray("dmt"));
            setPackages(DMT_Instant, jsonObject.getJSONArray("dmt_Instant"));
            setPackages(aeps, jsonObject.getJSONArray("aeps"));
        });
    }

    private void setPackages(AutoCompleteTextView field, JSONArray packages) throws JSONException {
        // names keeps the response order, so the drop-down lists packages in the order the server
        // sent them; an empty array gives an empty list.
        String[] names = new String[packages.length()];
        for (int i = 0; i < packages.length(); i++) {
            // Each array element must be an object with a "package" string, otherwise getString
            // throws JSONException out of setPackages.
            names[i] = packages.getJSONObject(i).getString("package");
        }
        DistributorScreen.dropDown(field, new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, names));
    }

    private void assignPackage() {
        progressDialog.show();
        final String url = jspString + "Dist/assignPackage.jsp";
        Map<String, String> params = new HashMap<>();
        params.put("userID", sessionUserId);
        params.put("retailerID", retailerId);
        // Example: with only DMT_Regular holding "Gold", the request sends recharge "NA", dmt
        // "Gold", dmt_Instant "NA" and aeps "NA".
        params.put("recharge", packageOrNA(recharge_regular));
        params.put("dmt", packageOrNA(DMT_Regular));
        params.put("dmt_Instant", packageOrNA(DMT_Instant));
        params.put("aeps", packageOrNA(aeps));
        JsonPost.post(this, url, params, "assignPackage Response", progressDialog::dismiss, jsonObject -> {
            if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                // Success shows the done dialog; any other status shows a message titled "Assign
                // Package " followed by that status.
                Screens.showDone(DistributorAssignPackage.this, "Package Assigned", jsonObject.getString("msg"));
            } else {
                Screens.showMessage(DistributorAssignPackage.this, "Assign Package " + jsonObject.getString("status"), jsonObject.getString("msg"));
            }
        });
    }

    /**
     * "NA" tells the server to keep the user's current package for that service.
     */
    private String packageOrNA(AutoCompleteTextView field) {
        return field.getText().toString().isEmpty() ? "NA" : field.getText().toString();
    }
}
