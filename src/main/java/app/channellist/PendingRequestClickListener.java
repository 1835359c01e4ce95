/*
 * Tap handler for requests that have no URL yet; it only shows a short toast on the adapter's
 * activity and starts nothing.
 */
package app.channellist;

import android.view.View;
import android.widget.Toast;

public class PendingRequestClickListener implements View.OnClickListener {
    private final RequestAdapter adapter;

    public PendingRequestClickListener(RequestAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity, "Request is Pending.", Toast.LENGTH_SHORT).show();
    }
}
