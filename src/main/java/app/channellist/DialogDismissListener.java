/*
 * Closes whichever dialog the adapter holds when the button is tapped. ChannelMenuItemListener
 * sets that dialog before attaching this listener.
 */
package app.channellist;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    private final ChannelAdapter adapter;

    public DialogDismissListener(ChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
