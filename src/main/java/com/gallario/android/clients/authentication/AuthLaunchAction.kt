package com.gallario.android.clients.authentication

import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.base.JsonPayload

/** The push token refresh sent after login needs no answer: the server keeps the new token. */
object AuthLaunchAction : (ApiState<JsonPayload>) -> Unit {
    override fun invoke(state: ApiState<JsonPayload>) = Unit
}
