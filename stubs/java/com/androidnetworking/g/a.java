package com.androidnetworking.g;

/** Stands in for Fast Android Networking's progress listener. */
public interface a {
    void a(long bytesDownloaded, long totalBytes, long elapsed, boolean done);
}
