package com.androidnetworking.internal;

/** Stands in for Fast Android Networking's ANRequestQueue: OkHttp's own dispatcher queues the requests here. */
public class ANRequestQueue {
    public static void initialize() {
    }
}
