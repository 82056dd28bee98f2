package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import okhttp3.Response;

/** Stands in for Fast Android Networking's OkHttpResponseAndStringRequestListener. */
public interface OkHttpResponseAndStringRequestListener {
    void onError(ANError error);

    void onResponse(Response response, String body);
}
