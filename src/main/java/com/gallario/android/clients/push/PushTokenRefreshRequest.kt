/*
 * POSTs the device push token holder to the refresh endpoint and hands back the response JSON
 * unchanged. Unlike the other push requests here, it builds its client from UnloggedApiRequest.
 * The holder object itself is the body, with no query or body parameters.
 */
package com.gallario.android.clients.push

import app.api.ApiClient
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.api.UnloggedApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.notifications.data.PushTokenHolder

/**
 * Create a push refresh request allowing to inform the server
 * of the local device push token or update.
 */
class PushTokenRefreshRequest(
    private val pushTokenRefresh: PushTokenHolder,
    featureId: String,
    updateDataState: (ApiState<JsonPayload>) -> Unit
) : ApiRequestWithDefaultRequester<JsonPayload>(featureId, updateDataState) {
    override fun createClient(): ApiClient = UnloggedApiRequest.getClient()

    /**
     * The payload is force-unwrapped, so a response with no JSON body throws here instead of
     * reaching the caller as null.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: okhttp3.Response?): JsonPayload =
        jsonResult!!

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST

    override fun getEndpoint(): String =
        "/_user_/_{userHash}_/alert/usernotifications/refreshpushtoken"

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    override fun getBody(): Any = pushTokenRefresh

    override fun getBodyParams(): HashMap<String, String> = hashMapOf()
}
