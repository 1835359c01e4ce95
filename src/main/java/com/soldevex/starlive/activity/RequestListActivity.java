/*
 * Fetches and lists the current user's requests from the server. onCreate sets up the views and,
 * when online, shows a progress dialog and enqueues getRequestList with the stored registration
 * id, leaving RequestListCallback, which is given this activity, to handle the reply. When offline
 * it shows a message in responseText and hides the list. requestRecyclerView and responseText are
 * static, so every instance shares them and they point at the views of the most recently created
 * instance.
 */
package com.soldevex.starlive.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.request.RequestDetail;
import com.soldevex.starlive.rest.API;

import java.util.List;

import app.channellist.RequestAdapter;
import app.screens.RequestListCallback;
import ads.AdActivity;

public class RequestListActivity extends AdActivity {
    public static RecyclerView requestRecyclerView;

    public RequestAdapter adapter;
    public List<RequestDetail> requestList;

    public static TextView responseText;
    public LinearLayoutManager layoutManager;

    public PrefManager prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_list);

        showNativeAd(findViewById(R.id.rel_Native));
        fadeIn(findViewById(R.id.q1));
        // Unlike the other screens, the else branch here uses INVISIBLE, so q1 keeps its layout
        // space while hidden.
        if(adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.INVISIBLE);
        }
        prefManager = new PrefManager(this);

        requestRecyclerView = findViewById(R.id.rv_request);

        responseText = findViewById(R.id.tv_request_res);

        ImageView menuButton =findViewById(R.id.menuButton);
        // Closes directly with a slide-out transition, skipping the interstitial ad.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
            }

        });

        // The fetch runs once per onCreate; nothing else in this class triggers another fetch.
        if (Common.isConnectingToInternet(this)) {

            // The registration id stored by PrefManager selects whose requests are fetched.
            String userId = prefManager.getRegId();

            Common.showProgressDialog(this);

            API.requestURL().getRequestList(userId).enqueue(new RequestListCallback(this));
        } else {
            // The offline message takes the list's place, since the RecyclerView is set to GONE
            // below.
            responseText.setText("No Internet Connection!!");
            responseText.setVisibility(View.VISIBLE);
            requestRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            // Unlike onBackPressed, this closes without the interstitial ad.
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Closing waits for showInterstitialAd to run the callback that calls super.onBackPressed.
        showInterstitialAd(true, this, () -> {
            super.onBackPressed();
            return null;
        });


    }
}
