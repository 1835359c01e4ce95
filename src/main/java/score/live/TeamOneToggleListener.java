/*
 * Flips team one's batting section between shown and hidden, reaching the fragment through the
 * listener it was given. Each click changes the visibility, the arrow image and the
 * teamOneCollapsed flag together, so the three never disagree.
 */
package score.live;

import android.view.View;

import com.soldevex.starlive.R;

/**
 * Toggles team one's batting section; the up arrow marks it collapsed.
 */
public class TeamOneToggleListener implements View.OnClickListener {
    public final ScorecardResponseListener holder;

    public TeamOneToggleListener(ScorecardResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // State lives on holder.fragment, so every listener sharing that fragment sees the same
        // state.
        if (!holder.fragment.teamOneCollapsed) {
            holder.fragment.batsmanParentTeamOne.setVisibility(View.GONE);
            holder.fragment.arrowTeamOne.setImageResource(R.drawable.ic_arrow_up);
            // The flag is set after the views change, so the next click takes the other branch.
            holder.fragment.teamOneCollapsed = true;
        } else {
            holder.fragment.batsmanParentTeamOne.setVisibility(View.VISIBLE);
            holder.fragment.arrowTeamOne.setImageResource(R.drawable.ic_arrow_down);
            holder.fragment.teamOneCollapsed = false;
        }
    }
}
