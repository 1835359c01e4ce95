/*
 * Converts the channel list into the form the parent screen reads, then hands control to it.
 */
package com.soldevex.starlive.AGVideo;

import android.os.Bundle;

import com.soldevex.starlive.model.channel.ChannelDetail;
import com.soldevex.starlive.model.request.RequestDetail;

import java.util.ArrayList;

/**
 * The channel player: the requested-video player fed with the "mylist" channels, each handed on
 * as an entry with the channel's id, name and URL.
 */
public class AGVideoActivity extends AGVideoRequestedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry "mylist"; if it is missing, the loop below gets null.
        ArrayList<ChannelDetail> channels = getIntent().getParcelableArrayListExtra("mylist");
        ArrayList<RequestDetail> entries = new ArrayList<>();
        for (ChannelDetail channel : channels) {
            entries.add(new RequestDetail(channel.getChannelId(), channel.getChannelName(), channel.getChannelUrl(), ""));
        }
        getIntent().putParcelableArrayListExtra("mylist", entries);
        // This runs after the rewrite, so the parent's onCreate sees RequestDetail entries under
        // "mylist".
        super.onCreate(savedInstanceState);
    }
}
