/*
 * Exercises MainActivity and what it opens: the backend category list with ad rows mixed in, the
 * navigation drawer, back with the exit dialog, the add action gated on login, and the install
 * check that hands over to WarningActivity. Each test opens a fresh MainActivity, often after
 * reseed or a change of network or preferences, and checks views, started intents or dialogs.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.soldevex.starlive.activity.AboutActivity;
import com.soldevex.starlive.activity.ListActivity;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.RequestListActivity;
import com.soldevex.starlive.activity.UploadURLActivity;
import com.soldevex.starlive.activity.WarningActivity;
import com.soldevex.starlive.activity.WebViewActivity;
import com.soldevex.starlive.news.UpdatesActivity;
import com.soldevex.starlive.score.ScoreboardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** The main screen: categories, drawer, back and exit, the add action and the install check. */
public class MainScreenTest extends AppTestBase {

    /** The backend's categories are listed and one opens its channel list. */
    @Test
    public void categoryOpensItsList() {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.categoryRecycler.getChildCount() == 3);
        assertEquals(List.of("News", "Sports", "Entertainment"), texts(main.categoryRecycler));
        // Row 1 is "Sports", and its intent carries the category id and name as string extras.
        main.categoryRecycler.getChildAt(1).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("Id"));
        assertEquals("Sports", list.getStringExtra("Name"));
    }

    /** An ad row follows every third position after 0, hidden unless showRewarded1 is set. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void adRowsFollowTheSetting() throws IOException {
        // Five categories plus one ad row make six children; the h1000dp height keeps all six laid
        // out, since a RecyclerView only creates rows that fit on screen.
        reseed("{api_key:'test-api-key',categories:[{cat_id:'1',name:'A'},{cat_id:'2',name:'B'},{cat_id:'3',name:'C'},{cat_id:'4',name:'D'},{cat_id:'5',name:'E'}]}");
        for (boolean shown : new boolean[] {false, true}) {
            // The setting is committed before each open, so that activity starts with the value
            // under test.
            context.getSharedPreferences(AdsPrefernce.PREFS, Context.MODE_PRIVATE).edit().putBoolean("showRewarded1", shown).commit();
            MainActivity main = open(MainActivity.class);
            waitFor(() -> main.categoryRecycler.getChildCount() == 6);
            assertEquals(List.of("A", "B", "C", "D", "E"), texts(main.categoryRecycler));
            // Index 3 keeps the ad_view id whether shown or not; only its visibility follows the
            // setting.
            View ad = main.categoryRecycler.getChildAt(3);
            assertEquals(R.id.ad_view, ad.getId());
            assertEquals(shown ? View.VISIBLE : View.GONE, ad.getVisibility());
        }
    }

    /** An empty or failed answer shows the empty text; offline, the message shows and nothing is asked. */
    @Test
    public void noCategoriesShowWhy() throws IOException {
        reseed("{api_key:'test-api-key',categories:[]}");
        MainActivity empty = open(MainActivity.class);
        waitFor(() -> empty.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.categoryRecycler.getVisibility());
        assertEquals("No category found", empty.emptyText.getText().toString());
        // The three cases run in order on separate activities: an empty list, API errors, then
        // offline.
        apiErrors();
        MainActivity failed = open(MainActivity.class);
        waitForDialogClosed();
        assertEquals(View.VISIBLE, failed.emptyText.getVisibility());
        assertEquals(View.GONE, failed.categoryRecycler.getVisibility());
        offline();
        // The request count is taken before the offline open; an equal count afterwards shows no
        // request was sent.
        int asked = backend.requestedPaths().size();
        MainActivity off = open(MainActivity.class);
        assertEquals(View.GONE, off.categoryRecycler.getVisibility());
        assertTrue(texts(off).contains("No Internet Connection!!"));
        assertEquals(asked, backend.requestedPaths().size());
    }

    /** The drawer reaches each screen; About closes by its arrow or back, the policy page by back. */
    @Test
    public void drawerOpensEachScreen() {
        MainActivity main = open(MainActivity.class);
        Menu menu = main.navigationView.getMenu();
        int[] items = {R.id.nav_request, R.id.nav_scoreboard, R.id.nav_news};
        Class<?>[] screens = {RequestListActivity.class, ScoreboardActivity.class, UpdatesActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the item's handler as a tap would, and each item must
            // start its own screen.
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), startedFrom(main));
        }
        // About is opened twice to cover both ways out: its back arrow and the back key.
        menu.performIdentifierAction(R.id.nav_about, 0);
        Activity about = follow(main);
        assertTrue(about instanceof AboutActivity);
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
        menu.performIdentifierAction(R.id.nav_about, 0);
        about = follow(main);
        about.onBackPressed();
        assertTrue(about.isFinishing());
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        WebViewActivity web = (WebViewActivity) follow(main);
        assertEquals(main.getString(R.string.privacypolicy_link), shadowOf(web.webView).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** Back closes an open drawer, else asks to exit: cancel dismisses, exit finishes. */
    @Test
    public void backClosesDrawerElseAsksToExit() {
        MainActivity main = open(MainActivity.class);
        // The drawer opens without animation but closes with one, so the clock is advanced and
        // computeScroll called to let it settle before the check.
        main.drawerLayout.openDrawer(Gravity.START, false);
        main.onBackPressed();
        advance(1000);
        main.drawerLayout.computeScroll();
        advance(100);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        // A back that closes the drawer must not create the exit dialog.
        assertNull(main.dialog);
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(texts(exit.getWindow().getDecorView()).contains("Do you want to exit the app?"));
        // Cancel only dismisses; the next back shows a new dialog, whose exit finishes main.
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    /** The add action: logged out it prompts to log in (cancel or login), logged in it opens the upload form. */
    @Test
    public void addActionNeedsLogin() {
        MainActivity main = open(MainActivity.class);
        // Logged out, the action shows a login prompt instead of starting anything.
        shadowOf(main).clickMenuItem(R.id.action_add);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("Please login to continue."));
        prompt.findViewById(R.id.btn_cancel).performClick();
        assertFalse(prompt.isShowing());
        shadowOf(main).clickMenuItem(R.id.action_add);
        Dialog again = ShadowDialog.getLatestDialog();
        // Login closes the prompt and starts LoginActivity.
        again.findViewById(R.id.btn_login).performClick();
        assertFalse(again.isShowing());
        assertEquals(LoginActivity.class.getName(), startedFrom(main));
        login();
        // Once logged in, the same action skips the prompt and opens the upload form.
        shadowOf(main).clickMenuItem(R.id.action_add);
        assertEquals(UploadURLActivity.class.getName(), startedFrom(main));
    }

    /** The install check refuses, so the warning's plain message replaces the main screen. */
    @Test
    public void warningFollowsMain() {
        MainActivity main = open(MainActivity.class);
        // The main screen is already finishing when open returns, and the next activity it started
        // is the warning.
        assertTrue(main.isFinishing());
        Activity warning = follow(main);
        assertTrue(warning instanceof WarningActivity);
        assertTrue(texts(warning).contains(
                "This app must be installed from the Play Store. Please install it from the store to continue."));
    }

}
