package com.soldevex.starlive.model.channel;

import com.soldevex.starlive.model.seachChannel.SearchChannelResponse;

/**
 * Channel list of one category: the same reply as a channel search.
 */
public class GetChannelResponse extends SearchChannelResponse {
}
