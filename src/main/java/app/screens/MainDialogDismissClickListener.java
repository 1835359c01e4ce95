/*
 * Dismisses whatever dialog MainActivity's dialog field holds when clicked. The field is read at
 * each click, not stored here.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.activity.MainActivity;

public class MainDialogDismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDialogDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }

}
