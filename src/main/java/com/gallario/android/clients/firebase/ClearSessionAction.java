/*
 * Stateless singleton Kotlin function that accepts any argument and returns null, given to the
 * push-token refresh request.
 */
package com.gallario.android.clients.firebase;

import kotlin.jvm.functions.Function1;

public final class ClearSessionAction implements Function1 {
    public static final ClearSessionAction INSTANCE = new ClearSessionAction();
    private ClearSessionAction() {}


    @Override
    public final Object invoke(Object result) {
        return null;
    }
}
