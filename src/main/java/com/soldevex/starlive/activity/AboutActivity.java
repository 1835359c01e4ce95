/*
 * Shows the about screen with a native ad and shows or hides the q1 view by
 * adsPrefernce.extrapara2(). Both the system back and the toolbar home item go through
 * showInterstitialAd before the screen closes, while the iv_back image finishes at once with a
 * slide-out.
 */
package com.soldevex.starlive.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import ads.AdActivity;

import com.soldevex.starlive.R;

public class AboutActivity extends AdActivity {

    @Override

    public void onBackPressed() {
        // The real back step is wrapped in a Callable, so the screen closes only when
        // showInterstitialAd invokes it.
        showInterstitialAd(true, this, () -> {
            AboutActivity.super.onBackPressed();
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        showNativeAd(findViewById(R.id.ad_view));
        fadeIn(findViewById(R.id.q1));
        if (adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE, unlike the GONE used on other screens, keeps q1's space in the layout.
            findViewById(R.id.q1).setVisibility(View.INVISIBLE);
        }
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
