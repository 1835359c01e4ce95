/*
 * Declares the form-encoded login and registration POST calls. Each sends its parameters as named
 * form fields, and Gson parses the reply.
 */
package com.soldevex.starlive.rest;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.soldevex.starlive.model.user.LoginResponse;
import com.soldevex.starlive.model.user.RegistrationResponse;

import retrofit2.Call;

public interface User {

    @FormUrlEncoded
    @POST("login.php")
    Call<LoginResponse> getLoginResponse(
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Registration sends first and last name under fname and lname, alongside the same email and
     * password fields that login uses.
     */
    @FormUrlEncoded
    @POST("insert_user.php")
    Call<RegistrationResponse> getRegistrationResponse(
            @Field("fname") String fname,
            @Field("lname") String lname,
            @Field("email") String email,
            @Field("password") String password
    );
}
