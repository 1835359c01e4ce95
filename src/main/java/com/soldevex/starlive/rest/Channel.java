/*
 * Declares form-encoded POST calls for listing, searching and reporting channels. Each annotated
 * parameter is sent as one form field under the key shown, and Gson parses the reply into the
 * matching response type.
 */
package com.soldevex.starlive.rest;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.soldevex.starlive.model.channel.GetChannelResponse;
import com.soldevex.starlive.model.channel.ReportChannelResponse;
import com.soldevex.starlive.model.seachChannel.SearchChannelResponse;

import retrofit2.Call;

public interface Channel {
    /**
     * Listing needs both a category id and a location, and both are sent as strings.
     */
    @FormUrlEncoded
    @POST("get_channels.php")
    Call<GetChannelResponse> getChannelResponse(
            @Field("cat_id") String categoryId,
            @Field("loc") String location
    );

    @FormUrlEncoded
    @POST("get_searchchannels.php")
    Call<SearchChannelResponse>searchChannelData(@Field("channel_name") String channelName);

    /**
     * A report carries the channel's name and id together with the reporting user's id.
     */
    @FormUrlEncoded
    @POST("insert_report.php")
    Call<ReportChannelResponse>reportChannel(@Field("channel_name") String channelName,
                                                  @Field("id") String userId,
                                                  @Field("channel_id") String channelId);
}
