package news.feed;

import app.ads.AdActivity;
import app.network.JsonRequestHelper;
import app.network.NetworkError;

import com.soldevex.starlive.news.UpdatesActivity;

public class UpdatesErrorListener implements JsonRequestHelper.ErrorResponseListener {

    /**
     * The activity argument is not kept.
     */
    public UpdatesErrorListener(UpdatesActivity updatesActivity) {

    }

    @Override
    public void onErrorResponse(NetworkError error) {
        error.printStackTrace();
        AdActivity.dismissDialog();
    }
}
