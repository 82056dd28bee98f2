package com.gallario.android.clients.core.model.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A receiver that registers itself with a context for the system broadcasts of a filter.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    public void register(Context context, IntentFilter filter) {
        context.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
