/*
 * Stateless singleton Kotlin one-argument function that hands the ApiState it receives to
 * OperationApi.postOperationResult and returns null; any other argument type makes the cast throw.
 */
package com.gallario.android.clients.operations;

import com.gallario.android.clients.core.api.ApiState;

import kotlin.jvm.functions.Function1;

public final class ResetCallback implements Function1 {
    public static final ResetCallback INSTANCE = new ResetCallback();

    private ResetCallback() {
    }

    @Override
    public final Object invoke(Object apiState) {
        OperationApi.postOperationResult((ApiState) apiState);
        return null;
    }
}
