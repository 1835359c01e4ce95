/*
 * Click listener that closes the dialog it holds when its view is tapped.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.soldevex.starlive.activity.MainActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
