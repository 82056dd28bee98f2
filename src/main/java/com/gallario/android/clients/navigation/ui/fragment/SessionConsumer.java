/*
 * Singleton Function1 whose invoke ignores its argument and returns null; SettingsFragment passes
 * it to DevicePushStatusRequest in onPushPermissionResult.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import kotlin.jvm.functions.Function1;

public final class SessionConsumer implements Function1 {

    public static final SessionConsumer INSTANCE = new SessionConsumer();

    private SessionConsumer() {}

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
