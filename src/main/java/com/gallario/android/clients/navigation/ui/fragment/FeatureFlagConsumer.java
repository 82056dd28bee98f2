package com.gallario.android.clients.navigation.ui.fragment;

import k.b0.b.l_2;

/**
 * Callback that always returns null and ignores its argument.
 */
public final class FeatureFlagConsumer implements l_2 {

    public static final FeatureFlagConsumer INSTANCE = new FeatureFlagConsumer();

    private FeatureFlagConsumer() {}

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
