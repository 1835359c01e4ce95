/*
 * Click listener that dismisses MainActivity's dialog field as it stands at click time, not a
 * dialog captured at construction.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.activity.MainActivity;

public final class MainDialogCloseListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDialogCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }

}
