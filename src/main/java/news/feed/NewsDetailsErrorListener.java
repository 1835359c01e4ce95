package news.feed;

import android.view.View;

import app.ads.AdActivity;
import app.network.JsonRequestHelper;
import app.network.NetworkError;

import com.soldevex.starlive.news.ActivityDetailsNews;

public class NewsDetailsErrorListener implements JsonRequestHelper.ErrorResponseListener {
    public final ActivityDetailsNews activity;

    public NewsDetailsErrorListener(ActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        // Shows the scroll view even though no content arrived.
        AdActivity.dismissDialog();
        activity.homeDetailsScrollView.setVisibility(View.VISIBLE);
    }
}
