/*
 * Sets the menu view's horizontal translation to the value BottomAppBar.z returns for that view,
 * alignment mode and center flag, all fixed at construction. BottomAppBarMenuRevealListener either
 * runs it directly or posts it to the menu view.
 */
package app.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslationRunnable implements Runnable {
    public final int alignmentMode;
    public final ActionMenuView menuView;
    public final BottomAppBar bottomAppBar;
    public final boolean animateToCenter;

    public MenuTranslationRunnable(
            final BottomAppBar bar,
            final ActionMenuView view,
            final int mode,
            final boolean center
    ) {
        this.bottomAppBar = bar;
        this.menuView = view;
        this.alignmentMode = mode;
        this.animateToCenter = center;
    }

    @Override
    public void run() {
        menuView.setTranslationX(bottomAppBar.z(menuView, alignmentMode, animateToCenter));
    }
}
