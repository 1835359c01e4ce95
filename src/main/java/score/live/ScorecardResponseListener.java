/*
 * Abstract Volley JSON listener that carries the ScoreCardFragment, so the toggle listeners built
 * from it can read and change that fragment's views and flags.
 */
package score.live;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The scorecard's response listener, handed to the team toggles so they reach the fragment.
 */
public abstract class ScorecardResponseListener implements Response.Listener<JSONObject> {

    public final ScoreCardFragment fragment;

    public ScorecardResponseListener(ScoreCardFragment fragment) {
        this.fragment = fragment;
    }
}
