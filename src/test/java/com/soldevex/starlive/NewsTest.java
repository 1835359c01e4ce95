/*
 * Drives the news screens under Robolectric against the local backend. The list is opened, its
 * rows are polled until bound, and each row's texts and Glide image model are checked before the
 * click is followed into ActivityDetailsNews. The HOME form of the details screen is opened
 * directly through home(), which passes a fallback image and a title in the intent. Alerts are
 * read from the latest dialog's shadow, and the offline case also checks that the news path never
 * reached the backend.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.soldevex.starlive.news.ActivityDetailsNews;
import com.soldevex.starlive.news.UpdatesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** News: the list and each article's details. */
public class NewsTest extends AppTestBase {

    /** The news list shows each item; a tap opens its details with the paragraphs; back closes both screens. */
    @Test
    public void newsListOpensArticle() {
        UpdatesActivity list = open(UpdatesActivity.class);
        // Rows exist only once the list's answer has been bound, so the test polls instead of
        // asserting at once.
        waitFor(() -> list.newsRecycler.getChildCount() == 3);
        // Index 2 is the third row; its texts come back in view order as title, description and a
        // shortened date.
        View row = list.newsRecycler.getChildAt(2);
        assertEquals(Arrays.asList("Coastal Premier Cup final moved to Harbor Stadium",
                "Organisers confirmed the final will be played under lights at Harbor Stadium.", "Sun, 13 Dec 2026 18:45"), texts(row));
        // The expected URL is built from base(), so the check holds whatever port the backend
        // took.
        assertEquals(base() + "img/news-final.jpg", glideModel(row.findViewById(R.id.newsTv)));
        row.performClick();
        // The cast fails unless the click started ActivityDetailsNews.
        ActivityDetailsNews details = (ActivityDetailsNews) follow(list);
        waitFor(() -> details.espnNewsRecycler.getChildCount() == 3);
        // The details screen shows the full date string with seconds and zone, unlike the list
        // row's shorter form.
        assertEquals(Arrays.asList("News Details", "Coastal Premier Cup final moved to Harbor Stadium", "Sun, 13 Dec 2026 18:45:00 +0000"),
                texts(details).subList(0, 3));
        // Index 1 is the second paragraph; trim() allows for whitespace left around the rendered
        // text.
        assertEquals("Tickets already sold remain valid for the new venue.", texts(details.espnNewsRecycler).get(1).trim());
        assertEquals(base() + "img/news-final.jpg", glideModel(details.espnCoverImage));
        details.onBackPressed();
        assertTrue(details.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    /** HOME details: the answer's big image, or the given one when the answer's is empty; title and paragraphs. */
    @Test
    public void homeDetailsShowBigImageOrGivenOne() {
        // home() puts "Headline" in the title extra, so the second text is that title, not the
        // article's.
        ActivityDetailsNews falcons = home("news/falcons-chase-down-target");
        waitFor(() -> falcons.newsDataRecycler.getChildCount() == 3);
        assertEquals(Arrays.asList("News Details", "Headline"), texts(falcons).subList(0, 2));
        assertEquals("Arjun Mehra anchored the chase with an unbeaten 84 off 56 balls, hitting seven fours and four sixes.",
                texts(falcons.newsDataRecycler).get(1).trim());
        // This answer carries its own big image, so it wins over the image passed in the intent.
        assertEquals(base() + "img/news-falcons-big.jpg", glideModel(falcons.coverImage));
        ActivityDetailsNews rangers = home("news/rangers-name-squad");
        waitFor(() -> rangers.newsDataRecycler.getChildCount() == 2);
        // This answer's big image is empty, so the image from the intent's newsImage extra is
        // shown.
        assertEquals("http://images.example/given.jpg", glideModel(rangers.coverImage));
        rangers.onBackPressed();
        assertTrue(rangers.isFinishing());
    }

    /** Offline or behind a proxy the news list shows its alert and asks nothing. */
    @Test
    public void offlineOrCaptureAlerts() {
        // A set proxy host is what makes the list raise the capture alert; the finally block
        // clears it so the offline check below starts clean.
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            open(UpdatesActivity.class);
            alert("Please!", "Stop Packet Capturing!");
        } finally {
            System.clearProperty("http.proxyHost");
        }
        offline();
        open(UpdatesActivity.class);
        alert("No Internet Connection!", "You need to have Mobile Data or wifi to use this application!");
        // Only the offline case is checked for never asking the backend.
        assertFalse(backend.requestedPaths().contains("/api/v1/cricket/all-news"));
    }

    private static void alert(String title, String message) {
        // Only the most recent dialog is read, so this must run right after the screen that raised
        // it.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(alert).getTitle());
        assertEquals(message, shadowOf(alert).getMessage());
    }

    private ActivityDetailsNews home(String url) {
        return open(ActivityDetailsNews.class, new Intent(context, ActivityDetailsNews.class).putExtra("type", "HOME")
                .putExtra("newsUrl", url).putExtra("newsImage", "http://images.example/given.jpg").putExtra("title", "Headline"));
    }

    private String base() {
        return "http://127.0.0.1:" + backend.port() + "/";
    }

    private static Object glideModel(View view) {
        // Glide keeps its request on the view under this tag; the reflected "model" field is
        // whatever was handed to load().
        return ReflectionHelpers.getField(((ImageView) view).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }
}
