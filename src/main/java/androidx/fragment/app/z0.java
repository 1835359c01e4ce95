package androidx.fragment.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

/** R8 helper: sets a chip's text colour from a colour resource. */
public final class z0 {
    public static void c(Context context, int color, Chip chip) {
        chip.setTextColor(ContextCompat.getColor(context, color));
    }
}
