package score.live;

import android.view.View;

import com.soldevex.starlive.R;

/**
 * Same toggle as for team one but for team two's section, using flagTwo, which changes
 * independently of flagOne.
 */
public class TeamTwoToggleListener implements View.OnClickListener {
    public final CollapsibleSectionHolder holder;

    public TeamTwoToggleListener(CollapsibleSectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CollapsibleSectionHolder holder = this.holder;
        // flagTwo false means expanded, so the first click collapses the section and shows the up
        // arrow.
        if (!holder.fragment.flagTwo) {
            holder.fragment.batsmanParentTeamTwo.setVisibility(View.GONE);
            holder.fragment.arrowTeamTwo.setImageResource(R.drawable.ic_arrow_up);
            this.holder.fragment.flagTwo = true;
        } else {
            holder.fragment.batsmanParentTeamTwo.setVisibility(View.VISIBLE);
            holder.fragment.arrowTeamTwo.setImageResource(R.drawable.ic_arrow_down);
            holder.fragment.flagTwo = false;
        }
    }
}
