/*
 * Gson-mapped search reply: a list of ChannelDetail entries read from the "ChannelDetail" key and
 * an integer "success" flag. Absent keys leave the list null rather than empty and the flag null
 * rather than zero.
 */
package com.soldevex.starlive.model.seachChannel;

import com.google.gson.annotations.SerializedName;
import com.soldevex.starlive.model.channel.ChannelDetail;

import java.util.List;

public class SearchChannelResponse {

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

    public void setChannelDetail(List<ChannelDetail> channelDetailList) {
        this.channelDetail = channelDetailList;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
