/*
 * Retrofit callback that fills ListActivity's channel list from the GetChannelResponse. A body
 * with success equal to 1 and a non-empty channel list replaces the activity's list, adapter and
 * layout manager and binds them to its RecyclerView. Any other outcome, including a transport
 * failure, hides the RecyclerView and shows the empty view. Each branch of both methods calls
 * Common.dismissDialog.
 */
package app.screens;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.channellist.ChannelListAdapter;

import com.soldevex.starlive.activity.ListActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.channel.GetChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelListCallback implements Callback<GetChannelResponse> {

    public final ListActivity activity;

    public ChannelListCallback(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetChannelResponse> call, Response<GetChannelResponse> response) {
        // The body is null on an error status, which shows the empty view like a failed load.
        GetChannelResponse resource = response.body();
        try {
            // A success value other than 1 takes the same empty-view branch as a missing body.
            if (resource != null && resource.getSuccess() == 1) {
                Common.dismissDialog();
                if (resource.getChannelDetail() != null) {
                    Common.dismissDialog();
                    // The list object from the response is stored on the activity, and the adapter
                    // below is built from that same field.
                    activity.channelList = resource.getChannelDetail();
                    if (activity.channelList != null && activity.channelList.size() > 0) {

                        // Each successful load builds a new adapter and a vertical, non-reversed
                        // LinearLayoutManager, replacing whatever the RecyclerView held.
                        activity.adapter = new ChannelListAdapter(activity, activity.channelList);
                        activity.layoutManager = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();

                    } else {
                        // A null or empty channel list is treated like a failed load: the list is
                        // hidden and the empty view shown.
                        Common.dismissDialog();
                        activity.recyclerView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                    Common.dismissDialog();
                }
            } else {
                activity.recyclerView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
                Common.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetChannelResponse> call, Throwable t) {
        Common.dismissDialog();
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

}
