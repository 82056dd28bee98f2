package com.gallario.android.clients.messages.ui;

import k.b0.b.l_2;

/**
 * Single-argument callback that ignores its input and returns null, used where no result handling
 * is needed.
 */
public final class NoOpSingleArgFunction implements l_2 {
    public static final NoOpSingleArgFunction INSTANCE = new NoOpSingleArgFunction();

    private NoOpSingleArgFunction() {}

    @Override
    public final Object invoke(Object argument) {
        return null;
    }
}
