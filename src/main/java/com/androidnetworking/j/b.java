package com.androidnetworking.j;

/**
 * Carries one progress update to the listener and skips it when the listener is null.
 */
final class b implements Runnable {
    final com.androidnetworking.interfaces.AnalyticsListener b;
    final long e;
    final long g;
    final long h;
    final boolean i;

    b(com.androidnetworking.interfaces.AnalyticsListener listener, long currentBytes, long totalBytes, long elapsed,
        boolean done) {
        this.b = listener;
        this.e = currentBytes;
        this.g = totalBytes;
        this.h = elapsed;
        this.i = done;
    }

    @Override
    public void run() {
        if (b != null) {
            b.onReceived(e, g, h, i);
        }
    }
}
