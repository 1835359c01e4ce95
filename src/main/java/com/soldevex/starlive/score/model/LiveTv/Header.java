package com.soldevex.starlive.score.model.LiveTv;

/**
 * One request header of a stream source.
 */
public class Header {
}
