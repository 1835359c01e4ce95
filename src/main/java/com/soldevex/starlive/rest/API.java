/*
 * Builds Retrofit proxies for the REST interfaces. Every accessor calls builder, which makes a new
 * Retrofit with Gson conversion and main-thread callbacks. No client is cached, so each call
 * returns a separate proxy.
 */
package com.soldevex.starlive.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.converter.gson.GsonConverterFactory;

import request.RequestUrlApi;

import retrofit2.Retrofit;

public class API {

    /**
     * Reads the base URL property on every call, so a change to it affects only proxies built
     * afterwards.
     */
    private static <T> T builder(Class<T> cls) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is a setting whose default is the production API.
        builder.baseUrl(System.getProperty("starlive.api.url", "http://api.example/backend/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // Answers reach the callbacks on the main thread, as Retrofit hands them on Android.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder.build().create(cls);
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
