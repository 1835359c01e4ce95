/*
 * Gson fills the six fields from their JSON keys. writeToParcel and the Parcel constructor carry
 * the same fields across intents in one fixed order.
 */
package com.soldevex.starlive.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One channel. Gson fills it from JSON, and the players receive lists of it as Parcelables.
 */
public class ChannelDetail implements Parcelable {

    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("channel_url")
    private String channelUrl;
    @SerializedName("channel_image")
    private String channelImage;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;

    /**
     * Reads in exactly the order writeToParcel writes: id, name, URL, image, fname, lname.
     * Changing one side without the other shifts every later field.
     */
    public ChannelDetail(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelUrl = in.readString();
        channelImage = in.readString();
        fname = in.readString();
        lname = in.readString();
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the fields are plain strings with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelUrl);
        dest.writeString(channelImage);
        dest.writeString(fname);
        dest.writeString(lname);
    }

    /**
     * Parcel readers such as getParcelableArrayListExtra use this static CREATOR to rebuild each
     * entry; its name must stay CREATOR.
     */
    public static final Creator<ChannelDetail> CREATOR = new Creator<ChannelDetail>() {
        @Override
        public ChannelDetail createFromParcel(Parcel source) {
            return new ChannelDetail(source);
        }

        @Override
        public ChannelDetail[] newArray(int size) {
            // Makes an empty array of the right size for the platform to fill when reading a list
            // of channels.
            return new ChannelDetail[size];
        }
    };
}
