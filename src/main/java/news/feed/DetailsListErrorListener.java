package news.feed;

import android.view.View;

import app.ads.AdActivity;
import app.network.JsonRequestHelper;
import app.network.NetworkError;

import com.soldevex.starlive.news.ActivityDetailsNews;

public class DetailsListErrorListener implements JsonRequestHelper.ErrorResponseListener {
    public final ActivityDetailsNews activity;

    public DetailsListErrorListener(ActivityDetailsNews activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(NetworkError error) {
        // Reveals the list view even when the request failed.
        AdActivity.dismissDialog();
        activity.allNewsScrollView.setVisibility(View.VISIBLE);
    }
}
