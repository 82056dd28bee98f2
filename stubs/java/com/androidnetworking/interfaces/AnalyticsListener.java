package com.androidnetworking.interfaces;

/** Stands in for Fast Android Networking's AnalyticsListener. */
public interface AnalyticsListener {
    void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache);
}
