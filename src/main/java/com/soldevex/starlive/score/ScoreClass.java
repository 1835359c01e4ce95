/*
 * Hosts the match-detail screen: tabs from ScorePagerAdapter in a ViewPager, a native ad, and a
 * view that depends on an ad setting. onCreate builds the tabs only when the device is online and
 * no packet capture is running. Otherwise it shows a dialog whose OK button closes the activity. A
 * back press goes through an interstitial ad, and the real back action runs only in its callback.
 */
package com.soldevex.starlive.score;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import ads.AdActivity;

import com.google.android.material.tabs.TabLayout;
import com.soldevex.starlive.R;

import java.util.concurrent.Callable;

import score.live.ScorePagerAdapter;

import util.NetworkUtil;
import util.PacketCapture;

public class ScoreClass extends AdActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ScoreClass() {
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it always finishes the
     * activity.
     */
    public final void showMessageDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScoreClass.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    public void backPress(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The superclass handler runs inside the Callable because calling onBackPressed there
        // would re-enter this override and loop.
        showInterstitialAd(Boolean.TRUE, this, new Callable() {
            @Override
            public Object call() {
                ScoreClass.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_score_ipl);
        showNativeAd(findViewById(R.id.ad_view));
        // fadeIn runs before the setting is checked, so the animation starts even on a view that
        // is then hidden.
        fadeIn(findViewById(R.id.q1));
        // q1 is shown only when the extrapara2 setting is exactly "1".
        if (adsPrefernce.extrapara2().equals("1")) {
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.q1).setVisibility(View.GONE);
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            showMessageDialog("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        } else if (PacketCapture.isRunning()) {
            showMessageDialog("Please!", "Stop Packet Capturing!");
        } else {
            getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
            this.viewPager = findViewById(R.id.viewPager);
            this.tabLayout = findViewById(R.id.tabLayout);
            this.viewPager.setAdapter(new ScorePagerAdapter(getSupportFragmentManager()));
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Child 0 of the TabLayout is taken to be its tab strip. Each tab's margin fields are
            // changed in place to 20 raw pixels, not dp, so requestLayout is needed for them to
            // take effect.
            View tabStrip = this.tabLayout.getChildAt(0);
            if (tabStrip instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) tabStrip;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View tab = viewGroup.getChildAt(i);
                    if (tab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).leftMargin = 20;
                        ((ViewGroup.MarginLayoutParams) tab.getLayoutParams()).rightMargin = 20;
                    }
                }
                this.tabLayout.requestLayout();
            }
            this.viewPager.setCurrentItem(0);
        }
    }
}
