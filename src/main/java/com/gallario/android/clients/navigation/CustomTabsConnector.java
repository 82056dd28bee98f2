/*
 * Keeps one Custom Tabs service connection and the client it yields. bindCustomTabs binds through
 * a WeakCustomTabsCallback that calls onConnected, which stores and warms up the client.
 * unbindCustomTabs releases the connection and forgets the client, while onDisconnected only drops
 * the client.
 */
package com.gallario.android.clients.navigation;

import android.app.Activity;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class CustomTabsConnector implements CustomTabsListener {
    private CustomTabsServiceConnection connection;
    private CustomTabsClient customTabsService;

    @Override
    public void onDisconnected() {
        customTabsService=null;
    }

    @Override
    public void onConnected(CustomTabsClient client) {
        this.customTabsService=client;
        customTabsService.warmup(0);
    }

    public void bindCustomTabs(Activity activity) {
        // Skips binding when a client is already connected, or when getPackageName finds no Custom
        // Tabs provider and returns null.
        if (this.customTabsService != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection=new WeakCustomTabsCallback(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }
    public void unbindCustomTabs(Activity activity) {
        if (this.connection == null) {
            return;
        }
        activity.unbindService(connection);
        // Both are cleared so a later bindCustomTabs starts a fresh connection.
        this.customTabsService = null;
        connection=null;
    }

}
