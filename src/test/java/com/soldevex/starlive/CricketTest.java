/*
 * Drives the cricket screens end to end against the backend set up by AppTestBase. The scoreboard
 * list loads live and upcoming matches, and a tapped row opens ScoreClass, whose LiveScoreFragment
 * and ScoreCardFragment each fetch and render their own data. Most tests reach a match through
 * board or openMatch, wait with waitFor for asynchronous answers, then read rendered text or
 * fragment fields. A pull-to-refresh is simulated by calling the SwipeRefreshLayout's stored
 * listener directly. reseed replaces the backend data, so it must run before the activity that
 * should see the new data is opened.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.adapter.CommentaryAdapter;
import app.cricket.adapter.CommentaryItem;
import app.cricket.adapter.RecentScoreAdapter;
import app.cricket.adapter.RecentScoreItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldevex.starlive.score.ScoreClass;
import com.soldevex.starlive.score.ScoreboardActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import score.live.LiveScoreFragment;
import score.live.ScoreCardFragment;
import util.ApiConfig;

/** Cricket: live matches and match details. */
public class CricketTest extends AppTestBase {

    /** Live matches load (and again on pull); a tap opens the match with its live score and its scorecard. */
    @Test
    public void liveMatchOpensWithScoreAndScorecard() {
        ScoreboardActivity board = board();
        RecyclerView rows = board.scoreRecyclerView;
        // Row 0 is the live match and row 1 the preview; texts returns each row's strings in
        // layout order, so a reordered or added TextView breaks these lists.
        assertEquals(Arrays.asList("Coastal Premier Cup 2026", "Live", "Northbridge Falcons", "172/6", "20.0",
                "Eastport Mariners", "109/3", "13.0", "Eastport Mariners need 64 runs in 42 balls"), texts(rows.getChildAt(0)));
        // The expected start label uses the same pattern with the default time zone and locale, so
        // the check holds wherever the test runs.
        String start = new SimpleDateFormat("hh:mm aa").format(new Date(1893456000000L));
        assertEquals(Arrays.asList("Coastal Premier Cup 2026", "Preview", "Riverton Rangers", "Hillcrest Titans",
                "Starts at: " + start), texts(rows.getChildAt(1)));
        // setRefreshing(true) only shows the spinner and notifies no one, so the private mListener
        // is read by reflection and called as a real pull would; the wait ends when the board
        // stops the spinner after its answer.
        board.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(board.swipeRefresh, "mListener")).onRefresh();
        waitFor(() -> !board.swipeRefresh.isRefreshing());
        // Two calls mean the first load plus exactly one for the pull, and a count still at 2
        // shows the pull replaced the rows rather than adding to them.
        assertEquals(2, Collections.frequency(backend.requestedPaths(), "/api/v1/cricket/live-match"));
        assertEquals(2, board.scoreAdapter.getItemCount());

        rows.getChildAt(0).performClick();
        // The click writes both endpoint paths, each built from the row's match id 101, into
        // static ApiConfig fields.
        assertEquals(Arrays.asList("match/101/live", "match/101/scorecard"), Arrays.asList(ApiConfig.matchId, ApiConfig.scorecardId));
        ScoreClass match = (ScoreClass) follow(board);
        // One string comes from the commentary and one from the scorecard, so waiting for both
        // means each fragment has rendered its answer before the larger check.
        waitFor(() -> texts(match).containsAll(Arrays.asList("Joshi bowls Pinto with a yorker.", "1-21 (Gomes, 3.1), 2-60 (Silva, 8.2), 3-81 (Pinto, 12.4)")));
        assertTrue(texts(match).containsAll(Arrays.asList("Live", "Scorecard", "NBF", "172/6 (20.0)", "EPM", "LIVE",
                "8.38", "28 (17)", "Leo Fernandes", "Sean Walsh", "1 0 2 | W 1 4", "Ben Carter", "c Qureshi b Gomes",
                "9 (b 1, lb 3, w 5)", "172/6 (20.0 Ov)", "Rui Gomes", "1-40 (Carter, 5.2), 2-98 (Mehra, 11.4)", "Marco Pinto", "6 (lb 2, w 4)",
                "109/3 (13.0 Ov)")));
        RecyclerView comments = match.findViewById(R.id.fragment_live_score_commentaries_recyclerview);
        // The first commentary row's colour is the one the commentary table in ballOutcomeColours
        // gives to a "4" ball.
        assertEquals(Color.parseColor("#f39c12"), colour(comments.getChildAt(0), R.id.fragment_recyclerview_commentaries_color));
    }

    /** A match with empty lists: placeholder rows on its live page, the not-available message on its scorecard. */
    @Test
    public void emptyMatchShowsPlaceholdersAndNoScorecard() {
        ScoreClass match = openMatch(1);
        RecyclerView batsmen = match.findViewById(R.id.fragment_live_score_batsmen_recyclerview);
        TextView teamOne = match.findViewById(R.id.fragment_score_card_batsman_s_name_team_one);
        // Waiting on both the single batsman row and the team code means the live page and the
        // scorecard have each handled their answer.
        waitFor(() -> batsmen.getChildCount() == 1 && teamOne.getText().toString().equals("RVR"));
        // With no players, each adapter shows one placeholder row of "Player" and five zeros
        // instead of staying empty.
        List<String> zeros = Arrays.asList("Player", "0", "0", "0", "0", "0");
        assertEquals(zeros, texts(batsmen));
        assertEquals(zeros, texts(match.findViewById(R.id.fragment_live_score_bowlering_recyclerview)));
        // The live status, the series and recent-balls labels, the commentary label and the whole
        // scorecard scroll view are all hidden when their data is absent.
        for (int id : new int[] {R.id.liveStatusView, R.id.fragment_live_score_series_no_live, R.id.fragment_live_score_recent_text,
                R.id.fragment_live_score_commentaries_text, R.id.fragment_score_card_nested_scrollview}) {
            assertEquals(View.GONE, match.findViewById(id).getVisibility());
        }
        TextView noData = match.findViewById(R.id.fragment_score_card_no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("This Match Scorecard List \n Not Available!", noData.getText().toString());
    }

    /** Each team's scorecard section collapses and opens again from its own header. */
    @Test
    public void scorecardSectionsToggleFromHeaders() {
        ScoreClass match = openMatch(0);
        TextView teamOne = match.findViewById(R.id.fragment_score_card_batsman_s_name_team_one);
        // The scorecard must be filled before its headers are toggled.
        waitFor(() -> teamOne.getText().toString().equals("NBF"));
        View one = match.findViewById(R.id.fragment_score_card_batsman_parent_team_one);
        View two = match.findViewById(R.id.fragment_score_card_batsman_parent_team_two);
        ImageView arrowOne = match.findViewById(R.id.fragment_score_card_batsman_arrow_team_one);
        ImageView arrowTwo = match.findViewById(R.id.fragment_score_card_batsman_arrow_team_two);
        // Both sections start open; one tap collapses only team one's section and points its arrow
        // up, so an up arrow marks a collapsed section.
        match.findViewById(R.id.fragment_constraintLayoutClickTeamOne).performClick();
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(one.getVisibility(), two.getVisibility()));
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrowOne.getDrawable()).getCreatedFromResId());
        // Team two is collapsed and team one reopened: each header toggles only its own section
        // and arrow.
        match.findViewById(R.id.fragment_constraintLayoutClickTeamTwo).performClick();
        match.findViewById(R.id.fragment_constraintLayoutClickTeamOne).performClick();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(one.getVisibility(), two.getVisibility()));
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrowOne.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrowTwo.getDrawable()).getCreatedFromResId());
        match.findViewById(R.id.fragment_constraintLayoutClickTeamTwo).performClick();
        assertEquals(View.VISIBLE, two.getVisibility());
    }

    /** Commentary and recent balls colour each outcome by exact match; the two differ on "2" and the dot ball. */
    @Test
    public void ballOutcomeColours() {
        // Lower-case "w" and upper-case "W" get different colours, so the adapters match outcomes
        // case-sensitively.
        String[] balls = {"1", "2", "3", "4", "5", "6", "w", "NB", "0", ".", "\u00b7", "W"};
        // Parallel to balls by index; the two tables differ only at index 1 ("2") and by swapping
        // the colours of "." and the escaped character at index 10.
        String[] commentary = {"8e44ad", "0c2461", "d35400", "f39c12", "16a085", "95a5a6", "e74c3c", "a29bfe", "34495e", "6c5ce7", "000000", "000000"};
        String[] recent = {"8e44ad", "079992", "d35400", "f39c12", "16a085", "95a5a6", "e74c3c", "a29bfe", "34495e", "000000", "6c5ce7", "000000"};
        ArrayList<CommentaryItem> comments = new ArrayList<>();
        ArrayList<RecentScoreItem> recents = new ArrayList<>();
        for (String ball : balls) {
            comments.add(new CommentaryItem(ball, "1.1", "ball"));
            recents.add(new RecentScoreItem(ball));
        }
        // The adapters are built with the test context alone, without an activity, so each colour
        // depends only on the item bound.
        CommentaryAdapter commentaryAdapter = new CommentaryAdapter(comments, context);
        RecentScoreAdapter recentAdapter = new RecentScoreAdapter(recents, context);
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < balls.length; i++) {
            // createViewHolder and bindViewHolder run the adapter's own create and bind code; a
            // fresh holder per position keeps one bind from carrying into the next.
            CommentaryAdapter.CommentaryHolder c = commentaryAdapter.createViewHolder(parent, 0);
            commentaryAdapter.bindViewHolder(c, i);
            // The ball is the assertion message, so a failure names the outcome whose colour is
            // wrong.
            assertEquals(balls[i], Color.parseColor("#" + commentary[i]), colour(c.itemView, R.id.fragment_recyclerview_commentaries_color));
            RecentScoreAdapter.RecentScoreHolder r = recentAdapter.createViewHolder(parent, 0);
            recentAdapter.bindViewHolder(r, i);
            assertEquals(balls[i], Color.parseColor("#" + recent[i]), colour(r.itemView, R.id.fragment_recyclerview_recent_color));
        }
    }

    /** The empty-list text shows when the backend has no match. */
    @Test
    public void noMatchShowsEmptyText() throws Exception {
        // Only the matches array is emptied; the rest of the normal seed stays as in the other
        // tests.
        JsonObject seed = JsonParser.parseString(seedText()).getAsJsonObject();
        seed.add("matches", new JsonArray());
        reseed(seed.toString());
        ScoreboardActivity board = open(ScoreboardActivity.class);
        waitFor(() -> board.errorText.getVisibility() == View.VISIBLE);
        assertEquals(0, board.scoreRecyclerView.getChildCount());
        assertTrue(texts(board).contains("No match found"));
    }

    /** A failed refresh stops the spinners and shows the error text; a malformed list shows no rows but the error text. */
    @Test
    public void failedOrMalformedAnswerShowsError() throws Exception {
        ScoreboardActivity board = board();
        // The match is opened first so its ScoreCardFragment exists and holds the three first-team
        // batsmen before the backend changes.
        board.scoreRecyclerView.getChildAt(0).performClick();
        ScoreClass match = (ScoreClass) follow(board);
        ScoreCardFragment card = fragment(match, ScoreCardFragment.class);
        waitFor(() -> card.batsmanListTeamOne.size() == 3);
        // After this reseed the assertions below expect both pulls to end in their error views.
        reseed(seedText());
        // Each spinner is pulled in turn and the loop waits for it to stop, so an error path that
        // leaves a spinner running never satisfies the wait.
        for (SwipeRefreshLayout spinner : new SwipeRefreshLayout[] {board.swipeRefresh, card.refreshLayout}) {
            spinner.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(spinner, "mListener")).onRefresh();
            waitFor(() -> !spinner.isRefreshing());
        }
        assertEquals(View.VISIBLE, board.errorText.getVisibility());
        assertEquals(View.VISIBLE, card.noDataText.getVisibility());
        JsonObject seed = JsonParser.parseString(seedText()).getAsJsonObject();
        // Removing the note from only the second match leaves the adapter with zero items, not
        // one: the whole list is rejected.
        seed.getAsJsonArray("matches").get(1).getAsJsonObject().getAsJsonObject("summary").remove("note");
        reseed(seed.toString());
        ScoreboardActivity malformed = open(ScoreboardActivity.class);
        waitFor(() -> malformed.errorText.getVisibility() == View.VISIBLE);
        assertEquals(0, malformed.scoreAdapter.getItemCount());
        // Whatever dialog was shown last must no longer be showing once the error text is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A pull keeps the rows on show until its answer, which rebuilds them. */
    @Test
    public void refreshKeepsRowsUntilAnswer() {
        ScoreClass match = openMatch(0);
        LiveScoreFragment live = fragment(match, LiveScoreFragment.class);
        ScoreCardFragment card = fragment(match, ScoreCardFragment.class);
        waitFor(() -> live.commentaryList.size() == 3 && card.batsmanListTeamOne.size() == 3);
        // A one-element array holds the counter because the lambdas cannot assign a local; every
        // finished request on either queue adds one.
        int[] finished = {0};
        live.requestQueue.addRequestFinishedListener(request -> finished[0]++);
        card.requestQueue.addRequestFinishedListener(request -> finished[0]++);
        // The listeners are called without setRefreshing, so the counts below are read before
        // either answer has been handled.
        for (SwipeRefreshLayout spinner : new SwipeRefreshLayout[] {live.swipeRefresh, card.refreshLayout}) {
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(spinner, "mListener")).onRefresh();
        }
        // Straight after the pulls the adapters still report the loaded sizes, so the lists are
        // not cleared when a request is sent.
        assertEquals(Arrays.asList(2, 2, 3, 3, 2), Arrays.asList(live.batsmenAdapter.getItemCount(), live.bowlersAdapter.getItemCount(),
                live.commentaryAdapter.getItemCount(), card.batsmanAdapterTeamOne.getItemCount(), card.bowlerAdapterTeamOne.getItemCount()));
        waitFor(() -> finished[0] == 2);
        // Sizes after both answers equal those before, so each answer rebuilt its lists; appending
        // would have given 4 batsmen and 6 commentary lines.
        assertEquals(Arrays.asList(2, 2, 3, 3, 2, 3, 2), Arrays.asList(live.batsmenList.size(), live.bowlersList.size(), live.commentaryList.size(),
                card.batsmanListTeamOne.size(), card.bowlerListTeamOne.size(), card.batsmanListTeamTwo.size(), card.bowlerListTeamTwo.size()));
    }

    /** The match date carries its day's suffix (st, nd, rd, th; 11th to 13th). */
    @Test
    public void matchDateHasDaySuffix() {
        // The activity is created with new and never launched, so formatMatchDate must work
        // without any lifecycle call.
        ScoreboardActivity board = new ScoreboardActivity();
        int[] days = {1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 31};
        String[] suffixes = {"st", "nd", "rd", "th", "th", "th", "th", "st", "nd", "rd", "st"};
        for (int i = 0; i < days.length; i++) {
            // The calendar uses the default time zone and the stamp is passed in whole seconds as
            // a string; day 1 at 10:05 must give text starting "01'st Jan".
            long stamp = new GregorianCalendar(2026, 0, days[i], 10, 5).getTimeInMillis() / 1000;
            assertEquals(String.format("%02d'%s Jan, 2026 - 10:05 AM", days[i], suffixes[i]),
                    board.formatMatchDate(String.valueOf(stamp)));
        }
    }

    /** Offline or under packet capture: the scoreboard shows its alert and OK closes it. */
    @Test
    public void offlineOrCaptureAlertsAndOkFinishes() {
        vpn(true);
        alertFinishes("Please!", "Stop Packet Capturing!");
        offline();
        alertFinishes("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        // Neither alert path may request the live-match list.
        assertFalse(backend.requestedPaths().contains("/api/v1/cricket/live-match"));
    }

    /**
     * Opens the scoreboard and returns once both seeded rows are laid out, so callers can click
     * rows by index.
     */
    private ScoreboardActivity board() {
        ScoreboardActivity board = open(ScoreboardActivity.class);
        waitFor(() -> board.scoreRecyclerView.getChildCount() == 2);
        return board;
    }

    /**
     * Taps the given row and returns the ScoreClass it started; row 0 is the live match and row 1
     * the preview with empty lists.
     */
    private ScoreClass openMatch(int row) {
        ScoreboardActivity board = board();
        board.scoreRecyclerView.getChildAt(row).performClick();
        return (ScoreClass) follow(board);
    }

    /**
     * Returns the first attached fragment of the requested type, or fails with an AssertionError
     * naming the type rather than handing back null.
     */
    private static <T extends Fragment> T fragment(ScoreClass match, Class<T> type) {
        for (Fragment f : match.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads a view's plain background colour; a background that is not a ColorDrawable throws
     * ClassCastException.
     */
    private static int colour(View row, int id) {
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    /**
     * The scoreboard's OK is its negative button, unlike the splash alert in LaunchWalkTest, which
     * uses the neutral one.
     */
    private void alertFinishes(String title, String message) {
        ScoreboardActivity board = open(ScoreboardActivity.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle());
        assertEquals(message, shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A zero advance lets work posted by the click run before isFinishing is checked.
        advance(0);
        assertTrue(board.isFinishing());
    }
}
