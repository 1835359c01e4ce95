package com.soldevex.starlive.model.channel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Channel list of one category. The list stays null when the "ChannelDetail" key is absent.
 */
public class GetChannelResponse {

    @SerializedName("ChannelDetail")
    private List<ChannelDetail> channelDetail = null;
    @SerializedName("success")
    private Integer success;

    public List<ChannelDetail> getChannelDetail() {
        return channelDetail;
    }

    public Integer getSuccess() {
        return success;
    }
}
