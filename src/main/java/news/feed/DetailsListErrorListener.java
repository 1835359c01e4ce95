/*
 * Volley error callback for the details-list request: whatever the error, it calls
 * AdActivity.dismissDialog() and makes the activity's allNewsScrollView visible again.
 */
package news.feed;

import android.view.View;

import ads.AdActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.soldevex.starlive.news.ActivityDetailsNews;

public class DetailsListErrorListener implements Response.ErrorListener {
    public final ActivityDetailsNews activity;

    public DetailsListErrorListener(ActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AdActivity.dismissDialog();
        activity.allNewsScrollView.setVisibility(View.VISIBLE);
    }
}
