package com.soldevex.starlive.rest;

import bc.c_2;
import bc.e_2;
import bc.o_2;

import com.soldevex.starlive.model.user.LoginResponse;
import com.soldevex.starlive.model.user.RegistrationResponse;

import zb.b_2;

public interface User {

    @e_2
    @o_2("login.php")
    b_2<LoginResponse> getLoginResponse(
            @c_2("email") String email,
            @c_2("password") String password
    );

    @e_2
    @o_2("insert_user.php")
    b_2<RegistrationResponse> getRegistrationResponse(
            @c_2("fname") String fname,
            @c_2("lname") String lname,
            @c_2("email") String email,
            @c_2("password") String password
    );
}
