/*
 * Runs after the interstitial to open ReportActvity with the uploader, channel name and channel
 * id. These are the values ChannelMenuItemListener stored on the view holder just before the ad.
 */
package app.channellist;

import android.content.Intent;

import com.soldevex.starlive.activity.ReportActvity;

import java.util.concurrent.Callable;

public class ReportCallable implements Callable {
    private final ChannelAdapter.ChannelViewHolder viewHolder;

    public ReportCallable(ChannelAdapter.ChannelViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public Object call() throws Exception {
        Intent intent = new Intent(viewHolder.adapter.activity, ReportActvity.class);
        intent.putExtra("uploadUser", viewHolder.uploaderName);
        intent.putExtra("channelName", viewHolder.channelName);
        intent.putExtra("chId", viewHolder.channelId);
        viewHolder.adapter.activity.startActivity(intent);
        return null;
    }
}
