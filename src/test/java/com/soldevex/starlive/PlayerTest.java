/*
 * Exercises the two player screens, each given a list in the "mylist" extra and a start index in
 * "selected_position". assertPlays takes AGVideoRequestedActivity yet is also called with
 * AGVideoActivity, so the channel player must share the requested player's fields. assertPlays
 * checks that the selected tab, the title view and the player's data source agree. It then calls
 * the texture listener by hand and waits until the backend has counted one more request for that
 * playlist.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.soldevex.starlive.AGVideo.AGVideoActivity;
import com.soldevex.starlive.AGVideo.AGVideoRequestedActivity;
import com.soldevex.starlive.model.channel.ChannelDetail;
import com.soldevex.starlive.model.request.RequestDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The players: the requested-video player and its channel twin. */
public class PlayerTest extends AppTestBase {

    /** The channel player starts the selected channel; tabs, Next, Previous and speed switch and set it; back finishes. */
    @Test
    public void channelPlayerPlaysSwitchesAndSetsSpeed() {
        // Stream URLs must point at the backend's /streams/ route so that requests() can count
        // them.
        String base = "http://127.0.0.1:" + backend.port() + "/streams/";
        // Gson parses this relaxed JSON leniently, so keys without quotes and single-quoted values
        // are accepted.
        ArrayList<ChannelDetail> channels = new ArrayList<>(Arrays.asList(new Gson().fromJson("["
                + "{channel_id:'101',channel_name:'News 24 Live',channel_url:'" + base + "news24.m3u8'},"
                + "{channel_id:'201',channel_name:'Sports One',channel_url:'" + base + "sportsone.m3u8'},"
                + "{channel_id:'301',channel_name:'Movie Lounge',channel_url:'" + base + "movielounge.m3u8'}]",
                ChannelDetail[].class)));
        // Index 1 selects the second channel, and the name extra matches it.
        AGVideoActivity screen = open(AGVideoActivity.class, new Intent(context, AGVideoActivity.class)
                .putExtra("img", "").putExtra("name", "Sports One").putExtra("selected_position", 1)
                .putParcelableArrayListExtra("mylist", channels));
        assertPlays(screen, "sportsone");
        assertEquals(3, screen.tabLayout.getTabCount());
        // A tab's custom view shows a 1-based number before the name: the tab at index 2 reads
        // "3".
        assertEquals(Arrays.asList("3", "Movie Lounge"), texts(screen.tabLayout.getTabAt(2).getCustomView()).subList(0, 2));
        screen.tabLayout.getTabAt(2).select();
        assertPlays(screen, "movielounge");
        // Index 2 is the last channel, so Next is disabled there.
        assertFalse(screen.player.nextButton.isEnabled());
        // Previous steps from index 2 back to 1, and Next returns to 2.
        screen.player.previousButton.performClick();
        assertPlays(screen, "sportsone");
        screen.player.nextButton.performClick();
        assertPlays(screen, "movielounge");
        screen.player.speedButton.performClick();
        assertTrue(screen.speedPopup.isShowing());
        ViewGroup speeds = (ViewGroup) screen.speedPopup.getContentView();
        // The fifth entry of the popup's content is expected to be the 1.5X choice.
        speeds.getChildAt(4).performClick();
        assertFalse(screen.speedPopup.isShowing());
        assertEquals("1.5X", ShadowToast.getTextOfLatestToast());
        assertEquals("1.5X", screen.player.speedButton.getText().toString());
        // The player's current request holds its call arguments as an Object array; the first
        // entry is an array holding the single float 1.5.
        assertArrayEquals(new Object[] {1.5f}, (Object[]) screen.currentRequest.objects[0]);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Previous at the first entry only toasts; back leaves fullscreen first, then finishes. */
    @Test
    public void previousAtFirstAndBackFromFullscreen() {
        // The first request is at index 0, which is where Previous has nothing to go back to.
        ArrayList<RequestDetail> requests = new ArrayList<>();
        requests.add(new RequestDetail("2", "Harbor City News", "http://127.0.0.1:" + backend.port() + "/streams/harborcity.m3u8", "1"));
        requests.add(new RequestDetail("3", "Coastline TV", "http://127.0.0.1:" + backend.port() + "/streams/coastline.m3u8", "1"));
        AGVideoRequestedActivity screen = open(AGVideoRequestedActivity.class, new Intent(context, AGVideoRequestedActivity.class)
                .putExtra("img", "").putExtra("name", "Harbor City News").putExtra("selected_position", 0)
                .putParcelableArrayListExtra("mylist", requests));
        screen.player.previousButton.performClick();
        assertEquals("No more videos in previous list", ShadowToast.getTextOfLatestToast());
        // The stream is unchanged after the refused Previous.
        assertPlays(screen, "harborcity");
        screen.player.fullscreenButton.performClick();
        // The player's screen field reads 1 in fullscreen and 0 otherwise.
        assertEquals(1, screen.player.screen);
        // The first back only leaves fullscreen; the screen has to stay open until the second
        // back.
        screen.onBackPressed();
        assertEquals(0, screen.player.screen);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** The selected tab, title and data source name the stream, and the backend sees it requested. */
    private void assertPlays(AGVideoRequestedActivity screen, String stream) {
        int tab = screen.tabLayout.getSelectedTabPosition();
        String name = screen.requestDetails.get(tab).getRequestName();
        // Only the suffix is compared, because host and port vary from run to run.
        assertTrue(screen.player.jzDataSource.getCurrentUrl().toString().endsWith("/" + stream + ".m3u8"));
        assertEquals(name, screen.titleView.getText().toString());
        assertEquals(name, screen.player.jzDataSource.title);
        // A playlist can be requested more than once across switches, so the count taken before is
        // compared rather than mere presence.
        long before = requests(stream);
        // Robolectric never makes a surface available on its own, so the listener is called
        // directly to start loading the stream.
        screen.player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitFor(() -> requests(stream) > before);
    }

    private long requests(String stream) {
        // Counts exact matches of the playlist path, one for each fetch.
        return backend.requestedPaths().stream().filter(("/streams/" + stream + ".m3u8")::equals).count();
    }
}
