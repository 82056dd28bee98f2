package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import okhttp3.Response;

/** Stands in for Fast Android Networking's OkHttpResponseListener. */
public interface OkHttpResponseListener {
    void onError(ANError error);

    void onResponse(Response response);
}
