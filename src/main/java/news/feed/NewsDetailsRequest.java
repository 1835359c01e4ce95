/*
 * Volley JSON object request for the news details. The activity argument is not forwarded, every
 * other argument goes to JsonObjectRequest, and the body is declared as UTF-8 JSON.
 */
package news.feed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.soldevex.starlive.news.ActivityDetailsNews;

import org.json.JSONObject;

public class NewsDetailsRequest extends JsonObjectRequest {
    public NewsDetailsRequest(ActivityDetailsNews activity, int type, String url, JSONObject body,
                              Response.Listener listener, Response.ErrorListener errorListener) {
        super(type, url, body, listener,errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
