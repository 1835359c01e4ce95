/*
 * Lists all news items. onCreate sets the ad view visibility and builds a Volley queue. It stops
 * with a dialog if there is no network or PacketCapture reports running. Otherwise it reads the
 * server base URL and api key from shared preferences and posts them to the all-news endpoint. The
 * reply goes to UpdatesResponseListener and failures to UpdatesErrorListener, both built with this
 * activity. Row taps reach NewsAdapter's holder, which reads newsList back through
 * UpdatesClickListener.
 */
package com.soldevex.starlive.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.soldevex.starlive.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import news.feed.UpdatesErrorListener;
import news.feed.UpdatesResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import util.NetworkUtil;
import util.PacketCapture;

public class UpdatesActivity extends AdActivity {

    public RecyclerView newsRecycler;
    /**
     * Shared with NewsAdapter as its items and read again by the row click code. Replacing this
     * list object instead of changing its contents would leave the two pointing at different
     * lists.
     */
    public ArrayList<NewsModel> newsList;
    public NewsAdapter newsAdapter;
    public RequestQueue requestQueue;

    public SharedPreferences prefs;
    public String apiKey, appUrl;

    /**
     * Unlike the details screen's dialog, OK here only closes the dialog, so the activity stays
     * open with nothing loaded after a failed setup.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Takes a View so it can act as a click handler; it goes through the same ad-gated back path.
     */
    public void onBack(View view) {
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when showInterstitialAd calls this Callable.
        showInterstitialAd(true, this, new Callable<Void>() {
            @Override
            public Void call() {
                UpdatesActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updates);

        fadeIn(findViewById(R.id.q2));


        AdsPrefernce adsPrefernce = new AdsPrefernce(this);
        // extrapara2 "1" shows q2, q3 and q4; anything else hides all three. fadeIn on q2 has
        // already run, whatever the result here.
        if (adsPrefernce.extrapara2().equals("1")) {
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
            findViewById(R.id.q3).setVisibility(View.VISIBLE);
            findViewById(R.id.q4).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.q2).setVisibility(View.GONE);
            findViewById(R.id.q3).setVisibility(View.GONE);
            findViewById(R.id.q4).setVisibility(View.GONE);
        }
        // The queue and recycler are set before the early returns, so onDestroy can stop the queue
        // either way.
        requestQueue = Volley.newRequestQueue(this);
        newsRecycler = findViewById(R.id.rvNews);
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showAlert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");

            return;
        }
        if (PacketCapture.isRunning()) {
            showAlert("Please!", "Stop Packet Capturing!");
            return;
        }

        prefs = getSharedPreferences("CRIC-LIVE-APP-EM-WIN", MODE_PRIVATE);
        prefs.edit();

        // Missing keys give the text "null", which then becomes the start of the endpoint URL
        // below.
        appUrl = prefs.getString("app_url", "null");
        apiKey = prefs.getString("api_key", "null");
        prefs.getString("android_ginterstitial_ads_code", "");
        prefs.getInt("adsAfterClick", 0);


        /*====================== ALL NEWS LOADING CODE =======================*/
        newsList = new ArrayList<>();
        UpdatesClickListener listener = new UpdatesClickListener(this);
        // The adapter is built here, but this method attaches only the layout manager to
        // newsRecycler, not the adapter.
        newsAdapter = new NewsAdapter(this, newsList, listener);
        newsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        showProgressDialog(this);
        // The base must end with a slash: "X/" gives "X/api/v1/cricket/all-news".
        String url = appUrl + "api/v1/cricket/all-news";
        JSONObject params = new JSONObject();
        // On JSONException the trace is printed and the request still goes out without the key.
        try {
            params.put("api_key", apiKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UpdatesResponseListener responseListener = new UpdatesResponseListener(this);
        UpdatesErrorListener errorListener = new UpdatesErrorListener(this);
        // Posts params as the JSON body. Volley delivers the parsed reply or the error to the
        // listeners on the main thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params, responseListener, errorListener);
        requestQueue.add(request);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads live until stopped.
        requestQueue.stop();
    }

}
