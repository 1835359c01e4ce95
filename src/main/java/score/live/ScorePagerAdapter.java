/*
 * Supplies the match screen's two tabs and their titles.
 */
package score.live;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The match screen's two pages: the live score, then the scorecard.
 */
public class ScorePagerAdapter extends FragmentPagerAdapter {

    public ScorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives a new LiveScoreFragment and any other position a ScoreCardFragment. The
        // pager calls getItem only when it has no fragment for that position yet.
        return position == 0 ? new LiveScoreFragment() : new ScoreCardFragment();
    }

    @Override
    public int getCount() {
        // Must stay 2 to match the two cases handled in getItem.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Live" : "Scorecard";
    }
}
