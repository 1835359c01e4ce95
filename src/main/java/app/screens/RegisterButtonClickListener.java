/*
 * Register button handler. It shows LoginActivity's interstitial ad with an
 * OpenRegistrationCallable, so the registration screen opens only through that ad step.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.activity.LoginActivity;

public final class RegisterButtonClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public RegisterButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showInterstitialAd(activity, new OpenRegistrationCallable(activity));
    }

}
