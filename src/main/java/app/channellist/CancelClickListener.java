/*
 * Closes the adapter's report dialog on click; adapter.reportDialog must already have been created
 * by the report menu.
 */
package app.channellist;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final ChannelListAdapter adapter;

    public CancelClickListener(ChannelListAdapter channelListAdapter) {
        this.adapter = channelListAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.reportDialog.dismiss();
    }
}
