/*
 * Callbacks a Custom Tabs connection uses to report the service client connecting and
 * disconnecting.
 */
package com.gallario.android.clients.navigation;

import androidx.browser.customtabs.CustomTabsClient;

public interface CustomTabsListener {
    void onDisconnected();

    void onConnected(CustomTabsClient client);
}
