/*
 * Click listener for a dialog button that closes the dialog and then, through the activity's
 * interstitial-ad step, opens the login screen with a push-right-out transition.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;

import java.util.concurrent.Callable;

public class LoginRedirectListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public LoginRedirectListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {

        // The dialog is dismissed first so it does not stay over the activity while the next
        // screen shows.
        dialog.dismiss();
        // The navigation is passed as a Callable to showInterstitialAd instead of running here, so
        // it happens only when that method calls it.
        activity.showInterstitialAd(activity, new Callable() {
            @Override
            public Object call() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
                return null;
            }
        });
    }
}
