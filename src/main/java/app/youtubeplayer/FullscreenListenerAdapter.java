/*
 * Lets the player's fullscreen enter and exit events drive the view: each event maps to one call
 * on m, with no state of its own.
 */
package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

/**
 * Forwards fullscreen events to the {@link YouTubePlayerView}'s {@code m}.
 */
public final class FullscreenListenerAdapter implements YouTubePlayerFullScreenListener {

    /**
     * The view whose m receives every forwarded call.
     */
    public final YouTubePlayerView playerView;

    public FullscreenListenerAdapter(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        playerView.m.enterFullscreen();
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        playerView.m.exitFullscreen();
    }
}
