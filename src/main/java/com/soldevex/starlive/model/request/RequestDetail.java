/*
 * Holds one request record of four strings. Gson fills it from the JSON keys named on each field,
 * or the four-argument constructor does. It travels between Android components as a Parcelable.
 * writeToParcel writes the strings in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.soldevex.starlive.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestDetail  implements Parcelable {

    @SerializedName("request_id")
    private String requestId;
    @SerializedName("request_name")
    private String requestName;
    @SerializedName("request_url")
    private String requestUrl;
    @SerializedName("user_id")
    private String userId;

    public RequestDetail(String requestId, String requestName, String requestUrl, String userId) {
        this.requestId = requestId;
        this.requestName = requestName;
        this.requestUrl = requestUrl;
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestName() {
        return requestName;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is requestId, requestName, requestUrl, userId. The Parcel constructor reads by
        // position, so both lists must change together or the values shift into the wrong fields.
        dest.writeString(this.requestId);
        dest.writeString(this.requestName);
        dest.writeString(this.requestUrl);
        dest.writeString(this.userId);
    }

    public RequestDetail(Parcel in) {
        this.requestId = in.readString();
        this.requestName = in.readString();
        this.requestUrl = in.readString();
        this.userId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of the given size filled with nulls.
     */
    public static final Creator<RequestDetail> CREATOR = new Creator<RequestDetail>() {
        @Override
        public RequestDetail createFromParcel(Parcel source) {
            return new RequestDetail(source);
        }

        @Override
        public RequestDetail[] newArray(int size) {
            return new RequestDetail[size];
        }
    };

}
