/*
 * A Runnable that blanks the duration text of a YouTubePlayerSeekBar when run; since it edits a
 * view, it belongs on the main thread.
 */
package app.youtubeplayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

public final class SeekBarDurationReset implements Runnable {
    public final YouTubePlayerSeekBar seekBar;

    public SeekBarDurationReset(YouTubePlayerSeekBar youTubePlayerSeekBar) {
        this.seekBar = youTubePlayerSeekBar;
    }

    @Override
    public final void run() {
        seekBar.getVideoDurationTextView().setText("");
    }
}
