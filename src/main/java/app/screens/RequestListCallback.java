/*
 * Retrofit callback that fills the request list screen from a request response. It reaches the
 * RecyclerView and the empty-state text through static fields on RequestListActivity, while the
 * list, adapter and layout manager are instance fields of the activity it holds. A success
 * response with a non-empty list shows the list through a new adapter; any other response hides
 * the list and shows the response text. Non-success responses and failed calls are logged under
 * the "list" tag.
 */
package app.screens;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.channellist.RequestAdapter;

import com.soldevex.starlive.activity.RequestListActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.request.RequestURLResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestListCallback implements Callback<RequestURLResponse> {

    public final RequestListActivity activity;

    public RequestListCallback(RequestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RequestURLResponse> call, Response<RequestURLResponse> response) {
        RequestURLResponse requestResponse = response.body();
        try {
            // Any success value other than 1, or no body (an error status), is logged and shown as
            // the empty state.
            if (requestResponse != null && requestResponse.getSuccess() == 1) {
                if (requestResponse.getRequestDetail() != null) {
                    Common.dismissDialog();
                    // Visibility is reset to show the list before the list is checked, so an
                    // earlier empty state goes away when data returns; the empty branch below
                    // switches it back.
                    RequestListActivity.requestRecyclerView.setVisibility(View.VISIBLE);
                    RequestListActivity.responseText.setVisibility(View.GONE);
                    // Assigned before the size check, so an empty result still replaces the
                    // previous list on the activity.
                    activity.requestList = requestResponse.getRequestDetail();
                    if (activity.requestList != null && activity.requestList.size() > 0) {
                        activity.adapter = new RequestAdapter(activity, activity.requestList);
                        // This layout manager takes the activity itself as its context.
                        activity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                        RequestListActivity.requestRecyclerView.setLayoutManager(activity.layoutManager);
                        RequestListActivity.requestRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        RequestListActivity.requestRecyclerView.setAdapter(activity.adapter);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        Common.dismissDialog();
                        RequestListActivity.requestRecyclerView.setVisibility(View.GONE);
                        RequestListActivity.responseText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A success flag with no request detail is handled the same way as an empty
                    // list.
                    RequestListActivity.requestRecyclerView.setVisibility(View.GONE);
                    RequestListActivity.responseText.setVisibility(View.VISIBLE);
                    Common.dismissDialog();
                }
            } else {
                // Logs the HTTP status when there is no body, else the server's success value; for
                // example a 500 with no body logs "onResponse: 500", and a body with success 0
                // logs "onResponse: 0".
                Log.e("list", "onResponse: " + (requestResponse == null ? response.code() : requestResponse.getSuccess()));
                RequestListActivity.requestRecyclerView.setVisibility(View.GONE);
                RequestListActivity.responseText.setVisibility(View.VISIBLE);

                Common.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<RequestURLResponse> call, Throwable error) {

        // A failed call closes the dialog and logs the error text; the list and the response text
        // keep their current visibility.
        Common.dismissDialog();
        Log.e("list", "onResponse: " + error.getMessage());
    }
}
