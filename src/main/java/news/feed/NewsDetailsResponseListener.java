/*
 * Volley success callback for the news-details request. It loads the cover image with Glide, then
 * appends each "desc" in the "details" array to the activity's homeNewsList. It then hides
 * errorMatchText, shows homeDetailsScrollView and binds a new NewsDetailsAdapter over the list.
 * Every path, JSON errors included, ends in AdActivity.dismissDialog().
 */
package news.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdActivity;
import com.android.volley.Response;

import com.bumptech.glide.Glide;
import com.soldevex.starlive.news.ActivityDetailsNews;
import com.soldevex.starlive.news.HomeDetailsNewsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailsResponseListener implements Response.Listener {
    public final ActivityDetailsNews activity;
    /**
     * Image shown when the response's "big-image" value is an empty string.
     */
    public final String fallbackImageUrl;

    public NewsDetailsResponseListener(ActivityDetailsNews activity, String fallbackImageUrl) {
        this.activity = activity;
        this.fallbackImageUrl = fallbackImageUrl;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            // getString throws if "big-image" is absent, which skips both the image and the list
            // and goes straight to the catch.
            String imageUrl = json.getString("big-image");
            if (imageUrl.isEmpty()) {
                Glide.with(activity).load(fallbackImageUrl).into(activity.coverImage);
            } else {
                Glide.with(activity).load(imageUrl).into(activity.coverImage);
            }
            JSONArray array = json.getJSONArray("details");
            if (array != null) {
                // An empty array leaves the list and the views untouched and only dismisses the
                // dialog.
                if (array.length() > 0) {
                    for (int t = 0; t < array.length(); t++) {
                        activity.homeNewsList.add(new HomeDetailsNewsModel(array.getJSONObject(t).getString("desc")));
                    }

                    if (activity.homeNewsList.size() == 0) {
                        activity.errorMatchText.setVisibility(View.VISIBLE);
                        activity.homeDetailsScrollView.setVisibility(View.GONE);
                    } else {
                        activity.errorMatchText.setVisibility(View.GONE);
                        activity.homeDetailsScrollView.setVisibility(View.VISIBLE);
                    }

                    // A new adapter and a new LinearLayoutManager are set on each response; the
                    // adapter shares homeNewsList rather than copying it.
                    activity.homeAdapter = new NewsDetailsAdapter(activity.homeNewsList, activity);
                    activity.newsDataRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    activity.newsDataRecycler.setAdapter(activity.homeAdapter);
                    activity.homeAdapter.notifyDataSetChanged();
                    AdActivity.dismissDialog();
                } else AdActivity.dismissDialog();
            } else AdActivity.dismissDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            AdActivity.dismissDialog();
        }
    }
}
