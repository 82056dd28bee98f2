package com.androidnetworking.h;

import okhttp3.OkHttpClient;

/** Stands in for Fast Android Networking's InternalNetworking: the client requests use unless they bring one. */
public class e {
    public static OkHttpClient a_7;
}
