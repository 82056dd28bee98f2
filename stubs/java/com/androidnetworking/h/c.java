package com.androidnetworking.h;

/** Stands in for Fast Android Networking's ANRequestQueue: OkHttp's own dispatcher queues the requests here. */
public class c {
    public static void c() {
    }
}
