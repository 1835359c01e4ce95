/*
 * Reacts to tab changes on the requested-video player screen. Selecting a tab restyles it and
 * builds a JZDataSource from the RequestDetail at the same index. It then shows that entry's name,
 * sets up and starts the player with JZMediaExo, and passes the position to isNext. Unselecting
 * only restyles. Tab positions must match indexes into activity.requestDetails, or get throws.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.soldevex.starlive.AGVideo.AGVideoRequestedActivity;
import com.soldevex.starlive.CustomMedia.JZMediaExo;
import com.soldevex.starlive.model.request.RequestDetail;

import cn.jzvd.JZDataSource;

/**
 * Follows the player screen's tabs: the selected tab is restyled and its entry plays, and the next
 * button is updated.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final AGVideoRequestedActivity activity;

    public TabSelectionListener(AGVideoRequestedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        AGVideoRequestedActivity.updateTabState(activity, tab, true);
        RequestDetail entry = activity.requestDetails.get(tab.getPosition());
        activity.currentRequest = new JZDataSource(entry.getRequestUrl(), entry.getRequestName());
        activity.titleView.setText(entry.getRequestName());
        activity.player.setUp(activity.currentRequest, 0, JZMediaExo.class);
        activity.player.startVideo();
        activity.isNext(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        AGVideoRequestedActivity.updateTabState(activity, tab, false);
    }

    /**
     * Reselecting the current tab does nothing, so the playing entry is not restarted.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
