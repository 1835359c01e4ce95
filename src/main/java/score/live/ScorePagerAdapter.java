package score.live;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.y_2;

/**
 * Adds no behaviour of its own; fm goes straight to the d0_2 constructor.
 */
public class ScorePagerAdapter extends d0_2 {

    public ScorePagerAdapter(y_2 fm) {
        super(fm);
    }

}
