package com.gallario.android.clients.navigation.ui.fragment;

import k.b0.b.l_2;

/**
 * Callback that always returns null, so the push status request's result is not used.
 */
public final class ScreenshotFlagConsumer implements l_2 {

    public static final ScreenshotFlagConsumer INSTANCE = new ScreenshotFlagConsumer();

    private ScreenshotFlagConsumer() {}

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
