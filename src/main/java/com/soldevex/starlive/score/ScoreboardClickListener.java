/*
 * Carries the scoreboard activity to LiveScoreAdapter rows, whose click handler casts the listener
 * to this type.
 */
package com.soldevex.starlive.score;

public class ScoreboardClickListener implements LiveScoreAdapter.OnMatchClickListener {

    public final ScoreboardActivity activity;

    public ScoreboardClickListener(ScoreboardActivity activity) {
        this.activity = activity;
    }

}
