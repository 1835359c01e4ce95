/*
 * Handles the register button of the channel list's report dialog. On an AdActivity host it runs
 * the interstitial step. The callback then opens registration with a channel name and a null id,
 * and closes the adapter's reportDialog.
 */
package app.channellist;

import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.activity.RegistrationActivity;

import java.util.concurrent.Callable;

import ads.AdActivity;

/**
 * Opens RegistrationActivity after the interstitial ad. Nothing happens unless the activity is an
 * AdActivity.
 */
public class ChannelListRegisterClickListener implements View.OnClickListener {
    public final ChannelListAdapter adapter;

    public ChannelListRegisterClickListener(ChannelListAdapter channelListAdapter) {
        this.adapter = channelListAdapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity instanceof AdActivity) {
            ((AdActivity) adapter.activity).showInterstitialAd(adapter.activity, new Callable() {
                @Override
                public Object call() throws Exception {
                    Intent intent = new Intent(adapter.activity, RegistrationActivity.class);
                    // selectedChannelName is overwritten by every channel row bind, so it holds
                    // the last bound row's name.
                    intent.putExtra("name", adapter.selectedChannelName);
                    // The id extra is put in with a null value, so the key is present in the
                    // intent but carries nothing.
                    intent.putExtra("id", (String) null);
                    adapter.activity.startActivity(intent);
                    // The dialog is dismissed only inside the ad callback, after the new activity
                    // is started.
                    adapter.reportDialog.dismiss();
                    return null;
                }
            });
        }
    }
}
