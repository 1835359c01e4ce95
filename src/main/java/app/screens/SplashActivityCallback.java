package app.screens;

import com.soldevex.starlive.activity.SplashActivity;

import listener.ActivityListener;

/**
 * Holds the splash activity and declares no listener methods itself.
 */
public class SplashActivityCallback implements ActivityListener {

    public final SplashActivity activity;

    public SplashActivityCallback(SplashActivity activity) {
        this.activity = activity;
    }

}
