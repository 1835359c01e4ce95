/*
 * Shared Robolectric base class. Before each test it starts a BackendServer and points the app at
 * it through the starlive.api.url system property and the app's shared preferences, and it stops
 * the server after each test. The helpers run the main looper, open and follow activities, switch
 * network and VPN state, reseed the backend and read visible text. Anything answered over the
 * network must be awaited with waitFor, because responses are posted to the main looper.
 */
package com.soldevex.starlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.soldevex.starlive.common.PrefManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh backend stand-in, with the app's settings pointed at it and the
 * cricket/news config stored as the splash screen stores it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;
    protected Context context;

    @Before
    public void startBackend() {
        // Started on 0; every URL below takes the port from backend.port().
        backend = BackendServer.start(0);
        // Set before any activity opens; apiErrors later replaces it for the rest of the test.
        System.setProperty("starlive.api.url", "http://127.0.0.1:" + backend.port() + "/backend/");
        context = ApplicationProvider.getApplicationContext();
        // commit rather than apply writes the values synchronously, before any activity reads
        // them.
        context.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE).edit()
                .putString("app_url", "http://127.0.0.1:" + backend.port() + "/")
                .putString("api_key", "test-api-key").commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Pumps the main looper until the condition holds (network answers arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows 15 seconds, checked between 20 ms sleeps. The condition is tested before the
        // first idle, so one that already holds returns at once.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling each round runs the responses posted to the main looper, which is what lets
            // the condition change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper's tasks due within the given time (delays, animations). */
    protected static void advance(long millis) {
        // idleFor advances the looper's clock, so delayed tasks run without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // returning it.
        return controller.setup().get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(context, type));
    }

    /** Opens the activity that the given one started last, as Android would. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so follow and startedFrom each
        // consume one started activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            // The class comes from the intent's component, and the same intent is passed on so its
            // extras arrive.
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String startedFrom(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing has been started since the last read.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Points the app's REST API at a path the backend answers with an error status. */
    protected void apiErrors() {
        System.setProperty("starlive.api.url", "http://127.0.0.1:" + backend.port() + "/missing/");
    }

    /** Waits until the progress dialog shown last is closed. */
    protected static void waitForDialogClosed() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected void offline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo makes NetworkUtil.isNetworkAvailable return false.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Restarts the backend on the given seed text. */
    protected void reseed(String json) throws IOException {
        // The seed reaches the backend as a temp file named by the backend.data property.
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, json);
        // The old server is stopped before a new one starts; startBackend sets both URLs again, so
        // the new port is picked up.
        stopBackend();
        System.setProperty("backend.data", file.toString());
        try {
            startBackend();
        } finally {
            System.clearProperty("backend.data");
            Files.delete(file);
        }
    }

    protected static String seedText() throws IOException {
        // The path is relative to the working directory of the test run.
        return Files.readString(Path.of("stubs/data/backend.json"));
    }

    /** A VPN on the active network, as packet-capture apps use. */
    protected void vpn(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities are always replaced. With on false they carry no VPN transport, so
        // PacketCapture.isRunning returns false unless a proxy host is set.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    protected void login() {
        PrefManager prefs = new PrefManager(context);
        prefs.setUserData("Test", "User", "test@example.com", "1");
        prefs.setUserLogined();
    }

    protected void adSetting(String key, String value) {
        context.getSharedPreferences(AdsPrefernce.PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The visible texts under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view cuts off its whole subtree, and empty TextViews are skipped; the
        // walk is depth-first, parents before children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
