/*
 * Starts ScoreClass from the given ScoreboardActivity each time it is called, so the launch can be
 * passed around as a Callable. It always returns null.
 */
package score.live;

import android.content.Intent;

import com.soldevex.starlive.score.ScoreClass;
import com.soldevex.starlive.score.ScoreboardActivity;

import java.util.concurrent.Callable;

public class ScoreClassLauncher implements Callable<Object> {
    public final ScoreboardActivity activity;

    public ScoreClassLauncher(ScoreboardActivity scoreboardActivity) {
        this.activity = scoreboardActivity;
    }

    @Override
    public Object call() {
        this.activity.startActivity(new Intent(this.activity, ScoreClass.class));
        return null;
    }
}
