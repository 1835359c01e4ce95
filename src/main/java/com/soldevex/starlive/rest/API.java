package com.soldevex.starlive.rest;

import ac.a_2;

import request.RequestUrlApi;

import zb.w_2;

public class API {

    private static <T> T builder(Class<T> cls) {
        w_2.b_2 builder = new w_2.b_2();
        builder.a("http://api.example/backend/");
        a_2 converterFactory = a_2.c();
        builder.c.add(converterFactory);
        return builder.b().b(cls);
    }

    public static User user() {
        return builder(User.class);
    }

    public static Cetegory category() {
        return builder(Cetegory.class);
    }

    public static Channel channel() {
        return builder(Channel.class);
    }

    public static RequestUrlApi requestURL() {
        return builder(RequestUrlApi.class);
    }
}
