/*
 * Volley error callback for the updates feed: it prints the error's stack trace and calls
 * AdActivity.dismissDialog(); the constructor keeps nothing from its argument.
 */
package news.feed;

import ads.AdActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.soldevex.starlive.news.UpdatesActivity;

public class UpdatesErrorListener implements Response.ErrorListener {

    public UpdatesErrorListener(UpdatesActivity updatesActivity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        AdActivity.dismissDialog();
    }
}
