package com.gallario.android.clients.messages.ui;

import k.b0.b.p_2;

/**
 * Two-argument callback that ignores both inputs and returns null, used where no response handling
 * is needed.
 */
public final class NoOpPairFunction implements p_2 {
    public static final NoOpPairFunction INSTANCE = new NoOpPairFunction();

    private NoOpPairFunction() {}

    @Override
    public final Object invoke(Object first, Object second) {
        return null;
    }
}
