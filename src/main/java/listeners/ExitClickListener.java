/*
 * finish closes only the activity passed in; the app itself exits only if that was its last
 * activity.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the app from the exit dialog by finishing the activity it was built with.
 */
public class ExitClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
