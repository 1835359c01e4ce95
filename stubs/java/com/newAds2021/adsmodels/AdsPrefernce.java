// Stand-in for the ad SDK's stored settings (see README, Stand-ins): read from SharedPreferences,
// defaulting to no ads and no extra screens.
package com.newAds2021.adsmodels;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPrefernce {

    public static final String PREFS = "ads_sdk_settings";

    private final SharedPreferences prefs;

    public AdsPrefernce(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String extrapara1() {
        return prefs.getString("extrapara1", "0");
    }

    public String extrapara2() {
        return prefs.getString("extrapara2", "0");
    }

    public String extrapara4_fb() {
        return prefs.getString("extrapara4_fb", "0");
    }

    public boolean showRewarded1() {
        return prefs.getBoolean("showRewarded1", false);
    }
}
