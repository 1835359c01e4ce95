/*
 * Runs after the interstitial to open AGVideoActivity for one channel. It passes the channel's
 * image and name, the whole current filteredChannels list, and the tapped position as the starting
 * index.
 */
package app.channellist;

import android.content.Intent;
import android.os.Bundle;

import com.soldevex.starlive.AGVideo.AGVideoActivity;
import com.soldevex.starlive.model.channel.ChannelDetail;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ChannelPlayCallable implements Callable {
    private final ChannelAdapter adapter;
    private final ChannelDetail channel;
    private final int position;

    public ChannelPlayCallable(ChannelAdapter adapter, ChannelDetail channel, int position) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public Object call() throws Exception {
        Intent intent = new Intent(this.adapter.activity, AGVideoActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("img", this.channel.getChannelImage());
        bundle.putString("name", this.channel.getChannelName());
        bundle.putInt("selected_position", this.position);
        // filteredChannels is read when call runs, not when the row was bound.
        // putParcelableArrayList needs the list to be an ArrayList of Parcelable items.
        bundle.putParcelableArrayList("mylist", (ArrayList) this.adapter.filteredChannels);

        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);

        return null;
    }
}
