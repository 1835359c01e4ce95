/*
 * Gson target for the login reply. success is boxed, so a missing key gives null rather than 0,
 * and each string field is null when its key is absent.
 */
package com.soldevex.starlive.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Login result with the user's details.
 */
public class LoginResponse {

    @SerializedName("success")
    private Integer success;
    @SerializedName("id")
    private String id;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;
    @SerializedName("email")
    private String email;

    public Integer getSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }
}
