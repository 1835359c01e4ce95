/*
 * Callable given to showSplashAdSecond on later launches. It runs the same decision as
 * SplashFirstRunCallable: a non-zero threshold increments and saves the run count. A count at or
 * above the threshold opens MainActivity. Otherwise ActivityWebView opens when extrapara1 is "1",
 * and MainActivity opens if not.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.prescreen.ActivityWebView;

import java.util.concurrent.Callable;

public class SplashSecondRunCallable implements Callable {

    public final SplashLaunchCallable parent;
    public final int runCount;
    public final int threshold;

    public SplashSecondRunCallable(SplashLaunchCallable parent, int runCount, int threshold) {
        this.parent = parent;
        this.runCount = runCount;
        this.threshold = threshold;
    }

    @Override
    public Object call() {
        int rc = runCount;
        // Example: threshold 5 with count 7 saves 8 and opens MainActivity. Count 4 saves 5 and
        // goes to the extrapara1 check. Threshold 0 skips saving entirely.
        if (rc >= threshold && threshold != 0) {
            rc++;
            parent.activity.prefs.edit().putInt("app_run_count_2021", rc).apply();
            parent.activity.openMainActivity();
        } else {
            if (threshold != 0) {
                rc++;
                parent.activity.prefs.edit().putInt("app_run_count_2021", rc).apply();
            }

            if (parent.activity.adsPrefernce.extrapara1().equals("1")) {
                Intent intent = new Intent(parent.activity, ActivityWebView.class);
                parent.activity.startActivity(intent);
                parent.activity.finish();
            } else {
                parent.activity.openMainActivity();
            }
        }
        return null;
    }
}
