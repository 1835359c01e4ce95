/*
 * Robolectric tests of the channel list, search, channel reports and YouTube player screens, run
 * against the seeded backend. Rows are reached through the first RecyclerView under the window,
 * scrolled to and waited for. Started screens are checked through the next started intent, and
 * popups through the last global window view. backend.requestedPaths() and backend.reports() show
 * what was sent, or that nothing was.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inspector.WindowInspector;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.soldevex.starlive.AGVideo.AGVideoActivity;
import com.soldevex.starlive.activity.ListActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.RegistrationActivity;
import com.soldevex.starlive.activity.ReportActvity;
import com.soldevex.starlive.activity.SearchActivity;
import com.soldevex.starlive.activity.YoutubePlayerActivity;
import com.soldevex.starlive.model.channel.ChannelDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Channels: a category's list, search, channel reports and the YouTube player. */
public class ChannelsTest extends AppTestBase {

    /** ListActivity: the category's channels with uploaders and ad rows; rows open their player; the search item opens search. */
    @Test
    public void listShowsCategoryAndOpensRows() throws IOException {
        // Changes one channel in the seed from a YouTube link to a stream path, then restarts the
        // backend on it.
        reseed(seedText().replace("https://www.youtube.com/watch?v=Lp0Oi9Uy8Tr", "{base}streams/news24.m3u8"));
        ListActivity list = openList("1");
        assertEquals("News", list.getSupportActionBar().getTitle());
        // There are six adapter items but only five channels in mylist below, so one row is not a
        // channel; position 3 shows no text.
        assertEquals(6, list.recyclerView.getAdapter().getItemCount());
        // The uploader label joins the prefix and the name with no space between them.
        assertEquals(Arrays.asList("News 24 Live", "Uploaded By:AshaVerma"), texts(row(list, 0)));
        assertEquals(Arrays.asList(), texts(row(list, 3)));
        assertEquals(Arrays.asList("Valley Report", "Uploaded By:TomFields"), texts(row(list, 4)));
        row(list, 1).performClick();
        Intent youtube = next(list, YoutubePlayerActivity.class);
        assertEquals("Metro Daily", youtube.getStringExtra("name"));
        // v_id is the video id that the YouTube player screen later loads.
        assertEquals("aB3dE5fG7hJ", youtube.getStringExtra("v_id"));
        row(list, 5).performClick();
        Intent play = next(list, AGVideoActivity.class);
        // The player receives the whole channel list plus an index into it, and that index must
        // point at the tapped channel.
        List<ChannelDetail> channels = play.getParcelableArrayListExtra("mylist", ChannelDetail.class);
        assertEquals(5, channels.size());
        assertEquals("World Desk", channels.get(play.getIntExtra("selected_position", -1)).getChannelName());
        // The Search toolbar item is found by its visible text.
        find(list.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Search")).performClick();
        assertEquals(SearchActivity.class.getName(), startedFrom(list));
    }

    /** ListActivity: a category without channels, or a failed answer, shows tv_no_data; offline shows no internet and asks nothing. */
    @Test
    public void listShowsNoDataWhenEmptyFailedOrOffline() {
        ListActivity empty = open(ListActivity.class, listIntent("9"));
        // Category 9 has no channels in the seed.
        waitFor(() -> empty.findViewById(R.id.tv_no_data).isShown());
        assertTrue(texts(empty).contains("No channel found"));
        assertFalse(empty.findViewById(R.id.rvCetegory).isShown());
        // The progress dialog must be closed once the empty answer arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        apiErrors();
        ListActivity failed = open(ListActivity.class, listIntent("1"));
        waitForDialogClosed();
        assertTrue(failed.findViewById(R.id.tv_no_data).isShown());
        assertFalse(failed.findViewById(R.id.rvCetegory).isShown());
        // Offline is switched on after the first two screens, so the two requested paths counted
        // below come from the empty and failed lists and none from the offline one.
        offline();
        ListActivity off = open(ListActivity.class, listIntent("1"));
        assertTrue(texts(off).contains(context.getString(R.string.no_internet)));
        assertFalse(off.findViewById(R.id.rvCetegory).isShown());
        assertEquals(2, backend.requestedPaths().size());
    }

    /** Row menu: logged out the dialog leads to registration; logged in the report screen opens filled and sends the report. */
    @Test
    public void rowMenuReportsChannel() {
        ListActivity list = openList("1");
        // Row 4 is Valley Report, uploaded by Tom, channel 104.
        Dialog dialog = reportFromRow(list, 4);
        // While logged out, the dialog's btn_logout button is the one that leads to registration.
        dialog.findViewById(R.id.btn_logout).performClick();
        assertEquals(RegistrationActivity.class.getName(), startedFrom(list));
        assertFalse(dialog.isShowing());
        // login() only sets preferences, so the same list takes the logged-in branch without being
        // reopened.
        login();
        reportFromRow(list, 4);
        ReportActvity report = (ReportActvity) follow(list);
        assertEquals("Valley Report", report.channelNameEdit.getText().toString());
        assertEquals("Tom", report.uploadedEdit.getText().toString());
        // reportedEdit holds the first name stored by login().
        assertEquals("Test", report.reportedEdit.getText().toString());
        report.reportButton.performClick();
        waitFor(() -> report.isFinishing());
        // The report carries the channel name, the reporter id "1" from login() and the channel
        // id.
        assertEquals(Arrays.asList(Map.of("channel_name", "Valley Report", "id", "1", "channel_id", "104")), backend.reports());
        assertEquals("Report submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedFrom(report));
    }

    /** ReportActvity: an empty channel name or no connection only toasts, and nothing is sent. */
    @Test
    public void reportNeedsChannelNameAndConnection() {
        login();
        ReportActvity report = open(ReportActvity.class, new Intent(context, ReportActvity.class)
                .putExtra("channelName", "").putExtra("uploadUser", "Ravi").putExtra("chId", "102"));
        // The channelName extra is empty, so this click must stop at the name check.
        report.reportButton.performClick();
        assertEquals("Please Enter Channel Name", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.etChannelName)).setText("Metro Daily");
        offline();
        report.reportButton.performClick();
        // Going offline after the name is filled makes this click pass the name check and stop at
        // the connection check.
        assertEquals(context.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requestedPaths().isEmpty());
    }

    /** ReportActvity: the name as edited in the box is reported; a failed answer closes the dialog and stays. */
    @Test
    public void reportSendsEditedNameAndSurvivesFailure() {
        login();
        Intent intent = new Intent(context, ReportActvity.class)
                .putExtra("channelName", "Metro Daily").putExtra("uploadUser", "Ravi").putExtra("chId", "102");
        ReportActvity report = open(ReportActvity.class, intent);
        // The name is edited before sending, which shows that the box's text is reported and not
        // the channelName extra.
        report.channelNameEdit.setText("Metro Daily HD");
        report.reportButton.performClick();
        waitFor(report::isFinishing);
        assertEquals("Metro Daily HD", backend.reports().get(0).get("channel_name"));
        apiErrors();
        // The same intent is reused, so only the API path differs; reports stays at the single
        // earlier entry.
        ReportActvity failed = open(ReportActvity.class, intent);
        failed.reportButton.performClick();
        waitForDialogClosed();
        assertFalse(failed.isFinishing());
        assertEquals(1, backend.reports().size());
    }

    /** ChannelAdapter's filter works off the main thread: the shown rows change only when the result is published. */
    @Test
    public void filterChangesRowsOnlyWhenPublished() {
        SearchActivity search = open(SearchActivity.class);
        submit(search, "ort");
        waitFor(() -> search.searchAdapter != null);
        Filter filter = search.searchAdapter.getFilter();
        // performFiltering runs on the test thread and its result is kept. The adapter still shows
        // the 2 "ort" matches until publishResults gets that result, and then shows the single
        // "valley" match.
        Object result = ReflectionHelpers.callInstanceMethod(filter, "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "valley"));
        assertEquals(2, search.searchAdapter.getItemCount());
        ReflectionHelpers.callInstanceMethod(filter, "publishResults",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "valley"),
                ReflectionHelpers.ClassParameter.from((Class) result.getClass(), result));
        assertEquals(1, search.searchAdapter.getItemCount());
    }

    /** SearchActivity: a submitted query lists the matches; a row plays its channel; its menu reports it or asks to register. */
    @Test
    public void searchListsMatchesAndOpensThem() {
        SearchActivity search = open(SearchActivity.class);
        submit(search, "ort");
        waitFor(() -> search.searchAdapter != null);
        assertTrue(backend.requestedPaths().contains("/backend/get_searchchannels.php"));
        // Search rows show only the channel name, unlike ListActivity rows.
        assertEquals(Arrays.asList("Valley Report"), texts(row(search, 0)));
        row(search, 1).performClick();
        Intent play = next(search, AGVideoActivity.class);
        assertEquals("Sports One", play.getParcelableArrayListExtra("mylist", ChannelDetail.class)
                .get(play.getIntExtra("selected_position", -1)).getChannelName());
        // Still logged out here, so the dialog's btn_logout leads to registration.
        reportFromRow(search, 0).findViewById(R.id.btn_logout).performClick();
        assertEquals(RegistrationActivity.class.getName(), startedFrom(search));
        login();
        reportFromRow(search, 0);
        Intent report = next(search, ReportActvity.class);
        assertEquals(Arrays.asList("Valley Report", "Tom", "104"), Arrays.asList(report.getStringExtra("channelName"),
                report.getStringExtra("uploadUser"), report.getStringExtra("chId")));
    }

    /** SearchActivity: no match shows tv_search_res; a later match shows the list again; a failed answer shows tv_search_res. */
    @Test
    public void searchWithoutMatchShowsResultText() {
        SearchActivity search = open(SearchActivity.class);
        submit(search, "zzz");
        // "zzz" matches nothing, so the result text shows and the list hides.
        waitFor(() -> search.findViewById(R.id.tv_search_res).isShown());
        assertFalse(search.findViewById(R.id.rv_search).isShown());
        submit(search, "ort");
        // Once searchAdapter is set, the matching answer has been applied.
        waitFor(() -> search.searchAdapter != null);
        assertEquals(Arrays.asList("Valley Report"), texts(row(search, 0)));
        assertFalse(search.findViewById(R.id.tv_search_res).isShown());
        apiErrors();
        // The same query now fails, and the result text must show again while the list hides.
        submit(search, "ort");
        waitForDialogClosed();
        assertTrue(search.findViewById(R.id.tv_search_res).isShown());
        assertFalse(search.findViewById(R.id.rv_search).isShown());
    }

    /** YoutubePlayerActivity: the title and video come from the extras; its listener loads the video when the player is ready. */
    @Test
    public void youtubePlayerLoadsVideoWhenReady() {
        YoutubePlayerActivity player = open(YoutubePlayerActivity.class, new Intent(context, YoutubePlayerActivity.class)
                .putExtra("name", "Metro Daily").putExtra("v_id", "aB3dE5fG7hJ"));
        assertEquals("Metro Daily", player.getSupportActionBar().getTitle());
        List<Object> loaded = new ArrayList<>();
        // A dynamic proxy implements YouTubePlayer and records loadVideo's arguments. It returns
        // false for boolean methods and null for the rest, and null would throw for any other
        // primitive return type.
        YouTubePlayer fake = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {YouTubePlayer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadVideo")) {
                        loaded.addAll(Arrays.asList(args));
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        WebViewYouTubePlayer web = (WebViewYouTubePlayer) find(player.findViewById(R.id.youtube_player_view), v -> v instanceof WebViewYouTubePlayer);
        for (YouTubePlayerListener listener : web.getListeners()) {
            // Only listeners whose class name starts with YoutubePlayerActivity's receive onReady,
            // which covers its nested and anonymous classes; the library's own listeners are
            // skipped.
            if (listener.getClass().getName().startsWith(YoutubePlayerActivity.class.getName())) {
                listener.onReady(fake);
            }
        }
        // loadVideo must receive the v_id extra and a start of 0f.
        assertEquals(Arrays.asList("aB3dE5fG7hJ", 0f), loaded);
    }

    private Intent listIntent(String id) {
        // The Name extra is always News, whatever the id.
        return new Intent(context, ListActivity.class).putExtra("Id", id).putExtra("Name", "News");
    }

    private ListActivity openList(String id) {
        ListActivity list = open(ListActivity.class, listIntent(id));
        // adapter is only set after the channel answer has arrived, so waiting on it waits for the
        // list.
        waitFor(() -> list.adapter != null);
        return list;
    }

    private static View row(Activity activity, int position) {
        // Takes the first RecyclerView in depth-first order, so on a screen with several lists the
        // first one wins.
        RecyclerView rv = (RecyclerView) find(activity.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        rv.scrollToPosition(position);
        // Scrolling only queues a layout; the wait lets it run until a holder is bound at that
        // position.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks Report in the row's popup menu; returns the dialog then shown last. */
    private static Dialog reportFromRow(Activity activity, int position) {
        row(activity, position).findViewById(R.id.imageButton).performClick();
        // The popup menu opens in its own window, taken as the last global window view; item 0 of
        // its list is Report.
        List<View> windows = WindowInspector.getGlobalWindowViews();
        ((ListView) find(windows.get(windows.size() - 1), v -> v instanceof ListView)).performItemClick(null, 0, 0);
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(SearchActivity search, String query) {
        ((SearchView) find(search.getWindow().getDecorView(), v -> v instanceof SearchView)).setQuery(query, true);
    }

    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View find(View view, Predicate<View> test) {
        // The walk is depth-first, parent before children, and returns null when nothing matches,
        // so callers that cast or click throw on a miss.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
