/*
 * Confirm button of MainActivity's login prompt. It closes the dialog, runs the interstitial ad
 * step, and in the callback opens LoginActivity with a custom transition.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;

import java.util.concurrent.Callable;

/**
 * Unlike MainLogoutClickListener, this clears no user data and does not finish main; login opens
 * on top of it.
 */
public class LoginDialogConfirmListener implements View.OnClickListener {

    public final Dialog dialog;
    public final MainActivity activity;

    public LoginDialogConfirmListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the ad step starts.
        dialog.dismiss();
        activity.showInterstitialAd(activity, new Callable() {
            @Override
            public Object call() {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                // This replaces the default animation of the launch just made, so it must follow
                // startActivity. The first resource is for the incoming screen and the second for
                // the outgoing one.
                activity.overridePendingTransition(
                        R.anim.nothing,
                        R.anim.push_right_out
                );
                return null;
            }
        });
    }

}
