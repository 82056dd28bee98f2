/*
 * A singleton Kotlin two-argument function that ignores its arguments and returns null, passed to
 * ActionLinkRequest where no callback is needed.
 */
package com.gallario.android.clients.messages.ui;

import kotlin.jvm.functions.Function2;

public final class NoOpPairFunction implements Function2 {
    public static final NoOpPairFunction INSTANCE = new NoOpPairFunction();

    private NoOpPairFunction() {}

    @Override
    public final Object invoke(Object first, Object second) {
        return null;
    }
}
