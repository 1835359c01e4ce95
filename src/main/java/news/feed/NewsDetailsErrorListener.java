/*
 * Volley error callback for the news-details request: whatever the error, it calls
 * AdActivity.dismissDialog() and makes the activity's homeDetailsScrollView visible.
 */
package news.feed;

import android.view.View;

import ads.AdActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.soldevex.starlive.news.ActivityDetailsNews;

public class NewsDetailsErrorListener implements Response.ErrorListener {
    public final ActivityDetailsNews activity;

    public NewsDetailsErrorListener(ActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AdActivity.dismissDialog();
        activity.homeDetailsScrollView.setVisibility(View.VISIBLE);
    }
}
