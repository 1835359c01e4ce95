/*
 * Dismisses MainActivity's dialog, then shows an interstitial ad whose callable opens
 * LoginActivity with the nothing and push_right_out animations. It neither clears the session nor
 * finishes MainActivity, unlike MainLogoutClickListener, so MainActivity stays on the back stack
 * below the login screen.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;

import java.util.concurrent.Callable;

public class MainLogoutDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainLogoutDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();

        activity.showInterstitialAd(activity, new Callable() {
            @Override
            public Object call() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(
                        R.anim.nothing,
                        R.anim.push_right_out
                );
                return null;
            }
        });
    }

}
