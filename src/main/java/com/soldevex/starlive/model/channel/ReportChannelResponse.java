package com.soldevex.starlive.model.channel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a channel report.
 */
public class ReportChannelResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private Integer success;

    public String getMessage() {
        return message;
    }

    public Integer getSuccess() {
        return success;
    }
}
