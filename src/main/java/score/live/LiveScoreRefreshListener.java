/*
 * Swipe-to-refresh hook that reloads the score of the fragment it holds.
 */
package score.live;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class LiveScoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveScoreFragment fragment;

    public LiveScoreRefreshListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Passes "1", so loadScore keeps the central progress bar hidden while the swipe spinner
        // shows.
        fragment.loadScore(fragment.appUrl, fragment.apiKey, "1");
    }
}
