package score.live;

import android.view.View;

import com.soldevex.starlive.R;

/**
 * Toggles team one's batting section; flagOne true means collapsed, and the up arrow marks that
 * state.
 */
public class TeamOneToggleListener implements View.OnClickListener {
    public final CollapsibleSectionHolder holder;

    public TeamOneToggleListener(CollapsibleSectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CollapsibleSectionHolder holder = this.holder;
        // State lives on holder.fragment, so every listener sharing that fragment sees the same
        // flag.
        if (!holder.fragment.flagOne) {
            holder.fragment.batsmanParentTeamOne.setVisibility(View.GONE);
            holder.fragment.arrowTeamOne.setImageResource(R.drawable.ic_arrow_up);
            this.holder.fragment.flagOne = true;
        } else {
            holder.fragment.batsmanParentTeamOne.setVisibility(View.VISIBLE);
            holder.fragment.arrowTeamOne.setImageResource(R.drawable.ic_arrow_down);
            holder.fragment.flagOne = false;
        }
    }
}
