/*
 * Opens RegistrationActivity with the push-left transition and returns null. It does not finish
 * LoginActivity, unlike OpenMainCallable, so Back from registration returns to the login screen.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.RegistrationActivity;

import java.util.concurrent.Callable;

public class OpenRegistrationCallable implements Callable {

    public final LoginActivity activity;

    public OpenRegistrationCallable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
        activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
        );
        return null;
    }
}
