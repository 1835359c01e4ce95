package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import listeners.FullscreenListener;

/**
 * Forwards fullscreen events to the {@link YouTubePlayerView}'s {@code m}.
 */
public final class FullscreenListenerAdapter implements FullscreenListener {

    public final YouTubePlayerView playerView;

    /**
     * Keeps no state. Each event passes straight through to m.
     */
    public FullscreenListenerAdapter(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onEnterFullscreen() {
        playerView.m.enterFullscreen();
    }

    @Override
    public void onExitFullscreen() {
        playerView.m.exitFullscreen();
    }
}
