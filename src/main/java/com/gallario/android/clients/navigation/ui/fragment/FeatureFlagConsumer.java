/*
 * Singleton Function1 whose invoke ignores its argument and returns null; SettingsFragment passes
 * it to DevicePushStatusRequest when push is turned off.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import kotlin.jvm.functions.Function1;

public final class FeatureFlagConsumer implements Function1 {

    public static final FeatureFlagConsumer INSTANCE = new FeatureFlagConsumer();

    private FeatureFlagConsumer() {}

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
