package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class RefreshSessionRequest(
    private val userScoped: Boolean,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String
        get() = if (userScoped) "/_user_/_{userHash}_/session/auth/refresh" else "/_public_/session/auth/refresh"

    override val pathParams: HashMap<String, String> get() = hashMapOf()

    override val queryParams: HashMap<String, String> get() = hashMapOf()
}
