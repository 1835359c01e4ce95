/*
 * Callable that opens the updates screen from the main activity with a push-left transition when
 * it is called. Holding the activity lets a caller delay the navigation until it calls it; the
 * null return carries no result.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.news.UpdatesActivity;

import java.util.concurrent.Callable;

public class OpenUpdatesAction implements Callable {

    public final MainActivity activity;

    public OpenUpdatesAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        Intent intent = new Intent(activity, UpdatesActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        return null;
    }
}
