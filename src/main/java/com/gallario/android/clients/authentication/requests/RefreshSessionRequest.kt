/*
 * Describes a POST that refreshes the session. userScoped picks the endpoint: true targets the
 * {userHash} path and false the public one, for example false gives
 * /_public_/session/auth/refresh.
 */
package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class RefreshSessionRequest(
    private val userScoped: Boolean,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST

    override fun getUrl(): String =
        if (userScoped) "/_user_/_{userHash}_/session/auth/refresh" else "/_public_/session/auth/refresh"

    override fun getPathParams(): HashMap<String, String> = hashMapOf()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()
}
