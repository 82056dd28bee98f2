/*
 * Singleton Function1 whose invoke ignores its argument and returns null; SettingsFragment passes
 * it to DevicePushStatusRequest in onActivityResult.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import kotlin.jvm.functions.Function1;

public final class ScreenshotFlagConsumer implements Function1 {

    public static final ScreenshotFlagConsumer INSTANCE = new ScreenshotFlagConsumer();

    private ScreenshotFlagConsumer() {}

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
