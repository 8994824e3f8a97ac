package com.services.pelsato.LICCOMMERCIAL;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.services.pelsato.MyCommercial;
import com.services.pelsato.R;

import org.json.JSONObject;

/**
 * Shows the signed-in user's LIC premium commission slabs, fetched once from mycommercial.php
 * with service "LIC": per slab one line with the margin, its type and the highest premium it covers.
 */
public class LicCommercial extends AppCompatActivity {
    private Toolbar toolbar;
    ProgressBar progressBar;
    TextView operator_name, margin, margin_type, max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lic_commercial);
        progressBar = findViewById(R.id.progress);
        operator_name = findViewById(R.id.operator_name);
        margin = findViewById(R.id.margin);
        margin_type = findViewById(R.id.margi);
        max = findViewById(R.id.marg);
        toolbar = MyCommercial.toolbar(this);

        MyCommercial.fetch(this, "LIC", progressBar, jsonArray -> {
            // One line per slab in each column: operator, margin, its type and the
            // highest premium the slab covers.
            StringBuilder names = new StringBuilder(), margins = new StringBuilder(),
                    types = new StringBuilder(), maxima = new StringBuilder();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dataObject = jsonArray.getJSONObject(i);
                String line = i == 0 ? "" : "\n";
                names.append(line).append("LIC");
                margins.append(line).append(dataObject.getString("margin"));
                types.append(line).append(dataObject.getString("marginType"));
                maxima.append(line).append("₹ ").append(dataObject.getString("Slot21"));
            }
            if (jsonArray.length() > 0) {
                operator_name.setText(names);
                margin.setText(margins);
                margin_type.setText(types);
                max.setText(maxima);
            }
        });
    }
}
