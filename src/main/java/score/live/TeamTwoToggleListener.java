package score.live;

import android.view.View;

import com.soldevex.starlive.R;

/**
 * Same toggle as for team one but for team two's section, using teamTwoCollapsed, which changes
 * independently of teamOneCollapsed.
 */
public class TeamTwoToggleListener implements View.OnClickListener {
    public final ScorecardResponseListener holder;

    public TeamTwoToggleListener(ScorecardResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The section starts expanded, so the first click collapses it and shows the up arrow.
        if (!holder.fragment.teamTwoCollapsed) {
            holder.fragment.batsmanParentTeamTwo.setVisibility(View.GONE);
            holder.fragment.arrowTeamTwo.setImageResource(R.drawable.ic_arrow_up);
            holder.fragment.teamTwoCollapsed = true;
        } else {
            holder.fragment.batsmanParentTeamTwo.setVisibility(View.VISIBLE);
            holder.fragment.arrowTeamTwo.setImageResource(R.drawable.ic_arrow_down);
            holder.fragment.teamTwoCollapsed = false;
        }
    }
}
