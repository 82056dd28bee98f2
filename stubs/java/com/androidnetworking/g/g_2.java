package com.androidnetworking.g;

import com.androidnetworking.error.ANError;
import okhttp3.Response;

/** Stands in for Fast Android Networking's OkHttpResponseAndStringRequestListener. */
public interface g_2 {
    void a(ANError error);

    void b(Response response, String body);
}
