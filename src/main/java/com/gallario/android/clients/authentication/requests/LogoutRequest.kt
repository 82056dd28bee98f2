package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class LogoutRequest(featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(
        featureId,
        updateDataState
    ) {

    /**
     * The {userHash} placeholder is left in the URL with no entry in pathParams, so the base
     * request must fill it in.
     */
    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String get() = "/_user_/_{userHash}_/session/auth/logout"

    override val pathParams: HashMap<String, String> get() = HashMap()

    override val queryParams: HashMap<String, String> get() = HashMap()
}
