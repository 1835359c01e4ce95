/*
 * Covers URL requests: UploadURLActivity sends a name, RequestListActivity lists the user's
 * requests with a pending or play icon, and a playable row opens AGVideoRequestedActivity. Each
 * test sets a user first, either through login() or through PrefManager directly, because the list
 * is fetched per user. listed() waits for an adapter and then measures and lays out the
 * RecyclerView by hand so that its children exist for title() and icon(). The offline and error
 * cases check the message shown and how many calls the backend received.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevex.starlive.AGVideo.AGVideoRequestedActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.RequestListActivity;
import com.soldevex.starlive.activity.UploadURLActivity;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.request.RequestDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** URL requests: send, list and play. */
public class RequestsTest extends AppTestBase {

    /** A sent name is stored pending for the user, Main follows, and the list shows it pending. */
    @Test
    public void sendStoresPendingRequest() {
        login();
        UploadURLActivity upload = open(UploadURLActivity.class);
        ((EditText) upload.findViewById(R.id.etRequsetName)).setText("Lakeside FM");
        upload.findViewById(R.id.btn_submit).performClick();
        // The upload screen finishes only after the answer arrives, so the test polls for it.
        waitFor(upload::isFinishing);
        assertEquals(MainActivity.class.getName(), startedFrom(upload));
        RecyclerView rows = listed(open(RequestListActivity.class));
        // Four rows are the user's three earlier requests plus the new one, which is listed last
        // at index 3.
        assertEquals(4, rows.getChildCount());
        assertEquals("Lakeside FM", title(rows, 3));
        // The new request still shows the pending icon.
        assertEquals(R.drawable.ic_pending, icon(rows, 3));
    }

    /** A blank field shows its error, offline shows the toast; neither reaches the backend. */
    @Test
    public void blankOrOfflineSendsNothing() {
        login();
        UploadURLActivity upload = open(UploadURLActivity.class);
        ((EditText) upload.findViewById(R.id.etRequsetName)).setText("  ");
        upload.findViewById(R.id.btn_submit).performClick();
        TextInputLayout layout = upload.findViewById(R.id.text_input_layout_reqname);
        assertEquals("Please Enter URL", String.valueOf(layout.getError()));
        // Going offline after the field error shows the valid name is checked before the
        // connection.
        offline();
        ((EditText) upload.findViewById(R.id.etRequsetName)).setText("Lakeside FM");
        upload.findViewById(R.id.btn_submit).performClick();
        // Submitting a valid name clears the earlier field error.
        assertNull(layout.getError());
        assertEquals(upload.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
        // Nothing at all reached the backend in this test: the blank send was stopped by the field
        // check and the offline one by the connection check.
        assertTrue(backend.requestedPaths().isEmpty());
    }

    /** The user's requests: pending shows its icon and toast, a playable one plays in the player. */
    @Test
    public void listShowsPendingAndPlaysPlayable() {
        login();
        RequestListActivity list = open(RequestListActivity.class);
        RecyclerView rows = listed(list);
        assertEquals(Arrays.asList("Evening Chat Show", "Harbor City News", "Coastline TV"),
                Arrays.asList(title(rows, 0), title(rows, 1), title(rows, 2)));
        // Icons are compared by the resource id their drawable was created from, as Robolectric's
        // shadow records it.
        assertEquals(R.drawable.ic_pending, icon(rows, 0));
        assertEquals(R.drawable.ic_play, icon(rows, 2));
        rows.getChildAt(0).performClick();
        assertEquals("Request is Pending.", ShadowToast.getTextOfLatestToast());
        // A pending row only toasts and starts no screen.
        assertNull(startedFrom(list));
        rows.getChildAt(2).performClick();
        // peek leaves the intent in place, so follow() can still open it below.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        List<RequestDetail> handed = intent.getParcelableArrayListExtra("mylist");
        // Only playable requests are handed over: of three rows, the pending one is dropped,
        // leaving two.
        assertEquals(2, handed.size());
        // Row 2 becomes index 1 in the handed list, because the pending row before it was dropped.
        assertEquals("Coastline TV", handed.get(intent.getIntExtra("selected_position", -1)).getRequestName());
        AGVideoRequestedActivity player = (AGVideoRequestedActivity) follow(list);
        assertEquals("Coastline TV", player.titleView.getText().toString());
        assertEquals(1, player.tabLayout.getSelectedTabPosition());
        player.player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        waitFor(() -> backend.requestedPaths().contains("/streams/coastline.m3u8"));
    }

    /** An empty answer shows the empty message; offline shows its message and asks the backend nothing. */
    @Test
    public void emptyOrOfflineListShowsMessage() {
        // A user with no stored requests, so the list answer is empty.
        new PrefManager(context).setUserData("New", "User", "new@example.com", "9");
        RequestListActivity empty = open(RequestListActivity.class);
        TextView message = empty.findViewById(R.id.tv_request_res);
        // The message shows only after the answer, so the test polls for it.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("No request found", message.getText().toString());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_request).getVisibility());
        offline();
        RequestListActivity list = open(RequestListActivity.class);
        assertEquals("No Internet Connection!!", list.<TextView>findViewById(R.id.tv_request_res).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.rv_request).getVisibility());
        // The single path is the first screen's list call; the offline open added none.
        assertEquals(1, backend.requestedPaths().size());
    }

    /** An error status closes the dialog: the list shows its message, a send toasts a retry and stays. */
    @Test
    public void serverErrorShowsMessage() {
        login();
        apiErrors();
        RequestListActivity list = open(RequestListActivity.class);
        // The progress dialog must close even when the backend answers with an error status.
        waitForDialogClosed();
        // The message view is shown and the list hidden, as in the empty case.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_request_res).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_request).getVisibility());
        UploadURLActivity upload = open(UploadURLActivity.class);
        ((EditText) upload.findViewById(R.id.etRequsetName)).setText("Lakeside FM");
        upload.findViewById(R.id.btn_submit).performClick();
        waitForDialogClosed();
        assertEquals("Please try again later!!", ShadowToast.getTextOfLatestToast());
        // A failed send keeps the upload screen open so that it can be retried.
        assertFalse(upload.isFinishing());
    }

    private static RecyclerView listed(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_request);
        waitFor(() -> rows.getAdapter() != null);
        // The fixed 480 by 1600 size is tall enough for all four rows to be created as children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows;
    }

    private static String title(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.title_small)).getText().toString();
    }

    private static int icon(RecyclerView rows, int i) {
        // Reads the resource id through the drawable's shadow, since a Drawable keeps no id of its
        // own.
        return shadowOf(((ImageView) rows.getChildAt(i).findViewById(R.id.image_status)).getDrawable()).getCreatedFromResId();
    }
}
