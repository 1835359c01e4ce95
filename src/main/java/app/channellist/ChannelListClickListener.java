/*
 * Handles a tap on a channel row. On a ListActivity host it runs the interstitial ad step, and the
 * callback then starts the YouTube player or the video player for the row's channel. The adapter
 * supplies the host activity, the channel list and a video id. The video player also gets the
 * whole channel list and an index that leaves out the ad rows in the list.
 */
package app.channellist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldevex.starlive.AGVideo.AGVideoActivity;
import com.soldevex.starlive.activity.ListActivity;
import com.soldevex.starlive.activity.YoutubePlayerActivity;
import com.soldevex.starlive.model.channel.ChannelDetail;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Opens a channel row after the interstitial ad closes. Nothing happens when the adapter's
 * activity is not a ListActivity.
 */
public class ChannelListClickListener implements View.OnClickListener {
    public final ChannelListAdapter adapter;
    public final String channelUrl;
    public final ChannelDetail channel;
    public final int position;
    /** This row's video id: the adapter's shared one as this row's bind left it. */
    public final String videoId;

    public ChannelListClickListener(ChannelListAdapter adapter, String channelUrl, ChannelDetail channel, int position) {
        this.adapter = adapter;
        this.channelUrl = channelUrl;
        this.channel = channel;
        this.position = position;
        // Copied now rather than read at tap time, because by the time of the tap a later bind may
        // have replaced the adapter's value.
        this.videoId = adapter.videoId;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity instanceof ListActivity) {
            ((ListActivity) adapter.activity).showInterstitialAd(adapter.activity, new Callable() {
                @Override
                public Object call() throws Exception {
                    // YouTube links open in the YouTube player, everything else in the video player
                    if (!channelUrl.isEmpty()
                            && channelUrl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
                        // matches() needs the whole URL to fit: an optional scheme and www, a
                        // youtube or youtu.be host, then a slash and a non-empty path.
                        Intent intent = new Intent(adapter.activity, YoutubePlayerActivity.class);
                        intent.putExtra("name", channel.getChannelName());
                        // The YouTube player gets this video id and the name, not channelUrl
                        // itself.
                        intent.putExtra("v_id", videoId);
                        adapter.activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(adapter.activity, AGVideoActivity.class);
                        // selected_position is worked out as follows: position 7 gives 7 - 7/3 =
                        // 5, position 4 gives 4 - 1 = 3, and positions 0 to 3 pass through
                        // unchanged.
                        Bundle bundle = new Bundle();
                        bundle.putString("img", channel.getChannelImage());
                        bundle.putString("name", channel.getChannelName());
                        // list position without the ad rows
                        bundle.putInt("selected_position", position > 3 ? position - position / 3 : position);
                        // The raw cast needs channels to be an ArrayList at run time, or it
                        // throws.
                        bundle.putParcelableArrayList("mylist", (ArrayList) adapter.channels);
                        intent.putExtras(bundle);
                        adapter.activity.startActivity(intent);
                    }
                    return null;
                }
            });
        }
    }

}
