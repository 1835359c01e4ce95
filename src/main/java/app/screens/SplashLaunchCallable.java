/*
 * Reads the saved run count and parses the threshold from adsPrefernce.extrapara4_fb. On a first
 * run it clears isFirstTimeRun and shows the first splash ad; otherwise it shows the second. Each
 * ad gets a callable carrying both numbers.
 */
package app.screens;

import com.soldevex.starlive.activity.SplashActivity;

import java.util.concurrent.Callable;

public class SplashLaunchCallable implements Callable {

    public final SplashActivity activity;

    public SplashLaunchCallable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        int runCount = activity.prefs.getInt("app_run_count_2021", 0);
        // A non-integer string here makes parseInt throw NumberFormatException before any ad is
        // shown.
        int threshold = Integer.parseInt(activity.adsPrefernce.extrapara4_fb());
        if (activity.isFirstRun) {
            activity.prefs.edit().putBoolean("isFirstTimeRun", false).apply();
            activity.showSplashAdFirst(activity, new SplashFirstRunCallable(this, runCount, threshold));
        } else {
            activity.showSplashAdSecond(activity, new SplashSecondRunCallable(this, runCount, threshold));
        }
        return null;
    }

}
