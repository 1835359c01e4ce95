/*
 * Tap handler for a channel row. If the host activity is an AdActivity, it shows the interstitial
 * and hands over a ChannelPlayCallable with the channel and its bound position. Otherwise the tap
 * does nothing.
 */
package app.channellist;

import android.view.View;

import com.soldevex.starlive.model.channel.ChannelDetail;

import ads.AdActivity;

public final class ChannelClickListener implements View.OnClickListener {
    private final ChannelAdapter adapter;
    private final ChannelDetail channel;
    /**
     * Index into filteredChannels at bind time, later sent to the player as the starting index.
     */
    private final int position;

    public ChannelClickListener(ChannelAdapter adapter, ChannelDetail channel, int position) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.activity instanceof AdActivity) {
            ((AdActivity)this.adapter.activity).showInterstitialAd(this.adapter.activity, new ChannelPlayCallable(this.adapter, this.channel, this.position));
        }
    }
}
