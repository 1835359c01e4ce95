/*
 * Logs the user out from MainActivity. With no connection it only shows a toast. Otherwise it
 * clears the session via prefManager.userLogout and opens LoginActivity. It finishes this activity
 * and those below it in the task with the same affinity, and applies a left-push transition. Last,
 * it dismisses the progress dialog and the activity's dialog.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.common.Common;

public final class MainLogoutClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainLogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The connection check comes first, so when offline the session is left untouched.
        if (!Common.isConnectingToInternet(activity)) {
            Common.showToast(activity, activity.getResources().getString(R.string.no_internet_available));
            return;
        }
        Common.showProgressDialog(activity);
        activity.prefManager.userLogout();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finishAffinity();
        activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
        );
        Common.dismissDialog();
        activity.dialog.dismiss();
    }
}
