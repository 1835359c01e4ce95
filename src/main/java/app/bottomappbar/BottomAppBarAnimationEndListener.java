/*
 * Animator listener bound to one BottomAppBar. Each animation start increments the bar's i0 field.
 * Each end passes the bar to the static BottomAppBar.w and then sets the bar's d0 field to null.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationEndListener(final BottomAppBar bar) {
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
        bottomAppBar.d0 = null;
    }
}
