/*
 * Shows the retailer's saved settlement bank accounts, fetched again from the server each time the
 * fragment resumes. onResume first loads the server base URL and user id from the
 * "retailer_details" preferences, then whiteListAccount posts that id and fills the shared list
 * that CheckVerifiedFragmentAdapter renders. The reply's NoAccount count decides the flow: zero
 * accounts opens AddWhiteListBankFragment at once, five or more hides the add button, and anything
 * else shows the list. A non-SUCCESS status is shown in a dialog instead.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.R;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckVerifiedFragment extends Fragment {

    private String mParam1;
    private String mParam2;
    /**
     * Filled from SharedPreferences by Retailer_data on every resume; of these, the shown request
     * uses only sessionUserId (sent as "userid") and jspPort1 (the URL prefix).
     */
    String sessionUserId,city,postalCode,longitude,latitude,state,registrationId,jspPort1,jspString1,phpString1;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    FloatingActionButton fabAdd;
    /**
     * The same list object is handed to the adapter, so entries added here appear after
     * notifyDataSetChanged; the fragment clears and refills it on each fetch.
     */
    ArrayList<CheckVerifiedFragmentData> list=new ArrayList<CheckVerifiedFragmentData>();
    public CheckVerifiedFragment() {
        // Required empty public constructor

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_check_verified, container, false);

        progressBar = view.findViewById(R.id.progress);

        recyclerView = view.findViewById(R.id.recyclerview);

        fabAdd = view.findViewById(R.id.fabAdd);


        // The floating button opens the add-account form; whiteListAccount hides it once the
        // server reports five or more accounts.
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment=new AddWhiteListBankFragment();
                FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();

                // Swaps the content of the activity's fragment_layout123 container and keeps this
                // fragment on the back stack, so Back returns here and onResume refetches the
                // list.
                fragmentTransaction.replace(R.id.fragment_layout123,fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Must run before whiteListAccount, because the request URL and its "userid" parameter are
        // read from the fields this call sets.
        Retailer_data();

        whiteListAccount();
    }


    private void whiteListAccount(){

        // Emptied before each fetch so that returning to the fragment does not append a second
        // copy of the accounts.
        list.clear();
        String check_list_url=jspPort1+"BankSettelment/checkBankList.jsp";
        Log.e("url",check_list_url);
        RequestQueue requestQueue=Volley.newRequestQueue(getContext());
        StringRequest stringRequest=new StringRequest(Request.Method.POST, check_list_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("check list",response);

                try {
                    JSONObject jsonObject=new JSONObject(response);

                    // The status check ignores case, so "success" or "Success" also count as a
                    // successful reply.
                    if(jsonObject.getString("Status").equalsIgnoreCase("SUCCESS")){

                        // Five is the threshold for adding accounts: for example NoAccount 5 or 7
                        // hides the add button, while 4 leaves it visible.
                        if(jsonObject.getLong("NoAccount")>=5){
                            fabAdd.setVisibility(View.GONE);
                        }else {
                            fabAdd.setVisibility(View.VISIBLE);
                        }

                        // With no accounts there is nothing to list, so the fragment jumps
                        // straight to the add form; pressing Back returns here with the button
                        // visible.
                        if(jsonObject.getLong("NoAccount")==0){

                            progressBar.setVisibility(View.GONE);

                            // No account yet: go straight to adding one
                            Fragment fragment=new AddWhiteListBankFragment();
                            FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();

                            fragmentTransaction.replace(R.id.fragment_layout123,fragment);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();

                        }else {

                            progressBar.setVisibility(View.GONE);

                            // The adapter is attached before any rows exist; each add below is
                            // followed by notifyDataSetChanged so rows appear as they are parsed.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            final CheckVerifiedFragmentAdapter bankTransferAdapter = new CheckVerifiedFragmentAdapter(list, getContext());
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(bankTransferAdapter);
                            bankTransferAdapter.notifyDataSetChanged();

                            JSONArray jsonArray=jsonObject.getJSONArray("data");

                            // Walks the array from last to first, so a reply holding A, B, C is
                            // listed as C, B, A.
                            for(int i=jsonArray.length()-1;i>=0;i--){

                                JSONObject object=jsonArray.getJSONObject(i);
                                CheckVerifiedFragmentData data=new CheckVerifiedFragmentData();
                                data.BeneFiciary=object.getString("BeneFiciary");
                                data.accountNo=object.getString("accountNo");
                                data.bankName=object.getString("bankName");
                                data.ifsc=object.getString("ifsc");
                                data.tid=object.getString("tid");
                                data.relation=object.getString("relation");
                                data.status=object.getString("status");

                                list.add(data);
                                bankTransferAdapter.notifyDataSetChanged();

                            }

                        }
                    }
                    else {

                        progressBar.setVisibility(View.GONE);

                        // For any status other than SUCCESS, the dialog shows the server's Status
                        // in its title and its msg field as the body.
                        new MaterialAlertDialogBuilder(requireContext())
                                .setTitle("Status "+jsonObject.getString("Status"))
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){

            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The POST body carries only the user id loaded from preferences.
                Map<String,String> map=new HashMap<>();

                map.put("userid",sessionUserId);

                Log.e("params",""+map);
                return map;
            }
        };
        // Allows 300,000 ms (five minutes) before timing out, with one retry and a backoff
        // multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        requestQueue.add(stringRequest);


    }

    private void Retailer_data(){

        // Missing keys read as empty strings rather than null.
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);

        sessionUserId=sharedPreferences.getString("userId","");
        city=sharedPreferences.getString("city","");
        postalCode=sharedPreferences.getString("postalCode","");
        longitude=sharedPreferences.getString("longitude","");
        latitude=sharedPreferences.getString("latitude","");
        state=sharedPreferences.getString("state","");
        registrationId=sharedPreferences.getString("regId","");
        jspPort1 =sharedPreferences.getString("jspPort", "");
        jspString1 =sharedPreferences.getString("jspString", "");
        phpString1 =sharedPreferences.getString("phpString", "");
    }

    String android_id,model,brand;

    void deviceInfo(){
        android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        model=Build.MODEL;
        brand=Build.BRAND;
    }
}
