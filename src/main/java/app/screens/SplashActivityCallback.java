/*
 * Copies three strings and one integer from the Firebase snapshot into SplashActivity's
 * preferences editor, applies them, then schedules SplashLaunchCallable after splashDelay. The
 * strings are stored exactly as getValue returns them. A failed or cancelled read is only logged,
 * so in that case the splash flow goes no further.
 */
package app.screens;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.soldevex.starlive.activity.SplashActivity;

import com.google.firebase.database.ValueEventListener;

/**
 * Receives the Firebase database root: stores the config values the other screens read from
 * "CRIC-LIVE-APP-EM-WIN", then after the splash delay runs SplashLaunchCallable.
 */
public class SplashActivityCallback implements ValueEventListener {

    public final SplashActivity activity;

    public SplashActivityCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        activity.prefsEditor.putString("app_url", snapshot.child("app_url").getValue(String.class));
        activity.prefsEditor.putString("api_key", snapshot.child("api_key").getValue(String.class));
        activity.prefsEditor.putString("android_ginterstitial_ads_code", snapshot.child("android_ginterstitial_ads_code").getValue(String.class));
        Integer adsAfterClick = snapshot.child("adsAfterClick").getValue(Integer.class);
        // Unboxing a null Integer would throw, so an absent adsAfterClick child is stored as 0.
        activity.prefsEditor.putInt("adsAfterClick", adsAfterClick == null ? 0 : adsAfterClick);
        activity.prefsEditor.apply();
        activity.withDelay(activity.splashDelay, new SplashLaunchCallable(activity));
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.e("SplashActivityCallback", "onCancelled: " + error.getMessage());
    }
}
