/*
 * Shows a pull-to-refresh list of live cricket matches. onCreate checks connectivity and packet
 * capture, reads the API base and key from preferences, wires matchList into a LiveScoreAdapter
 * and makes the first fetch. fetchScores POSTs the key as JSON through a Volley queue, rebuilds
 * matchList from the "score" array and notifies the adapter. Pull-to-refresh is handed to
 * ScoreboardRefreshListener.
 */
package com.soldevex.starlive.score;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.soldevex.starlive.R;
import com.soldevex.starlive.score.model.HomeLiveScoreModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import score.live.ScoreboardRefreshListener;

import util.NetworkUtil;
import util.PacketCapture;

public class ScoreboardActivity extends AdActivity {
    /**
     * Both values come from preferences in onCreate and fall back to the text "null" when unset.
     */
    public String apiKey;
    public String appUrl;
    public SwipeRefreshLayout swipeRefresh;

    public LiveScoreAdapter scoreAdapter;
    public RecyclerView scoreRecyclerView;

    public RequestQueue requestQueue;
    /**
     * The same object is held by scoreAdapter and read on row clicks. It is cleared and refilled,
     * never replaced, and each change needs notifyDataSetChanged.
     */
    public List<HomeLiveScoreModel> matchList;
    public SharedPreferences preferences;

    public TextView errorText;


    public void fetchScores(String appUrl, String apiKey, String showLoader) {

        // onCreate passes "0", which shows the progress dialog; any other value dismisses a dialog
        // instead.
        if (showLoader.equals("0")) {
            showProgressDialog(this);

        } else {
            dismissDialog();
        }
        // Clearing first means the answer fills an empty list instead of adding to the old
        // matches.
        matchList.clear();
        // The path is appended directly, so the stored app_url must end with "/" for the result to
        // be a valid path.
        String liveScoreURL = appUrl + "api/v1/cricket/live-match";
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("api_key", apiKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonPostRequest = new JsonObjectRequest(Request.Method.POST, liveScoreURL, parameters,
                new Response.Listener() {

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse(Object resultResponse) {
                        JSONObject result = (JSONObject) resultResponse;

                        try {

                            // getString and getJSONObject throw on any missing key, so one
                            // incomplete match stops the whole loop and sends control to the
                            // catch.
                            JSONArray matchesArray = result.getJSONArray("score");
                            for (int index = 0; index < matchesArray.length(); index++) {
                                JSONObject currentMatch = matchesArray.getJSONObject(index);

                                String series = currentMatch.getString("series");
                                String matchId = currentMatch.getString("match-id");

                                String startAtTimestamp = currentMatch.getString("timestamp");

                                String status = currentMatch.getString("status");
                                String vanueDes = currentMatch.getString("vanue");

                                String note = currentMatch.getString("note");

                                JSONObject T1 = currentMatch.getJSONObject("t1scr");
                                String T1Name = T1.getString("t1Name");
                                String T1Img = T1.getString("t1Img");
                                String T1Score = T1.getString("score");
                                String T1Over = T1.getString("over");

                                JSONObject T2 = currentMatch.getJSONObject("t2scr");
                                String T2Name = T2.getString("t2Name");
                                String T2Img = T2.getString("t2Img");
                                String T2Score = T2.getString("score");
                                String T2Over = T2.getString("over");


                                // The timestamp is passed twice: once formatted by formatMatchDate
                                // for display and once raw in seconds.
                                matchList.add(new HomeLiveScoreModel(
                                        series,
                                        matchId,
                                        formatMatchDate(startAtTimestamp),
                                        startAtTimestamp,
                                        status,
                                        vanueDes,
                                        note,
                                        T1Name,
                                        T1Img,
                                        T1Score,
                                        T1Over,
                                        T2Name,
                                        T2Img,
                                        T2Score,
                                        T2Over
                                ));

                            }

                            // The same error text serves as the message for an empty list.
                            if (matchList.size() != 0) {
                                errorText.setVisibility(View.GONE);
                            } else {
                                errorText.setVisibility(View.VISIBLE);
                            }

                            scoreAdapter.notifyDataSetChanged();
                            swipeRefresh.setRefreshing(false);
                            dismissDialog();
                        } catch (JSONException je) {
                            je.printStackTrace();
                            // A malformed answer shows no half list: the error text instead.
                            matchList.clear();
                            scoreAdapter.notifyDataSetChanged();
                            swipeRefresh.setRefreshing(false);
                            errorText.setVisibility(View.VISIBLE);
                            dismissDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError errorResponse) {
                        // On a network or HTTP error, the refresh spinner and progress dialog are
                        // still stopped so the screen does not stay busy.
                        errorResponse.printStackTrace();
                        swipeRefresh.setRefreshing(false);
                        errorText.setVisibility(View.VISIBLE);
                        dismissDialog();
                    }
                });

        // Volley sends the request on its own threads and runs both listeners on the main thread,
        // so matchList and the views are touched only there.
        requestQueue.add(jsonPostRequest);
    }

    /**
     * Cannot be cancelled; OK finishes the activity, which is how the offline and packet-capture
     * checks end this screen.
     */
    public final void showMessageDialog(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ScoreboardActivity.this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }

    public ScoreboardActivity() {

    }

    /**
     * Multiplies Unix seconds by 1000 and builds the text in the device's default zone and locale.
     * For example, day 21 gives "21'st " followed by the short month, year and 12-hour time.
     */
    public String formatMatchDate(String timestamp) {
        long stamp = Long.parseLong(timestamp) * 1000;

        String matchDate = new SimpleDateFormat("dd").format(new Date(stamp));
        matchDate += "'";
        int date = Integer.parseInt(new SimpleDateFormat("dd").format(new Date(stamp)));
        Preconditions.checkArgument(date >= 1 && date <= 31, "illegal day of month: " + date);
        String suffix;
        // Days 11, 12 and 13 end in 1, 2 and 3 but still take "th", so they are checked before the
        // modulo. For example, 22 % 10 = 2 gives "nd", and 12 gives "th".
        if (date >= 11 && date <= 13) {
            suffix = "th";
        } else {
            switch (date % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
                    break;
            }
        }
        matchDate += suffix;
        matchDate += " ";
        matchDate += new SimpleDateFormat("MMM, yyyy - hh:mm aa").format(new Date(stamp));
        return matchDate;
    }


    public void onBack(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // As in the other screens, the real back action runs only after the interstitial's
        // callback, through the superclass.
        showInterstitialAd(Boolean.TRUE, ScoreboardActivity.this, new Callable() {
            @Override
            public Object call() {
                ScoreboardActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard);
        // The queue is created before the checks, so onDestroy can stop it even when the screen
        // only shows the error dialog.
        requestQueue = Volley.newRequestQueue(this);

        if (!NetworkUtil.isNetworkConnected(this)) {
            showMessageDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else if (PacketCapture.isRunning()) {
            showMessageDialog("Please!", "Stop Packet Capturing!");
        } else {
            fadeIn(findViewById(R.id.q2));
            // q2 and q3 are shown only when the extrapara2 setting is exactly "1".
            if (adsPrefernce.extrapara2().equals("1")) {
                findViewById(R.id.q2).setVisibility(View.VISIBLE);
                findViewById(R.id.q3).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.q2).setVisibility(View.GONE);
                findViewById(R.id.q3).setVisibility(View.GONE);
            }
            preferences = getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
            preferences.edit();

            // An unset key yields the text "null", which fetchScores would then use as the URL
            // base and API key.
            appUrl = preferences.getString("app_url", "null");
            apiKey = preferences.getString("api_key", "null");

            preferences.getString("android_ginterstitial_ads_code", "");

            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);


            errorText = (TextView) findViewById(R.id.errorMatchTv);

            scoreRecyclerView = (RecyclerView) findViewById(R.id.homeScoreRecyclerView);
            matchList = new ArrayList<>();

            // The click listener carries this activity so that row clicks can read matchList and
            // show the interstitial.
            scoreAdapter = new LiveScoreAdapter(matchList, this, new ScoreboardClickListener(this));

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            scoreRecyclerView.setLayoutManager(layoutManager);
            scoreRecyclerView.setAdapter(scoreAdapter);
            // Passes "0" so that a progress dialog covers the first load.
            fetchScores(appUrl, apiKey, "0");
            // Registered after the first fetch; later refreshes are handed to
            // ScoreboardRefreshListener with this activity.
            swipeRefresh.setOnRefreshListener(new ScoreboardRefreshListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads live until stopped.
        requestQueue.stop();
    }
}
