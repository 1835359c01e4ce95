/*
 * Click listener that calls finish on MainActivity, closing that screen whenever the bound view is
 * clicked.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.activity.MainActivity;

public final class MainExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
