/*
 * Walks the start-up path: SplashActivity waits for its remote config, stores it, counts the run
 * and, after a delay, opens the privacy page or the main screen. The privacy page, site selection,
 * country and language screens then each hand on to the next. launch drives the splash with frames
 * paused so that a start can be checked exactly at its delay and one millisecond before it. Run
 * state and config live in two preferences files that the tests read back directly, and pick and
 * row share the walk through the country and language lists.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.SplashActivity;
import com.soldevex.starlive.prescreen.ActivityCountryList;
import com.soldevex.starlive.prescreen.ActivityLanguageList;
import com.soldevex.starlive.prescreen.ActivityShowCountry;
import com.soldevex.starlive.prescreen.ActivityShowLang;
import com.soldevex.starlive.prescreen.ActivitySiteSelection;
import com.soldevex.starlive.prescreen.ActivityWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch and first-run walk: splash, privacy page, sites, country and language. */
public class LaunchWalkTest extends AppTestBase {

    /**
     * The run flag and run counter the splash uses live in this file, apart from the stored
     * config.
     */
    private SharedPreferences runPrefs() {
        return context.getSharedPreferences("My_2021_Pref", Context.MODE_PRIVATE);
    }

    /** Creates the splash (frames paused: only delays move the clock), lets the config arrive, returns what starts at delay ms. */
    private String launch(int delay) {
        // Clearing first means the wait below sees this launch's config arrive, not a value left
        // by an earlier launch in the same test.
        SharedPreferences config = context.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
        config.edit().clear().commit();
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        waitFor(() -> config.contains("adsAfterClick"));
        // Nothing may start one millisecond before delay, and a start must exist exactly at delay,
        // which pins the delay to the millisecond.
        advance(delay - 1);
        assertNull(startedFrom(splash));
        advance(1);
        assertTrue(splash.isFinishing());
        return startedFrom(splash);
    }

    /** Splash: first run stores the database config, counts the run and opens main after 6 s. */
    @Test
    public void firstRunStoresConfigAndOpensMain() {
        // On the first run the expected wait is 6000 ms and the target is main.
        adSetting("extrapara4_fb", "3");
        assertEquals(MainActivity.class.getName(), launch(6000));
        SharedPreferences config = context.getSharedPreferences("CRIC-LIVE-APP-EM-WIN", Context.MODE_PRIVATE);
        assertEquals("http://127.0.0.1:8787/", config.getString("app_url", null));
        assertEquals("test-api-key", config.getString("api_key", null));
        assertEquals("", config.getString("android_ginterstitial_ads_code", null));
        // The ad counter is stored as 0, and the run is recorded as no longer first with a count
        // of 1.
        assertEquals(0, config.getInt("adsAfterClick", -1));
        assertFalse(runPrefs().getBoolean("isFirstTimeRun", true));
        assertEquals(1, runPrefs().getInt("app_run_count_2021", 0));
    }

    /** Later runs: 4 s delay, the privacy walk below the threshold, main from it on, no count at 0. */
    @Test
    public void laterRunsFollowRunCountAndThreshold() {
        // The counter starts at 2 against a threshold of 3, so this run is below it: the privacy
        // page opens and the count becomes 3.
        runPrefs().edit().putBoolean("isFirstTimeRun", false).putInt("app_run_count_2021", 2).commit();
        adSetting("extrapara4_fb", "3");
        adSetting("extrapara1", "1");
        assertEquals(ActivityWebView.class.getName(), launch(4000));
        assertEquals(3, runPrefs().getInt("app_run_count_2021", 0));
        // At count 3 the threshold is reached, so main opens and the count becomes 4.
        assertEquals(MainActivity.class.getName(), launch(4000));
        assertEquals(4, runPrefs().getInt("app_run_count_2021", 0));
        // A threshold of 0 sends the run to the privacy page and leaves the count at 4.
        adSetting("extrapara4_fb", "0");
        assertEquals(ActivityWebView.class.getName(), launch(4000));
        assertEquals(4, runPrefs().getInt("app_run_count_2021", 0));
    }

    /**
     * The splash alert's OK is its neutral button; the splash must finish once it is tapped.
     */
    private static void assertAlertFinishes(Activity splash, String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle().toString());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        advance(0);
        assertTrue(splash.isFinishing());
    }

    /** Splash without a network: the alert, and OK finishes. */
    @Test
    public void noNetworkShowsAlert() {
        offline();
        SplashActivity splash = open(SplashActivity.class);
        assertAlertFinishes(splash, "No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
    }

    /** Splash under packet capture: a VPN on the active network or a proxy in use shows the alert. */
    @Test
    public void packetCaptureShowsAlert() {
        // Two separate triggers are checked: a VPN on the active network, then, with the VPN off,
        // an HTTP proxy host system property.
        vpn(true);
        assertAlertFinishes(open(SplashActivity.class), "Please!", "Stop Packet Capturing!");

        vpn(false);
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            assertAlertFinishes(open(SplashActivity.class), "Please!", "Stop Packet Capturing!");
        } finally {
            // The property applies to the whole JVM, so it is cleared even when the check fails,
            // keeping later tests from seeing a proxy.
            System.clearProperty("http.proxyHost");
        }
    }

    /** Privacy page: loads the policy link, Continue opens the site selection. */
    @Test
    public void privacyPageContinues() {
        ActivityWebView page = open(ActivityWebView.class);
        assertEquals(context.getString(R.string.privacypolicy_link), shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.rnlContinue).performClick();
        assertEquals(ActivitySiteSelection.class.getName(), startedFrom(page));
    }

    /** Privacy page back: page history first, then the exit dialog; cancel closes it, exit leaves. */
    @Test
    public void privacyPageBackAndExitDialog() {
        ActivityWebView page = open(ActivityWebView.class);
        // With history available, back goes back exactly one page and no dialog appears.
        shadowOf(page.webView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(page.webView).setCanGoBack(false);
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog and leaves the page open; a new back then shows another
        // dialog, whose exit finishes the page.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Compares the chip's default background colour and its current text colour with colour
     * resources resolved for the test context.
     */
    private void assertChip(Chip chip, int background, int text) {
        assertEquals(ContextCompat.getColor(context, background), chip.getChipBackgroundColor().getDefaultColor());
        assertEquals(ContextCompat.getColor(context, text), chip.getCurrentTextColor());
    }

    /** Site selection: a ticked chip turns dark yellow, Continue opens the country screen. */
    @Test
    public void siteSelectionContinues() {
        ActivitySiteSelection sites = open(ActivitySiteSelection.class);
        sites.vimeoChip.performClick();
        assertTrue(sites.vimeoChip.isChecked());
        assertChip(sites.vimeoChip, R.color.darkYellow, R.color.white);
        sites.findViewById(R.id.rnlContinue).performClick();
        assertEquals("Select Country", ((TextView) follow(sites).findViewById(R.id.tvName)).getText().toString());
    }

    /** Chip rules: checked darkYellow/white; unchecked bgColor/black, facebook white, sports grey. */
    @Test
    public void everyChipRestylesByCheckedState() {
        ActivitySiteSelection s = open(ActivitySiteSelection.class);
        // Each chip is checked then unchecked; unchecked styling has two exceptions: sports gets a
        // grey background and facebook keeps white text.
        for (Chip chip : new Chip[] {s.facebookChip, s.instagramChip, s.whatsappChip, s.vimeoChip, s.dailymotionChip,
                s.sharechatChip, s.twitterChip, s.adultChip, s.sportsChip, s.otherChip}) {
            chip.performClick();
            assertChip(chip, R.color.darkYellow, R.color.white);
            chip.performClick();
            assertFalse(chip.isChecked());
            assertChip(chip, chip == s.sportsChip ? R.color.browser_actions_bg_grey : R.color.bgColor,
                    chip == s.facebookChip ? R.color.white : R.color.black);
        }
    }

    /**
     * Finds a row by exact text after a zero clock advance, so rows reflect the last click; rows
     * must be CheckedTextView or the cast fails, and a missing row fails with its name.
     */
    private static CheckedTextView row(Activity list, String name) {
        advance(0);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) rows.getChildAt(i);
            if (row.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Picks name in the list opened from the show screen and returns the show screen started with it. */
    private static Activity pick(Activity show, String first, String name) {
        show.findViewById(R.id.lnlSelected).performClick();
        Activity list = follow(show);
        // Tapping first and then name, with only name left checked, shows the list keeps a single
        // selection.
        row(list, first).performClick();
        row(list, name).performClick();
        assertFalse(row(list, first).isChecked());
        assertTrue(row(list, name).isChecked());
        list.findViewById(R.id.rnlNext).performClick();
        Activity shown = follow(list);
        // The show screen started from the list must show the picked name before its own Next is
        // tapped.
        assertEquals(name, ((TextView) shown.findViewById(R.id.tvName)).getText().toString());
        shown.findViewById(R.id.lnlNext).performClick();
        return shown;
    }

    /** Country: list, one selected row, Next shows the name, Next opens the language screen. */
    @Test
    public void countryPickedThenLanguage() {
        Activity shown = pick(open(ActivityShowCountry.class), "India", "Germany");
        assertEquals(ActivityShowLang.class.getName(), startedFrom(shown));
    }

    /** Language: list, one selected row, Next shows the language, Next opens main. */
    @Test
    public void languagePickedThenMain() {
        // Names must equal the row text exactly, including the trailing space after "English".
        Activity shown = pick(open(ActivityShowLang.class), "English ", "Hindi (हिन्दी)");
        assertEquals(MainActivity.class.getName(), startedFrom(shown));
    }

    /** Next with nothing picked toasts and stays, on the show and list screens of both steps. */
    @Test
    public void nextWithNothingPickedToasts() {
        Class<?>[] screens = {ActivityShowCountry.class, ActivityCountryList.class, ActivityShowLang.class, ActivityLanguageList.class};
        int[] next = {R.id.lnlNext, R.id.rnlNext, R.id.lnlNext, R.id.rnlNext};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass lets one Class array hold all four screens while open still gets an
            // Activity type.
            Activity screen = open(screens[i].asSubclass(Activity.class));
            screen.findViewById(next[i]).performClick();
            // Indexes 0 and 1 are the country step and 2 and 3 the language step; the toast count
            // rising by one per screen shows each Next shows exactly one toast.
            assertEquals(i < 2 ? "Please select country!!" : "Please select language!!", ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertNull(startedFrom(screen));
        }
    }
}
