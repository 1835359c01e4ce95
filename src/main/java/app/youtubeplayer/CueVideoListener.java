/*
 * Starts a given video once the player reports ready, then unregisters itself, so it acts on the
 * first ready event only.
 */
package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Once the player is ready, loads or cues a videoId.
 */
public final class CueVideoListener extends AbstractYouTubePlayerListener {

    public final YouTubePlayerView playerView;
    public final String videoId;
    public final boolean autoPlay;


    public CueVideoListener(YouTubePlayerView playerView, String videoId, boolean autoPlay) {
        super();
        this.playerView = playerView;
        this.videoId = videoId;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        if (videoId != null) {
            // Loads (plays) only when autoPlay is set and l's getCanPlay$core_release() is true;
            // otherwise the video is only cued, in both cases from second 0.
            boolean canPlay = playerView.l.getCanPlay$core_release() && autoPlay;
            if (canPlay)
                youTubePlayer.loadVideo(videoId, 0);
            else
                youTubePlayer.cueVideo(videoId, 0);
        }
        // Removed even when videoId is null, in which case nothing is loaded.
        youTubePlayer.removeListener(this);
    }
}
