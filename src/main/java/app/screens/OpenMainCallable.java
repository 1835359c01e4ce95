/*
 * Callable run through the ad step: opens MainActivity from LoginActivity's context and finishes
 * the login screen so it leaves the back stack. It applies the push_left_in and push_left_out
 * transition and returns null.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;

import java.util.concurrent.Callable;

public class OpenMainCallable implements Callable {

    public final LoginActivity activity;

    public OpenMainCallable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_left_out
        );
        return null;
    }
}
