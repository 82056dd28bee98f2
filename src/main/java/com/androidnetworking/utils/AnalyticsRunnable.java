package com.androidnetworking.utils;

/**
 * Carries one analytics report to the listener and skips it when the listener is null.
 */
final class AnalyticsRunnable implements Runnable {
    final com.androidnetworking.interfaces.AnalyticsListener analyticsListener;
    final long timeTakenInMillis;
    final long bytesSent;
    final long bytesReceived;
    final boolean isFromCache;

    AnalyticsRunnable(com.androidnetworking.interfaces.AnalyticsListener analyticsListener, long timeTakenInMillis, long bytesSent, long bytesReceived,
        boolean isFromCache) {
        this.analyticsListener = analyticsListener;
        this.timeTakenInMillis = timeTakenInMillis;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.isFromCache = isFromCache;
    }

    @Override
    public void run() {
        if (analyticsListener != null) {
            analyticsListener.onReceived(timeTakenInMillis, bytesSent, bytesReceived, isFromCache);
        }
    }
}
