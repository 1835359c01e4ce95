/*
 * Only a holder for the listener interface; the callback gets the tapped entry and its index in
 * the list.
 */
package com.soldevex.starlive.AGVideo.popup;

import com.soldevex.starlive.AGVideo.AGEpsodeEntity;

/**
 * The episode picker's contract: the screen is told which entry was tapped.
 */
public class VideoEpisodePopup {

    public interface EpisodeClickListener {
        void onEpisodeClickListener(AGEpsodeEntity episodeEntity, int position);
    }
}
