/*
 * Gives a chip view the outline of its ChipDrawable, which the view uses for its shadow and
 * clipping. When there is no drawable, the outline is made invisible.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public void getOutline(View view, Outline outline) {
        // The cast expects getChipDrawable to return a ChipDrawable or null.
        ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // An alpha of 0 makes the outline fully transparent, so no shadow is drawn from it.
            outline.setAlpha(0.0f);
        }
    }
}
