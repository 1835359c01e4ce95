/*
 * Click listener that dismisses the one Dialog it was constructed with, whichever view it is
 * attached to.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.soldevex.starlive.activity.MainActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
