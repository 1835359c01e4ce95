/*
 * Handles the register button of a ChannelAdapter's dialog. On an AdActivity host it runs the
 * interstitial step, and the callback opens RegistrationActivity and then closes the adapter's
 * dialog.
 */
package app.channellist;

import android.content.Intent;
import android.view.View;

import com.soldevex.starlive.activity.RegistrationActivity;

import java.util.concurrent.Callable;

import ads.AdActivity;

/**
 * Leads from the login dialog to registration. It does so after the interstitial flow and only in
 * an AdActivity.
 */
public class RegisterClickListener implements View.OnClickListener {
    private final ChannelAdapter adapter;

    public RegisterClickListener(ChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // In any other host the dialog stays open.
        if (adapter.activity instanceof AdActivity) {

            ((AdActivity)adapter.activity).showInterstitialAd(adapter.activity, new Callable() {
                @Override
                public Object call() throws Exception {
                    Intent intent = new Intent(adapter.activity, RegistrationActivity.class);
                    // Both extras are null here, unlike ChannelListRegisterClickListener, which
                    // passes the last bound channel's name.
                    intent.putExtra("name", (String) null);
                    intent.putExtra("id", (String) null);
                    adapter.activity.startActivity(intent);
                    // The dialog is dismissed only after the activity has started.
                    adapter.dialog.dismiss();
                    return null;
                }
            });
        }
    }
}
