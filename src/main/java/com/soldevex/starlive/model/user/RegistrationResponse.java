/*
 * Gson-mapped registration reply with a "message" text and an integer "success" flag; both stay
 * null when the server leaves the key out.
 */
package com.soldevex.starlive.model.user;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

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
