/*
 * Forwards Custom Tabs connect and disconnect events to a listener held only weakly, so the
 * service connection does not keep the listener reachable. Once the listener has been garbage
 * collected, events are dropped.
 */
package com.gallario.android.clients.navigation;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class WeakCustomTabsCallback extends CustomTabsServiceConnection {
    private WeakReference<CustomTabsListener> listener;

    public WeakCustomTabsCallback(CustomTabsListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        CustomTabsListener listener = this.listener.get();
        // Null once the listener has been collected, in which case the event is ignored.
        if (listener != null) {
            listener.onConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        CustomTabsListener listener = this.listener.get();
        if (listener != null) {
            listener.onDisconnected();
        }
    }
}
