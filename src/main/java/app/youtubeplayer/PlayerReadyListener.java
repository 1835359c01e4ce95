/*
 * On the player's first ready event, marks the view's player as ready, hands the player to each
 * callback queued in s, empties s and unregisters itself.
 */
package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class PlayerReadyListener extends AbstractYouTubePlayerListener {

    public final LegacyYouTubePlayerView playerView;

    public PlayerReadyListener(LegacyYouTubePlayerView playerView) {
        super();
        this.playerView = playerView;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Set before the queue is drained, so the flag is already true while the callbacks run.
        playerView.setYouTubePlayerReady$core_release(true);

        // hand the ready player to every waiting callback
        for (YouTubePlayerCallback callback : playerView.s) callback.onYouTubePlayer(youTubePlayer);
        // Clearing afterwards means each queued callback runs once.
        playerView.s.clear();

        youTubePlayer.removeListener(this);
    }
}
