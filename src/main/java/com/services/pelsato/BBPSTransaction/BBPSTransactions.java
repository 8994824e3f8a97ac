package com.services.pelsato.BBPSTransaction;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.services.pelsato.Ledger.Ledger;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The retailer's BBPS bill payments between two yyyy-MM-dd dates (today by default), with their
 * status and commission: the ledger's screen over bbpsTransactions.php.
 */
public class BBPSTransactions extends Ledger {

    final List<BBPSData> payments = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.activity_bbps_transactions;
    }

    @Override
    protected String path() {
        return "bbpsTransactions.php";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new BBPSRecycler(payments, this);
    }

    @Override
    protected boolean fill(String data) {
        payments.clear();
        payments.addAll(Arrays.asList(new Gson().fromJson(data, BBPSData[].class)));
        return !payments.isEmpty();
    }
}
