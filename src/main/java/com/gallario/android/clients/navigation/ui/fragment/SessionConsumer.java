package com.gallario.android.clients.navigation.ui.fragment;

import k.b0.b.l_2;

/**
 * Callback that ignores its argument and always returns null.
 */
public final class SessionConsumer implements l_2 {

    public static final SessionConsumer INSTANCE = new SessionConsumer();

    private SessionConsumer() {}

    @Override
    public final Object invoke(Object p1) {
        return null;
    }
}
