package com.services.pelsato;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A POST whose answer is read as JSON, with the app's retry policy (300 s, one retry): of form
 * params (post, where an answer that is not JSON is only logged) or of a JSON body (postJson).
 */
public final class JsonPost {

    /** Reads the answer; a JSONException it throws is only logged. */
    public interface Reader {
        void read(JSONObject response) throws JSONException;
    }

    private JsonPost() {
    }

    private static RequestQueue sharedQueue;

    /** The one queue for the whole process, built from the application context on first use. */
    public static synchronized RequestQueue sharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    private static final Map<LifecycleOwner, RequestQueue> screenQueues = new WeakHashMap<>();

    /**
     * The queue of one screen, an activity or a fragment: built on first use and stopped when the
     * screen is destroyed, so no answer reaches a finished screen.
     */
    public static RequestQueue screenQueue(LifecycleOwner screen) {
        if (screen.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            // A late call, e.g. from a delayed post: a queue that is never started sends nothing.
            return new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        }
        RequestQueue queue = screenQueues.get(screen);
        if (queue == null) {
            Context context = screen instanceof Fragment ? ((Fragment) screen).requireContext() : (Context) screen;
            RequestQueue created = Volley.newRequestQueue(context.getApplicationContext());
            screenQueues.put(screen, created);
            screen.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    created.cancelAll(request -> true);
                    created.stop();
                    screenQueues.remove(owner);
                }
            });
            queue = created;
        }
        return queue;
    }

    /** A failed request is only logged. */
    public static void post(Context context, String url, Map<String, String> params, Reader reader) {
        post(context, url, params, null, null, reader, error -> error.printStackTrace());
    }

    /**
     * For a screen that shows progress while the request runs: done runs on either outcome, and
     * on an answer before it is read (so the progress also closes for an answer that is not
     * JSON). responseLog, when not null, is the tag the raw answer is logged under.
     */
    public static void post(Context context, String url, Map<String, String> params, String responseLog,
                            Runnable done, Reader reader) {
        post(context, url, params, responseLog, done, reader, error -> done.run());
    }

    private static void post(Context context, String url, final Map<String, String> params, final String responseLog,
                             final Runnable done, final Reader reader, Response.ErrorListener onError) {
        RequestQueue queue = sharedQueue(context);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            if (responseLog != null) {
                Log.e(responseLog, response);
            }
            if (done != null) {
                done.run();
            }
            try {
                reader.read(new JSONObject(response));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, onError) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(request);
    }

    /** POSTs body (may be null) as JSON; Volley hands the answer to listener or errorListener. */
    public static void postJson(Context context, String url, JSONObject body, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        RequestQueue queue = sharedQueue(context);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }
}
