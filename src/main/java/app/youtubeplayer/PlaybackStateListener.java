/*
 * Watches player state changes and pauses playback that starts while both the view's t flag and
 * l.playbackAllowed are false.
 */
package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Pauses the player when it starts playing while the {@link LegacyYouTubePlayerView} does not allow playback.
 */
public final class PlaybackStateListener extends AbstractYouTubePlayerListener {

    public final LegacyYouTubePlayerView playerView;

    public PlaybackStateListener(LegacyYouTubePlayerView playerView) {
        super();
        this.playerView = playerView;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
        // Only PLAYING is checked; other states pass untouched, and the listener never removes
        // itself, so the check repeats on every new play.
        if (state == PlayerState.PLAYING)
            if (!playerView.t && !playerView.l.playbackAllowed) youTubePlayer.pause();
    }
}
