/*
 * A zero-argument Kotlin function object bound to one LegacyYouTubePlayerView, reading its q flag,
 * stored action r and resumer o on every call. When q is false it only runs r; otherwise it may
 * restart the resumer's saved video in the view's WebView player and then clears the saved error.
 */
package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.PlaybackResumer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

/**
 * Runs the view's stored action, or, once {@code q} is set, resumes playback that an HTML5 player error interrupted.
 */
public final class InitPlayerAction extends Lambda<Unit> implements Function0<Unit> {

    public final LegacyYouTubePlayerView playerView;

    @Override
    public Unit invoke() {
        if (!playerView.q) {
            playerView.r.invoke();
        } else {
            PlaybackResumer resumer = playerView.o;
            WebViewYouTubePlayer youTubePlayer = playerView.getYouTubePlayer$core_release();

            String videoId = resumer.videoId;

            // e.g. playing with canLoad false cues the video at currentSecond; when not playing it
            // is always cued; any other error, or a null id, restarts nothing.
            if (videoId != null && resumer.isPlaying && resumer.error == PlayerError.HTML_5_PLAYER)
                if (resumer.canLoad)
                    youTubePlayer.loadVideo(videoId, resumer.currentSecond);
                else
                    youTubePlayer.cueVideo(videoId, resumer.currentSecond);
            else if (videoId != null && !resumer.isPlaying && resumer.error == PlayerError.HTML_5_PLAYER)
                youTubePlayer.cueVideo(videoId, resumer.currentSecond);

            // Cleared on every q path, so a second call cannot act on the same error again.
            resumer.error = null;
        }

        return Unit.INSTANCE;
    }

    public InitPlayerAction(LegacyYouTubePlayerView playerView) {
        // Arity 0 matches Function0.
        super(0);
        this.playerView = playerView;
    }
}
