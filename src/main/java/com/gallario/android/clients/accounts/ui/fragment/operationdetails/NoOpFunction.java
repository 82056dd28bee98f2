/*
 * Provides one shared two-argument Kotlin function that ignores its arguments and returns null,
 * for callers that require this callback but need no result.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import kotlin.jvm.functions.Function2;

/**
 * Function which does nothing.
 */
/* package */ final class NoOpFunction implements Function2 {
    public final static NoOpFunction INSTANCE = new NoOpFunction();

    private NoOpFunction() { }

    @Override
    public final Object invoke(Object a, Object b) {
        return null;
    }
}
