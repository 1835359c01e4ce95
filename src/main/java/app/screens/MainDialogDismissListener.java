/*
 * On click, reads MainActivity's current dialog field and dismisses it. No dialog reference is
 * kept by the listener itself.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.activity.MainActivity;

public final class MainDialogDismissListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}
