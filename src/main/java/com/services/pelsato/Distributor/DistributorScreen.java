package com.services.pelsato.Distributor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * What the distributor's screens share: the session's user id, the "Processing..." dialog, the
 * pick-only fields, the user list and its search bar.
 */
final class DistributorScreen {

    /** Gets each change of the search bar's text. */
    interface OnSearch {
        void filter(String text);
    }

    private DistributorScreen() {
    }

    /** The logged-in distributor's user id, from "distributor_details". */
    static String sessionUserId(Context context) {
        return context.getSharedPreferences("distributor_details", Context.MODE_PRIVATE).getString("userID", "");
    }

    /** The dialog shown, not cancelable, while a request runs. */
    static ProgressDialog processingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /** A field filled only from its drop-down of adapter's entries, which a tap opens. */
    static void dropDown(final AutoCompleteTextView field, ArrayAdapter<String> adapter) {
        field.setThreshold(1);
        field.setAdapter(adapter);
        field.setFocusable(false);
        field.setOnClickListener(v -> field.showDropDown());
    }

    /** A field filled only from a date picker, which a tap opens: MM/dd/yyyy, today at the latest. */
    static void datePicker(final Activity activity, final EditText date) {
        date.setFocusable(false);
        date.setOnClickListener(v -> {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            DatePickerDialog picker = new DatePickerDialog(activity,
                    new DatePickerDialog.OnDateSetListener() {
                        @SuppressLint({"DefaultLocale", "SetTextI18n"})
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            date.setText(String.format("%02d", (monthOfYear + 1)) + "/" + String.format("%02d", dayOfMonth) + "/" + year);
                        }
                    }, year, month, day);
            picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
            picker.show();
        });
    }

    /**
     * Loads the distributor's users from Dist/getUserList.jsp, with progressBar shown until the
     * answer; responseLog as in JsonPost.
     */
    static void loadUsers(Context context, String jspString, String sessionUserId, final ProgressBar progressBar,
                          String responseLog, JsonPost.Reader reader) {
        progressBar.setVisibility(View.VISIBLE);
        final String url = jspString + "Dist/getUserList.jsp";
        Log.e("getUserList url", url);
        Map<String, String> params = new HashMap<>();
        params.put("userID", sessionUserId);
        JsonPost.post(context, url, params, responseLog, () -> progressBar.setVisibility(View.GONE), reader);
    }

    /** Inflates the search bar into menu; each change of its text goes to onSearch. */
    static void searchMenu(Activity activity, Menu menu, final OnSearch onSearch) {
        activity.getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) menuItem.getActionView();
        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        editText.setHint("Search Here...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onSearch.filter(newText);
                return false;
            }
        });
    }
}
