/*
 * Callable that opens ActivityDetailsNews from UpdatesActivity. It passes the news item's
 * position, URL, image, date and intro as intent extras, along with a fixed type of "Others".
 * call() returns null after starting the activity.
 */
package news.feed;

import android.content.Intent;

import com.soldevex.starlive.news.ActivityDetailsNews;
import com.soldevex.starlive.news.UpdatesActivity;

import java.util.concurrent.Callable;

public class OpenNewsDetailsTask implements Callable {
    public final UpdatesActivity activity;
    public final int position;
    public final String newsUrl;
    public final String image,date,intro;

    public OpenNewsDetailsTask(UpdatesActivity activity, int position,
                               String newsUrl, String image,String date,String intro) {
        this.activity = activity;
        this.position = position;
        this.newsUrl = newsUrl;
        this.image = image;
        this.date = date;
        this.intro = intro;
    }

    @Override
    public Object call() {
        // These extra keys must match the ones the receiving activity reads; a key spelled
        // differently there arrives as absent.
        Intent i = new Intent(activity, ActivityDetailsNews.class);
        i.putExtra("pos", position);
        i.putExtra("type", "Others");
        i.putExtra("news_url", newsUrl);
        i.putExtra("image", image);
        i.putExtra("date", date);
        i.putExtra("intro", intro);
        activity.startActivity(i);
        return null;
    }
}
