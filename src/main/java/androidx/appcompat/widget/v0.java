package androidx.appcompat.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

/** R8 helper: sets a chip's background colour from a colour resource. */
public final class v0 {
    public static void k(Context context, int color, Chip chip) {
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, color));
    }
}
