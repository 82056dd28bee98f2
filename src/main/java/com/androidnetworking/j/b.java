package com.androidnetworking.j;

/**
 * Carries one progress update to the listener and skips it when the listener is null.
 */
final class b implements Runnable {
    final com.androidnetworking.g.a b;
    final long e;
    final long g;
    final long h;
    final boolean i;

    b(com.androidnetworking.g.a listener, long currentBytes, long totalBytes, long elapsed,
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
            b.a(e, g, h, i);
        }
    }
}
