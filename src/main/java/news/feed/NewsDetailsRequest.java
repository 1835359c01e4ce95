package news.feed;

import app.network.JsonRequestHelper;
import app.request.JsonPostRequest;

import com.soldevex.starlive.news.ActivityDetailsNews;

import org.json.JSONObject;

/**
 * POSTs the JSON body for the news details screen.
 */
public class NewsDetailsRequest extends JsonPostRequest {
    public NewsDetailsRequest(ActivityDetailsNews activity, int type, String url, JSONObject body,
                              JsonRequestHelper.JsonResponseListener listener, JsonRequestHelper.ErrorResponseListener errorListener) {
        super(type, url, body, listener,errorListener);
    }

    @Override
    public String getBodyContentType() {
        // Tells the server to parse the body as UTF-8 JSON.
        return "application/json; charset=utf-8";
    }
}
