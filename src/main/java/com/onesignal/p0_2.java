package com.onesignal;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** R8 helper: sets a text view's colour from a colour resource. */
public final class p0_2 {
    public static void d(Context context, int color, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, color));
    }
}
