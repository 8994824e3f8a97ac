/*
 * Shows the message thread for one complaint ticket and lets the user post a reply to it. onCreate
 * reads the ticket id, subject and status from the launching intent and the user id and agency
 * name from shared preferences. It then wires the list to listComplain and fetches the thread.
 * complainDetailsData posts the ticket id to a JSP endpoint, rebuilds listComplain from the
 * returned "data" array and fills the header views with the original complaint. A sent reply that
 * gets a SUCCESS status triggers a refetch, and onResume and onPause start and stop a repeating
 * refetch every delay milliseconds.
 */
package com.services.pelsato.ComplaintSection;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class complainDetails extends AppCompatActivity {

    /**
     * Header views for the original complaint's date, text and time, filled only from the first
     * entry's preData during a fetch.
     */
    TextView text_gchat_date_me,text_gchat_message_me,text_gchat_timestamp_me;
    EditText edit_gchat_message;
    RecyclerView recyclerView;
    Toolbar toolbar;
    ComplainDetailsAdapter complainDetailsAdapter;
    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so the
     * posted runnable runs on the UI thread and can touch views directly.
     */
    Handler handler = new Handler();
    /**
     * Holds the current repeating task so onPause can remove exactly that instance; onResume
     * replaces it each time.
     */
    Runnable runnable;
    NestedScrollView nestedScroll;
    /**
     * 30000 ms gives one background refresh of the thread every 30 seconds while the screen is
     * visible.
     */
    int delay = 30000; //milliseconds
    /**
     * jspString is the base prefix that each endpoint path, such as
     * "complain/getComplainDetails.jsp", is appended to.
     */
    String phpString, jspString, agencyName, sub, complainId,caseStatus,sessionUserId,registrationId;
    CardView send_card;
    /**
     * The adapter keeps this same instance, so it must be changed in place (clear/add) and never
     * reassigned, or the list view would stop reflecting fetches.
     */
    List<ComplainDetailsData> listComplain = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complain_details);

        recyclerView = findViewById(R.id.recycler_gchat);
        text_gchat_date_me = findViewById(R.id.text_gchat_date_me1);
        text_gchat_message_me = findViewById(R.id.text_gchat_message_me1);
        text_gchat_timestamp_me = findViewById(R.id.text_gchat_timestamp_me1);
        edit_gchat_message = findViewById(R.id.edit_gchat_message);
        send_card = findViewById(R.id.send_card);


        // Must run before the send listener is used, because the request parameters read
        // sessionUserId and agencyName.
        sessionData();


        toolbar = findViewById(R.id.toolbar_gchannel);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());


        PhpValue phpValue = new PhpValue();
        phpString = phpValue.stringFromPhp();

        JspValue jspValue = new JspValue();
        // jspString has to be set before the first complainDetailsData call below, since every URL
        // is built from it.
        jspString = jspValue.stringFromJsp();


        try{
            complainId = getIntent().getStringExtra("complainId");
            sub = getIntent().getStringExtra("sub");
            caseStatus = getIntent().getStringExtra("caseStatus");

        }catch (NullPointerException e){

        }

        // The match is case-insensitive, so "closed" or "INITIATED" also locks the input and hides
        // the send button; any other status, such as "Open", allows replies.
        if (caseStatus.equalsIgnoreCase("Closed") || caseStatus.equalsIgnoreCase("Initiated") ){
            edit_gchat_message.setHint("You cannot reply to this case. ");
            edit_gchat_message.setEnabled(false);
            send_card.setVisibility(View.GONE);
        }else {
            edit_gchat_message.setHint("Type your message here...");
            edit_gchat_message.setEnabled(true);
            send_card.setVisibility(View.VISIBLE);
        }

        // The small tags shrink the toolbar text; a complainId of "42" shows as "TICKET # 42".
        toolbar.setTitle(Html.fromHtml("<small>TICKET # "+complainId+"</small>"));
        toolbar.setSubtitle(Html.fromHtml("<small>"+sub+"</small>"));


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives listComplain itself, which is why later fetches only need
        // notifyDataSetChanged to refresh the view.
        complainDetailsAdapter = new ComplainDetailsAdapter(listComplain, this);
        recyclerView.setAdapter(complainDetailsAdapter);
        complainDetailsAdapter.notifyDataSetChanged();
        // Initial load; the periodic reload in onResume first fires only after delay, so without
        // this call the screen would stay empty for 30 seconds.
        complainDetailsData();

        
        send_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    String userData = URLEncoder.encode(edit_gchat_message.getText().toString(), "UTF-8");
                    String complainName = URLEncoder.encode(agencyName, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String addEnquiries = jspString+"complain/getDetails_remarks.jsp";
                // A new request queue is created on every tap rather than reusing one.
                RequestQueue requestQueue = Volley.newRequestQueue(complainDetails.this);
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        addEnquiries, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // On SUCCESS the reply is not added locally; the input is cleared and
                            // the whole thread is refetched, so the new remark appears as the
                            // server returns it.
                            if (jsonObject1.getString("status").equalsIgnoreCase("SUCCESS")) {

                                edit_gchat_message.getText().clear();
                                complainDetailsData();

                            }else {

                                // Any other status also clears the input, so the typed text is
                                // gone, and the dialog shows the server's status and msg fields.
                                edit_gchat_message.getText().clear();
                                AlertDialog.Builder alert = new AlertDialog.Builder(complainDetails.this);
                                alert.setTitle("Status " +jsonObject1.getString("status"));
                                alert.setMessage(jsonObject1.getString("msg"));
                                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });
                                alert.show();
                            }

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    // A network failure leaves the typed message in the box and shows nothing to
                    // the user.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // These values are read when Volley builds the request body, so the remark
                        // text is whatever the EditText holds at that moment.
                        Map<String, String> addEnquiries = new HashMap<>();
                        addEnquiries.put("remarks",edit_gchat_message.getText().toString());
                        addEnquiries.put("complainID",complainId);
                        addEnquiries.put("userid",sessionUserId);
                        addEnquiries.put("userName",agencyName);
                        return addEnquiries;
                    }
                };
                // 300000 ms allows each attempt up to five minutes before timing out, with
                // Volley's default retry count and backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(stringRequest);

            }
        });

    }


    private void complainDetailsData(){

        // Emptied when the response arrives, so a reload never duplicates entries already shown.
        String complainDetailsUrl = jspString + "complain/getComplainDetails.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                complainDetailsUrl, new Response.Listener<String>() {
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                    // Clearing happens only after the response parses into an object with a "data"
                    // array; a malformed response throws first and leaves the old entries on
                    // screen.
                    listComplain.clear();
                    complainDetailsAdapter.notifyDataSetChanged();

                    // An empty array leaves the list cleared and shows a "No Cases Found." dialog;
                    // the periodic reload shows it again on every cycle while the array stays
                    // empty.
                    if (jsonObject.getJSONArray("data").length() == 0){

                        AlertDialog.Builder alert = new AlertDialog.Builder(complainDetails.this);
                        alert.setTitle("Complaints");
                        alert.setMessage("No Cases Found.");
                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });
                        alert.show();

                    }else {


                        // Each array element becomes one ComplainDetailsData carrying a client
                        // remark, a support remark and their date and time.
                        for( int i = 0; i< jsonArrayData.length(); i++ ){

                            JSONObject jsonObjectArray = jsonArrayData.getJSONObject(i);

                            ComplainDetailsData complainDetailsData = new ComplainDetailsData();
                            complainDetailsData.clientRemarks = jsonObjectArray.getString("clientRemarks");
                            complainDetailsData.time = jsonObjectArray.getString("time");
                            complainDetailsData.date = jsonObjectArray.getString("Date");
                            complainDetailsData.supportRemarks = jsonObjectArray.getString("supportRemarks");

                            // the first entry carries the original complaint text
                            if (i == 0){
                                // If element 0 has no preData, getJSONObject throws, the catch
                                // below ends the loop and the list stays empty, because nothing
                                // has been added yet.
                                JSONObject jsonObjectArrayPreData = jsonObjectArray.getJSONObject("preData");
                                complainDetailsData.sub_details = jsonObjectArrayPreData.getString("sub_details");
                                complainDetailsData.timePreData = jsonObjectArrayPreData.getString("time");
                                complainDetailsData.datePreData = jsonObjectArrayPreData.getString("Date");
                                text_gchat_date_me.setText(jsonObjectArrayPreData.getString("Date"));
                                text_gchat_message_me.setText(jsonObjectArrayPreData.getString("sub_details"));
                                text_gchat_timestamp_me.setText(jsonObjectArrayPreData.getString("time"));
                            }



                            // Each item is added and announced one at a time, so the adapter
                            // redraws once per element.
                            listComplain.add(complainDetailsData);
                            complainDetailsAdapter.notifyDataSetChanged();

                            // Scrolling to the bottom after each add keeps the newest remarks in
                            // view.
                            nestedScroll = findViewById(R.id.nestedScroll);
                            nestedScroll.fullScroll(View.FOCUS_DOWN);

                        }

                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Only the ticket id is sent; the server decides which remarks belong to it.
                Map<String, String> statementParams = new HashMap<>();
                statementParams.put("complainID",complainId);
                return statementParams;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }



    private void sessionData() {
        // Missing keys come back as empty strings, so sessionUserId and agencyName are never null,
        // though they may be empty.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
        agencyName = sharedPreferences.getString("agencyName", "");


    }


    @Override
    protected void onResume() {

        // reload the conversation periodically while visible
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                complainDetailsData();
                handler.postDelayed(runnable, delay);
            }
        }, delay);

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Without this removal, fetches would continue in the background, and each onResume would
        // stack another chain, multiplying the requests.
        handler.removeCallbacks(runnable); //stop handler when activity not visible
        super.onPause();
    }
}
