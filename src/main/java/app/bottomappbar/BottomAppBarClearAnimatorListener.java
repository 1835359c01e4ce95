/*
 * Same shape as BottomAppBarAnimationEndListener, but it clears a different field. A start
 * increments the bar's i0, and an end calls BottomAppBar.w on the bar and then sets its e0 field
 * to null.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarClearAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarClearAnimatorListener(final BottomAppBar bar) {
        super();
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        bottomAppBar.i0++;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        BottomAppBar.w(bottomAppBar);
        bottomAppBar.e0 = null;
    }
}
