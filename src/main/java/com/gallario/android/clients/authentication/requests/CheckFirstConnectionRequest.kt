/*
 * Describes a POST to the public first-connection status endpoint with the login in the body and
 * no path or query parameters. ApiRequestLegacy performs the call and hands the result to
 * updateDataState.
 */
package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class CheckFirstConnectionRequest(
    private val login: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST

    override fun getUrl(): String = "/_public_/session/auth/checkfirstconnectionstatus"

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = HashMap()

    override fun getBody(): Any = hashMapOf("login" to login)
}
