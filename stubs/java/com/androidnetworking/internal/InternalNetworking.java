package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

/** Stands in for Fast Android Networking's InternalNetworking: the client requests use unless they bring one. */
public class InternalNetworking {
    public static OkHttpClient sHttpClient;

    public static void setClient(OkHttpClient okHttpClient) {
        sHttpClient = okHttpClient;
    }
}
