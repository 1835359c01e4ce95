/*
 * Volley success callback for the updates feed. It turns each "espn_news" entry into a NewsModel
 * appended to the activity's newsList, then sets the existing newsAdapter on newsRecycler and
 * refreshes it.
 */
package news.feed;

import ads.AdActivity;
import com.android.volley.Response;

import com.soldevex.starlive.news.NewsModel;
import com.soldevex.starlive.news.UpdatesActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatesResponseListener implements Response.Listener {
    public final UpdatesActivity activity;

    public UpdatesResponseListener(UpdatesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {

            JSONArray newsArray = json.getJSONArray("espn_news");
            for (int t = 0; t < newsArray.length(); t++) {
                JSONObject news = newsArray.getJSONObject(t);
                // Each entry needs all five string keys. A missing one throws, which leaves
                // earlier entries in newsList and skips the adapter refresh, while the catch still
                // dismisses the dialog.
                activity.newsList.add(new NewsModel(news.getString("title"), news.getString("description"), news.getString("image"), news.getString("guid"), news.getString("pubdate")));

            }
            activity.newsRecycler.setAdapter(activity.newsAdapter);
            activity.newsAdapter.notifyDataSetChanged();
            AdActivity.dismissDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            AdActivity.dismissDialog();
        }
    }
}
