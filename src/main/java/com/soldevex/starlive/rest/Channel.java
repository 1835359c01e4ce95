package com.soldevex.starlive.rest;

import bc.c_2;
import bc.e_2;
import bc.o_2;

import com.soldevex.starlive.model.channel.GetChannelResponse;
import com.soldevex.starlive.model.channel.ReportChannelResponse;
import com.soldevex.starlive.model.seachChannel.SearchChannelResponse;

import zb.b_2;

public interface Channel {
    @e_2
    @o_2("get_channels.php")
    b_2<GetChannelResponse> getChannelResponse(
            @c_2("cat_id") String fname,
            @c_2("loc") String email
    );

    @e_2
    @o_2("get_searchchannels.php")
    b_2<SearchChannelResponse>searchChannelData(@c_2("channel_name") String searchdata);

    @e_2
    @o_2("insert_report.php")
    b_2<ReportChannelResponse>reportChannel(@c_2("channel_name") String searchdata,
                                                  @c_2("id") String g_id,
                                                  @c_2("channel_id") String c_id);
}
