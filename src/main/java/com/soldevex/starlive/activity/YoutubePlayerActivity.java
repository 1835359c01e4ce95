/*
 * Plays one YouTube video whose id comes from the v_id extra, with the name extra as the action
 * bar title. The player view is registered as a lifecycle observer so that it follows this
 * activity's lifecycle. The video is loaded only after the player reports onReady.
 */
package com.soldevex.starlive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.soldevex.starlive.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        Intent intent =getIntent();
        String name = intent.getStringExtra("name");
        String videoId= intent.getStringExtra("v_id");

        // Logs the received id at error level; a null id here means the v_id extra was missing.
        Log.e("vID", "onCreate: "+videoId );

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        ActionBar supportActionBar = getSupportActionBar();
        // An action bar may not exist, so the title and up arrow are set only when one is present.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(name);
        }

        YouTubePlayerView youtubePlayerView = findViewById(R.id.youtube_player_view);

        // As an observer, the player view receives this activity's lifecycle events without manual
        // forwarding.
        getLifecycle().addObserver(youtubePlayerView);
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {

                // The player object is available only inside this callback, so loading cannot
                // happen earlier; 0 is the start time in seconds.
                youTubePlayer.loadVideo(videoId, 0);
            }
        };

        youtubePlayerView.addYouTubePlayerListener(listener);

    }

}
