// Stand-in for the ad SDK's base activity (the ad service can't be had here; see README, Stand-ins).
// Interstitial and splash-ad calls run their callable at once, native-ad calls show no ad,
// fadeIn, withDelay and the progress dialog do their plain work. The install check stays in force.
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.nativeadtemplate.TemplateView;

import java.util.concurrent.Callable;

public class AdActivity extends AppCompatActivity {

    private static ProgressDialog progressDialog;

    public AdsPrefernce adsPrefernce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsPrefernce = new AdsPrefernce(this);
    }

    public void showInterstitialAd(Activity activity, Callable callable) {
        run(callable);
    }

    public void showInterstitialAd(boolean backPressed, Activity activity, Callable callable) {
        run(callable);
    }

    public void showSplashAdFirst(Activity activity, Callable callable) {
        run(callable);
    }

    public void showSplashAdSecond(Activity activity, Callable callable) {
        run(callable);
    }

    public void loadSplashAd() {
    }

    public void showNativeAd(View adContainer) {
    }

    public void showNativeAd2Extra(View adContainer) {
    }

    public void showNativeAdDialog(Dialog dialog, View adContainer) {
    }

    public void showNativeAdAdapter(LinearLayout adView, TemplateView template, RelativeLayout nativeLayout, CardView container) {
    }

    public void AppService(String version) {
    }

    /** The install check: calls back unless the store installed this app. */
    public void validateInstall(Callable callback) {
        String installer = getPackageManager().getInstallerPackageName(getPackageName());
        if (!"com.android.vending".equals(installer)) {
            run(callback);
        }
    }

    public void fadeIn(View view) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(1000);
        view.startAnimation(fade);
    }

    public void withDelay(int millis, Callable callable) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> run(callable), millis);
    }

    public static void showProgressDialog(Context context) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private static void run(Callable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
