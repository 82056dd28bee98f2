/*
 * Deprecated contract with a single no-argument onComplete method.
 */
package com.gallario.android.clients.session.callback;

@Deprecated
public interface Callback {

    void onComplete();
}
