package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import listeners.AbstractPlayerListener;
import listeners.PlayerCallback;
import player.YouTubePlayer;

public final class PlayerReadyListener extends AbstractPlayerListener {

    public final LegacyYouTubePlayerView playerView;

    public PlayerReadyListener(LegacyYouTubePlayerView playerView) {
        super();
        this.playerView = playerView;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Marks the player ready and runs the callbacks queued in s.
        playerView.setYouTubePlayerReady$core_release(true);

        // hand the ready player to every waiting callback
        for (PlayerCallback callback : playerView.s) callback.onPlayerAvailable(youTubePlayer);
        // Clearing s makes each queued callback run only once.
        playerView.s.clear();

        // Removing this listener means a later ready event does nothing here.
        youTubePlayer.removeListener(this);
    }
}
