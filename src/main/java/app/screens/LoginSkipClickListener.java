/*
 * Skip button handler. It shows LoginActivity's interstitial ad with an OpenMainCallable, so
 * MainActivity opens without any login request.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.activity.LoginActivity;

public final class LoginSkipClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSkipClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showInterstitialAd(activity, new OpenMainCallable(activity));
    }
}
