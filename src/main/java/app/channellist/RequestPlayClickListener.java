/*
 * Tap handler for a playable request. When the host is an AdActivity, it shows the interstitial
 * and then opens AGVideoRequestedActivity. It passes the request name, an empty image, the static
 * playableRequests list, and this row's index in that list.
 */
package app.channellist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldevex.starlive.AGVideo.AGVideoRequestedActivity;
import com.soldevex.starlive.model.request.RequestDetail;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ads.AdActivity;

public class RequestPlayClickListener implements View.OnClickListener {
    private final RequestAdapter adapter;
    private final RequestDetail request;
    /**
     * Index within playableRequests, computed at bind time by RequestAdapter.
     */
    private final int position;

    public RequestPlayClickListener(RequestAdapter adapter, RequestDetail request, int position) {
        this.adapter = adapter;
        this.request = request;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity instanceof AdActivity) {

            ((AdActivity)adapter.activity).showInterstitialAd(adapter.activity, new Callable() {
                @Override
                public Object call() throws Exception {
                    final Intent intent = new Intent(adapter.activity, AGVideoRequestedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("img", "");
                    bundle.putString("name", request.getRequestName());
                    // This is the row's position within the playable requests passed as "mylist".
                    bundle.putInt("selected_position", position);
                    // The static list is read when the callback runs, so it is the one built by
                    // the most recent bind.
                    bundle.putParcelableArrayList("mylist", (ArrayList) adapter.playableRequests);
                    intent.putExtras(bundle);
                    adapter.activity.startActivity(intent);
                    return null;
                }
            });
        }
    }
}
