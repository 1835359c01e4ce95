/*
 * Gson-mapped reply with a list of RequestDetail records under the "RequestDetail" key and an
 * integer "success" flag. The list stays null, not empty, when the key is absent, so check it
 * before iterating.
 */
package com.soldevex.starlive.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestURLResponse {

    @SerializedName("RequestDetail")
    private List<RequestDetail> requestDetail = null;
    @SerializedName("success")
    private Integer success;


    public List<RequestDetail> getRequestDetail() {
        return requestDetail;
    }

    public void setRequestDetail(List<RequestDetail> requestDetail) {
        this.requestDetail = requestDetail;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
