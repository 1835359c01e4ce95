// The start command's host (README, Start): starts the backend stand-in, points the app's settings
// at it, launches SplashActivity under Robolectric as Android would, and prints each screen the app
// reaches with its visible texts. An example of the host's part and no more.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.soldevex.starlive.activity.SplashActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(Integer.getInteger("backend.port", 8787));
        System.setProperty("starlive.api.url", "http://127.0.0.1:" + backend.port() + "/backend/");
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class);
            for (int screen = 0; screen < 10 && intent != null; screen++) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                Intent next = null;
                // Let the screen load (network answers, splash delay) until it moves on or settles.
                for (int step = 0; step < 40 && next == null; step++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("== " + activity.getClass().getSimpleName() + " ==");
                print(activity.getWindow().getDecorView());
                intent = next;
            }
        } finally {
            backend.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
