/*
 * Gson-mapped reply with a "message" text and an integer "success" flag; each stays null when the
 * JSON lacks its key, since both are reference types.
 */
package com.soldevex.starlive.model.request;

import com.google.gson.annotations.SerializedName;

public class AddRequestUrlResponse {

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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
