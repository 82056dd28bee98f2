/*
 * Single-method callback interface; onComplete takes no arguments and returns nothing.
 */
package com.gallario.android.clients.messaging;

public interface MessageCallback {
    void onComplete();
}
