/*
 * Its only job is to dismiss on tap; the same instance can be set on any button of that dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it was built with.
 */
public class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
