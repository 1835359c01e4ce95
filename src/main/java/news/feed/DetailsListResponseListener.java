/*
 * Volley success callback for the details-list request. It reads the "details" array and appends
 * one HomeDetailsNewsModel per entry's "desc" string to the activity's espnNewsList. It then shows
 * either the empty-state text or the scroll view, and binds a fresh NewsDetailsAdapter over that
 * list.
 */
package news.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdActivity;
import com.android.volley.Response;

import com.soldevex.starlive.news.ActivityDetailsNews;
import com.soldevex.starlive.news.HomeDetailsNewsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsListResponseListener implements Response.Listener {
    public final ActivityDetailsNews activity;

    public DetailsListResponseListener(ActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            // A missing "details" key or a non-array value throws JSONException, so the catch runs
            // and no adapter is bound.
            JSONArray array = json.getJSONArray("details");


            for (int t = 0; t < array.length(); t++) {
                activity.espnNewsList.add(new HomeDetailsNewsModel(array.getJSONObject(t).getString("desc")));
            }

            // The list is appended to, not replaced, so this check also counts entries left from
            // earlier calls.
            if (activity.espnNewsList.size() == 0) {
                activity.errorMatchText.setVisibility(View.VISIBLE);
                activity.allNewsScrollView.setVisibility(View.GONE);
            } else {
                activity.errorMatchText.setVisibility(View.GONE);
                activity.allNewsScrollView.setVisibility(View.VISIBLE);
            }

            activity.espnAdapter = new NewsDetailsAdapter(activity.espnNewsList, activity);
            activity.espnNewsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            activity.espnNewsRecycler.setAdapter(activity.espnAdapter);
            activity.espnAdapter.notifyDataSetChanged();
            AdActivity.dismissDialog();

        } catch (JSONException e) {
            e.printStackTrace();
            AdActivity.dismissDialog();
        }

    }
}
