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
        JSONObject response1 = (JSONObject) response;
        try {

            // Each entry must have all five fields or parsing stops with a JSONException. Earlier
            // entries then stay in newsList but the adapter is not reattached.
            JSONArray array1 = response1.getJSONArray("espn_news");
            for (int t = 0; t < array1.length(); t++) {
                JSONObject array = array1.getJSONObject(t);
                // Arguments go in the order title, description, image, guid, pubdate. newsList is
                // appended to, never cleared.
                activity.newsList.add(new NewsModel(array.getString("title"), array.getString("description"), array.getString("image"), array.getString("guid"), array.getString("pubdate")));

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
