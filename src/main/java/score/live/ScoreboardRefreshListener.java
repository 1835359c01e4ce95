/*
 * Handles a swipe on the scoreboard screen by giving the activity's scoreRecyclerView a fresh
 * vertical LinearLayoutManager and re-attaching scoreAdapter. It then calls fetchScores with the
 * activity's stored appUrl, apiKey and "0".
 */
package score.live;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldevex.starlive.score.ScoreboardActivity;

public class ScoreboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ScoreboardActivity activity;

    public ScoreboardRefreshListener(ScoreboardActivity scoreboardActivity) {
        this.activity = scoreboardActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.scoreRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.activity.scoreRecyclerView.setAdapter(this.activity.scoreAdapter);
        this.activity.fetchScores(this.activity.appUrl, this.activity.apiKey, "0");
    }
}
