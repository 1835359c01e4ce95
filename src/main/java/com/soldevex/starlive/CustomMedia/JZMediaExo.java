/*
 * Plugs ExoPlayer into the JiaoZi player as its media engine. The texture view's first surface is
 * kept in SAVED_SURFACE and triggers prepare. prepare builds a fresh ExoPlayer on that surface for
 * the data source's current URL and starts playback. Any later surface is swapped back to the
 * saved one instead. ExoPlayer's state, error and size changes are forwarded to the jzvd view, and
 * release frees the player and clears SAVED_SURFACE so the next surface prepares again.
 */
package com.soldevex.starlive.CustomMedia;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The player engine on ExoPlayer: once the view's surface is ready it hands the data source's URL
 * to ExoPlayer, prepares it and reports ExoPlayer's states to the player view.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    private ExoPlayer exoPlayer;
    private boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Any earlier player is released before a new one is built, so two never hold the surface
        // at once.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Reset so that the first READY state of this new player reports onPrepared once.
        prepared = false;
        exoPlayer = new ExoPlayer.Builder(jzvd.getContext()).build();
        exoPlayer.addListener(this);
        exoPlayer.setMediaItem(MediaItem.fromUri(jzvd.jzDataSource.getCurrentUrl().toString()));
        exoPlayer.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        exoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // READY comes again after each seek or rebuffer; the flag limits onPrepared to the first
        // one.
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (playbackState == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // ExoPlayer's error code goes as the first value, with 0 as the second.
        jzvd.onError(error.errorCode, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void start() {
        // start, pause, seekTo, setVolume and setSurface use exoPlayer with no null check, so they
        // need prepare to have run.
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        exoPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
            // As in JZMediaSystem, so that the next player's surface is prepared on afresh.
            SAVED_SURFACE = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return exoPlayer == null ? 0 : exoPlayer.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer takes one volume, so the two channels are averaged: 1.0 and 0.0 give 0.5.
        exoPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setSpeed(float speed) {
        if (exoPlayer != null) {
            // Before prepare the speed is dropped, not stored.
            exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            // Putting the saved texture back on the new view keeps the running player's picture
            // without preparing again.
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive after the view lets it go, so SAVED_SURFACE
        // stays usable for the next view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
