/*
 * Retrofit callback that shows channel search results on the search screen. A success response
 * with at least one channel gets a new ChannelAdapter in a vertical list, which is made visible
 * while the result text is hidden. The list views are static fields on SearchActivity, and the
 * channel list, adapter and layout manager are instance fields of the activity it holds. A failed
 * call closes the dialog and toasts the error message.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.channellist.ChannelAdapter;

import com.soldevex.starlive.activity.SearchActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.seachChannel.SearchChannelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCallback implements Callback<SearchChannelResponse> {

    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SearchChannelResponse> call, Response<SearchChannelResponse> response) {
        SearchChannelResponse searchResponse = response.body();
        try {
            // A success value other than 1, no body (an error status), a null channel list and an
            // empty list all end the same way: the dialog closes, the list is hidden and the result
            // text is shown.
            if (searchResponse != null && searchResponse.getSuccess() == 1) {
                // The dialog is closed as soon as success is confirmed, before any view work that
                // could throw.
                Common.dismissDialog();
                if (searchResponse.getChannelDetail() != null) {
                    // Assigned before the size check, so an empty result replaces the previous
                    // search's channels on the activity.
                    activity.channelList = searchResponse.getChannelDetail();
                    if (activity.channelList != null && activity.channelList.size() > 0) {
                        // A new adapter is made for each search, so the list shows only this
                        // response's channels.
                        activity.searchAdapter = new ChannelAdapter(activity, activity.channelList);

                        // The layout manager is rebuilt and attached again on each successful
                        // search.
                        activity.layoutManager = new LinearLayoutManager(activity.context, LinearLayoutManager.VERTICAL, false);
                        SearchActivity.searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        SearchActivity.searchRecyclerView.setLayoutManager(activity.layoutManager);
                        SearchActivity.searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        SearchActivity.searchRecyclerView.setAdapter(activity.searchAdapter);
                        // A previous search without matches hid the list and showed the result text.
                        SearchActivity.searchRecyclerView.setVisibility(View.VISIBLE);
                        SearchActivity.searchResultText.setVisibility(View.GONE);
                    } else {
                        Common.dismissDialog();
                        SearchActivity.searchRecyclerView.setVisibility(View.GONE);
                        SearchActivity.searchResultText.setVisibility(View.VISIBLE);
                    }
                } else {
                    Common.dismissDialog();
                    SearchActivity.searchRecyclerView.setVisibility(View.GONE);
                    SearchActivity.searchResultText.setVisibility(View.VISIBLE);
                }
            } else {
                Common.dismissDialog();
                SearchActivity.searchRecyclerView.setVisibility(View.GONE);
                SearchActivity.searchResultText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<SearchChannelResponse> call, Throwable t) {
        Common.dismissDialog();
        // The empty-string prefix means a throwable with no message still gives the toast a
        // String, which then reads "null".
        Toast.makeText(activity.context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
