/*
 * Shows a two-tile grid, Wallet Transfer and Fund Request, and opens the matching screen on a tap
 * with no server check. It loads the session, location and endpoint values when its view is
 * created.
 */
package com.services.pelsato.ViewPager2Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.FundRequest;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerAdapter.FinancialRecyclerAdapter;
import com.services.pelsato.RecyclerData.financialData;
import com.services.pelsato.WalletTransfer.WalletTransfer;

import java.util.ArrayList;
import java.util.List;

public class FinancialSliderFragment2 extends Fragment {
    RecyclerView recyclerView;
    /**
     * Filled from the "user_details" and "Location_Info" preferences in `onCreateView`. Missing
     * keys become "".
     */
    String sessionUserId, mobilenumber,agencyName1,address,city,state,postalCode,longitude,latitude,registrationId,email,nameOfUser1;
    FinancialRecyclerAdapter financialRecyclerAdapter;
    List<financialData> financialDataList = new ArrayList<>();
    String phpString,jspString,jspPort;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial_slider2, container, false);
        sessionData();
        // Location is read at view creation here, not after a server response.
        LocationData();
        phpString = new PhpValue().stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();
        jspPort = jspValue.stringFromJspport();


        // Tile order defines the positions tested in the click listener: 0 Wallet Transfer, 1 Fund
        // Request.
        financialDataList = new ArrayList<>();
            financialDataList.add(new financialData(R.drawable.rupees_add,"Wallet Transfer"));
            financialDataList.add(new financialData(R.drawable.ic_money_bag,"Fund Request"));
        recyclerView = view.findViewById(R.id.financial_recycler);
        // The adapter is given the context current at view creation.
        financialRecyclerAdapter = new FinancialRecyclerAdapter(financialDataList,getContext());

        recyclerView.setHasFixedSize(true);
        // Four columns, so the two tiles take up the left half of a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(financialRecyclerAdapter);

        financialRecyclerAdapter.setOnItemClickListener(new FinancialRecyclerAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // Any position other than 0 or 1 does nothing.
                if (pos == 0){
                    Intent intent =  new Intent(getContext(), WalletTransfer.class);
                    startActivity(intent);
                }
                if(pos == 1){
                    Intent intent = new Intent(getContext(), FundRequest.class);
                    startActivity(intent);

                }


            }
        });
        return view;
    }
    /**
     * Same preferences file and keys as the user-detail read in the first financial slider.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences =  getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID","");
        mobilenumber = sharedPreferences.getString("registerMobile","");
        agencyName1 = sharedPreferences.getString("agencyName","");
        address = sharedPreferences.getString("address","");
        registrationId = sharedPreferences.getString("regID","");
        email = sharedPreferences.getString("email","");
        nameOfUser1 = sharedPreferences.getString("nameOfUser","");

    }
    /**
     * Reads the cached location. Any key not stored yet becomes an empty string.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        longitude = sharedPreferences.getString("longitude", "");
        latitude = sharedPreferences.getString("latitude", "");
        state = sharedPreferences.getString("state", "");
    }
}
