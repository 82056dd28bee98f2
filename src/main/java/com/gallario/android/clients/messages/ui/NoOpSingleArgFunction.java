/*
 * A singleton Kotlin one-argument function that ignores its argument and returns null, passed to
 * ActionLinkRequest where no callback is needed.
 */
package com.gallario.android.clients.messages.ui;

import kotlin.jvm.functions.Function1;

public final class NoOpSingleArgFunction implements Function1 {
    public static final NoOpSingleArgFunction INSTANCE = new NoOpSingleArgFunction();

    private NoOpSingleArgFunction() {}

    @Override
    public final Object invoke(Object argument) {
        return null;
    }
}
