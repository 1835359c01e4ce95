/*
 * Holds only the playing flag, read through isPlay and written directly on the public field.
 */
package com.soldevex.starlive.AGVideo;

/**
 * One entry of the episode list; isPlay marks the one playing.
 */
public class AGEpsodeEntity {

    public boolean play;

    public boolean isPlay() {
        return play;
    }
}
