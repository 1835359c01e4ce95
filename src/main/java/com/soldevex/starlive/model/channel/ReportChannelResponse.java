package com.soldevex.starlive.model.channel;

import com.soldevex.starlive.model.request.AddRequestUrlResponse;

/**
 * Reply to a channel report: the same success and message as the reply to a URL request.
 */
public class ReportChannelResponse extends AddRequestUrlResponse {
}
