/*
 * Loads the signed-in user's complaints with status Closed from the server and lists them with
 * ClosedAdapter. When there are none, or the request fails, it shows a no-cases message instead.
 * onCreateView reads the server base address and the stored user id, then posts the request. The
 * response callback builds a fresh adapter over the shared list field and appends one RecentData
 * per JSON item. The user id must be loaded before the request is queued, because getParams reads
 * it when Volley sends the request.
 */
package com.services.pelsato.ComplaintSection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClosedFragment extends Fragment {


    /**
     * Set to "1" here and only compared in onCreateView, so the closed list is requested each time
     * the view is created.
     */
    String pos = "1";

    String sessionUserId,phpString,jspString,registrationId;

    /**
     * Backing list shared with every ClosedAdapter this fragment creates; it is cleared before
     * each request and filled in the response callback.
     */
    ArrayList<RecentData> list = new ArrayList<>();
    RecyclerView recyclerView;
    TextView no_case;
    ClosedAdapter Adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_closed, container, false);

        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        recyclerView = view.findViewById(R.id.recycler_view_closed);
        no_case = view.findViewById(R.id.no_case);

        // Must run before the request so that getParams has the user id to send.
        sessionData();
        if (pos.equalsIgnoreCase("1")){
            searchTransactions3();
        }


        return view;
    }


    private void searchTransactions3() {
        // Clearing first keeps a repeated load from appending to earlier rows.
        list.clear();
        String URL = jspString+"complain/getUserComplainList.jsp";
        RequestQueue Queue = JsonPost.sharedQueue(getContext());
        StringRequest request = new StringRequest(StringRequest.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // The adapter is attached only once a response parses, so until then the
                    // RecyclerView shows nothing.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    // A new adapter over the same list is made on each response, and rows appear
                    // as the loop below adds them.
                    Adapter = new ClosedAdapter (list,getContext());
                    recyclerView.setAdapter(Adapter);
                    Adapter.notifyDataSetChanged();


                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // An empty data array shows the no-cases text and adds no rows. A missing data
                    // key throws JSONException, caught below, which changes neither the list nor
                    // the message.
                    if(jsonObject.getJSONArray("data").length() == 0){

                        no_case.setVisibility(View.VISIBLE);
                    }else {
                        no_case.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            RecentData spintodata = new RecentData();


                            // Each getString throws if its key is absent, which ends parsing at
                            // that item; rows added before it stay in the list.
                            spintodata.transaction_id = jsonObject1.getString("transaction_id");
                            spintodata.requestTime = jsonObject1.getString("requestTime");
                            spintodata.opn_remarks = jsonObject1.getString("opn_remarks");
                            spintodata.trans_date = jsonObject1.getString("trans_date");
                            spintodata.complaintID = jsonObject1.getString("complaintID");
                            spintodata.opr_tid = jsonObject1.getString("opr_tid");
                            spintodata.transactionStatus = jsonObject1.getString("transactionStatus");
                            spintodata.provider = jsonObject1.getString("provider");
                            spintodata.caseStatus = jsonObject1.getString("caseStatus");
                            spintodata.account = jsonObject1.getString("account");
                            spintodata.subject = jsonObject1.getString("subject");
                            list.add(spintodata);
                            Adapter.notifyDataSetChanged();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }




            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error shows the same message as an empty result.
                no_case.setVisibility(View.VISIBLE);

            }

        }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // sessionUserId is empty when the preferences hold no userID, and the empty value
                // is still sent.
                params.put("userid", sessionUserId);
                params.put("status", "Closed");


                return params;
            }
        };
        // Allows five minutes (300000 ms) per attempt, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.MINUTES.toMillis(5),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Queue.add(request);
    }

    private void sessionData() {
        // Reads the same user_details preferences as ComplaintActivity and defaults both values to
        // an empty string.
        SharedPreferences preferences =getContext(). getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = preferences.getString("userID", "");
        registrationId = preferences.getString("regID", "");
    }
}
