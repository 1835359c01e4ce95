/*
 * Shows the full text of one news item in one of two layouts, chosen by the "type" intent extra:
 * "HOME" or any other value. onCreate sets up the ad views and stops with a dialog if there is no
 * network or PacketCapture reports running. It then reads the server base URL and api key from
 * shared preferences and posts a JSON request with the item's URL to a details endpoint on its
 * Volley queue. The reply goes to news.feed listener classes, each built with this activity.
 * onDestroy stops the queue.
 */
package com.soldevex.starlive.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.soldevex.starlive.R;
import com.newAds2021.adsmodels.AdsPrefernce;

import news.feed.DetailsListErrorListener;
import news.feed.DetailsListRequest;
import news.feed.DetailsListResponseListener;
import news.feed.NewsDetailsAdapter;
import news.feed.NewsDetailsErrorListener;
import news.feed.NewsDetailsRequest;
import news.feed.NewsDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import util.NetworkUtil;
import util.PacketCapture;

public class ActivityDetailsNews extends AdActivity {
   
    /**
     * Set only in the HOME branch; in the other layout these stay null.
     */
    public ImageView coverImage;
    public TextView errorMatchText;

    public NestedScrollView homeDetailsScrollView;

    public RecyclerView newsDataRecycler;
    public NewsDetailsAdapter homeAdapter;
    public List<HomeDetailsNewsModel> homeNewsList;

    public RequestQueue requestQueue;
    public String newsUrl, newsImageUrl, newsTitle;


    /**
     * Set only in the non-HOME branch; in HOME mode these stay null.
     */
    public String espnNewsUrl,espnImageUrl,espnIntro,newsDate;
    public ImageView espnCoverImage;
    public RecyclerView espnNewsRecycler;
    public NewsDetailsAdapter espnAdapter;
    public NestedScrollView allNewsScrollView;
    public List<HomeDetailsNewsModel> espnNewsList;

    /**
     * Filled only after the network and PacketCapture checks pass; after either early return they
     * stay null.
     */
    public SharedPreferences prefs;
    public String apiKey,appUrl;

    /**
     * Shows a modal dialog that back or an outside touch cannot dismiss. Its only button finishes
     * the activity, so both setup failures close the screen.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Takes a View so it can act as a click handler; it goes through the same ad-gated back path
     * as the system back key.
     */
    public void backPress(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // The real back navigation is wrapped in the Callable and runs only when
        // showInterstitialAd invokes it.
        showInterstitialAd(true, this, new Callable<Void>() {
            @Override
            public Void call() {
                ActivityDetailsNews.super.onBackPressed();
                return null;
            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_updates);

        showNativeAd(findViewById(R.id.ad_View));
        fadeIn(findViewById(R.id.q2));

        AdsPrefernce adsPrefernce=new AdsPrefernce(this);
        // extrapara2 value "1" shows q2 and q3; any other value hides both. equals is called on
        // the returned value, so it must not be null.
        if (adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
            findViewById(R.id.q3).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.q2).setVisibility(View.GONE);
            findViewById(R.id.q3).setVisibility(View.GONE);
        }


        // Made before the early returns, so onDestroy finds the queue set even when setup stops
        // early.
        requestQueue = Volley.newRequestQueue(this);

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showAlert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
            return;
        }
        // When PacketCapture.isRunning() is true, setup stops before the prefs are read or any
        // request is sent.
        if (PacketCapture.isRunning()) {
            showAlert("Please!", "Stop Packet Capturing!");
            return;
        }

        prefs = getSharedPreferences("CRIC-LIVE-APP-EM-WIN", MODE_PRIVATE);
        // Missing keys come back as the text "null", so an unset app_url gives a URL such as
        // "nullcricket/news/home-details-news.php".
        appUrl = prefs.getString("app_url", "null");
        apiKey = prefs.getString("api_key", "null");
        errorMatchText = findViewById(R.id.errorMatchTv);

        /*====================== HOME DETAILS NEWS CODE =======================*/
        String type=getIntent().getStringExtra("type");
        getIntent().getIntExtra("pos",0);
        // Any value other than exactly "HOME", including "home", takes the second branch. A
        // missing extra leaves type null, so the extra is required.
        if (type.equals("HOME")){
            newsUrl=getIntent().getStringExtra("newsUrl");
            newsImageUrl=getIntent().getStringExtra("newsImage");
            newsTitle=getIntent().getStringExtra("title");
            coverImage=findViewById(R.id.coverImage);
            homeDetailsScrollView=findViewById(R.id.homeDetailsNewsView);
            TextView news=findViewById(R.id.newsIntro);
            news.setText(newsTitle);
            newsDataRecycler = findViewById(R.id.newsDataLoadRcv);
            homeNewsList = new ArrayList<>();
            showProgressDialog(this);
            // The path is appended directly to appUrl, so the stored base must end with a slash:
            // base "X/" gives "X/cricket/news/home-details-news.php".
            String url = appUrl + "cricket/news/home-details-news.php";
            JSONObject params = new JSONObject();
            // On JSONException the trace is printed and the request is still sent with whatever
            // keys were added.
            try {
                params.put("api_key", apiKey);
                params.put("url", newsUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cover image URL goes to the listener instead of being loaded here; the other
            // branch loads its cover with Glide straight away.
            NewsDetailsResponseListener responseListener = new NewsDetailsResponseListener(this, newsImageUrl);
            NewsDetailsErrorListener errorListener = new NewsDetailsErrorListener(this);
            NewsDetailsRequest request = new NewsDetailsRequest(this, Request.Method.POST, url, params, responseListener, errorListener);
            requestQueue.add(request);
        }else {
            /*==================== ESPN NEWS ===================*/
            espnNewsUrl=getIntent().getStringExtra("news_url");
            espnImageUrl=getIntent().getStringExtra("image");
            newsDate=getIntent().getStringExtra("date");
            espnIntro=getIntent().getStringExtra("intro");
            espnCoverImage=findViewById(R.id.espnCoverImage);
            // Cover, intro and date come straight from intent extras and show before the network
            // call; only the rest waits on the response.
            Glide.with(this).load(espnImageUrl).into(espnCoverImage);
            TextView introTv=findViewById(R.id.espnNewIntroTv);
            introTv.setText(espnIntro);
            TextView dateTv=findViewById(R.id.espnNewsDateTv);
            dateTv.setText(newsDate);
            espnNewsList=new ArrayList<>();
            espnNewsRecycler=findViewById(R.id.espnNewsRcv);
            allNewsScrollView=findViewById(R.id.allNewsShowView);
            showProgressDialog(this);
            // Same base-plus-path rule as the HOME branch: base "X/" gives
            // "X/cricket/news/espn-details-news.php".
            String url = appUrl + "cricket/news/espn-details-news.php";
            JSONObject params = new JSONObject();
            try {
                params.put("api_key", apiKey);
                params.put("url", espnNewsUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No image URL goes to this listener, because the cover was already loaded above.
            DetailsListResponseListener listResponseListener=new DetailsListResponseListener(this);
            DetailsListErrorListener listErrorListener=new DetailsListErrorListener(this);
            DetailsListRequest request=new DetailsListRequest(this, Request.Method.POST, url, params, listResponseListener, listErrorListener);
            requestQueue.add(request);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads live until stopped.
        requestQueue.stop();
    }

}
