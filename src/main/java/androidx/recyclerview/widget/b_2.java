package androidx.recyclerview.widget;

import android.app.Dialog;
import android.view.WindowManager;

/** R8 helper: copies the dialog window's attributes into params. */
public final class b_2 {
    public static void i(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
