package score.live;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldevex.starlive.score.ScoreboardActivity;

/**
 * Swipe handler for ScoreboardActivity that resets the score list and fetches again.
 */
public class ScoreboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ScoreboardActivity activity;

    public ScoreboardRefreshListener(ScoreboardActivity scoreboardActivity) {
        this.activity = scoreboardActivity;
    }

    @Override
    public void onRefresh() {
        // In LinearLayoutManager, orientation 1 is vertical, and false means the layout is not
        // reversed.
        this.activity.scoreRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
        this.activity.scoreRecyclerView.setAdapter(this.activity.scoreAdapter);
        ScoreboardActivity scoreboardActivity = this.activity;
        // Reuses the activity's stored URL and key and passes "0" as the third argument.
        scoreboardActivity.fetchScores(scoreboardActivity.appUrl, this.activity.apiKey, "0");
    }
}
