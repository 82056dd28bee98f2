/*
 * A shared ApiState callback that ignores every state, for requests needing no handling.
 */
package com.gallario.android.clients.sponsorship.ui

import com.gallario.android.clients.core.api.ApiState

/**
 * No operation lambda.
 */
internal class ChangeStateNoOpLambda : Function1<ApiState<*>, Unit> {

    override fun invoke(p1: ApiState<*>) {
    }

    companion object {
        val Instance = ChangeStateNoOpLambda()
    }
}
