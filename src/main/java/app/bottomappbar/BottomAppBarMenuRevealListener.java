/*
 * Acts when a BottomAppBar animation ends without having been cancelled. If the bar's j0 holds a
 * non-zero value, j0 is reset to zero, the bar's menu is cleared and that value is passed to n. A
 * MenuTranslationRunnable built from the stored view, mode and center flag then sets the menu
 * view's horizontal translation.
 */
package app.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuRevealListener extends AnimatorListenerAdapter {
    public final boolean animateToCenter;
    public final int alignmentMode;
    public final ActionMenuView menuView;
    public final BottomAppBar bottomAppBar;
    // Set when the animation is cancelled so the end callback does nothing
    public boolean cancelled;

    public BottomAppBarMenuRevealListener(
            final BottomAppBar bar,
            final ActionMenuView view,
            final int mode,
            final boolean center
    ) {
        super();
        this.bottomAppBar = bar;
        this.menuView = view;
        this.alignmentMode = mode;
        this.animateToCenter = center;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // j0 is copied and zeroed before n runs, so a second end callback that arrives with no
            // new value set skips the menu reload.
            int previousMenu = bottomAppBar.j0;
            boolean newMenuLoaded = previousMenu != 0;
            if (newMenuLoaded) {
                bottomAppBar.j0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(previousMenu);
            }
            MenuTranslationRunnable translation =
                    new MenuTranslationRunnable(bottomAppBar, menuView, alignmentMode, animateToCenter);
            // After a reload the translation is posted to the menu view's queue and runs after
            // this callback returns. Otherwise it is applied at once.
            if (newMenuLoaded) {
                menuView.post(translation);
            } else {
                translation.run();
            }
        }
    }
}
