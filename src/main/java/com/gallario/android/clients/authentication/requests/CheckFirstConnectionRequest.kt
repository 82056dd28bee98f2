package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class CheckFirstConnectionRequest(
    private val login: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String get() = "/_public_/session/auth/checkfirstconnectionstatus"

    override val pathParams: HashMap<String, String> get() = HashMap()

    override val queryParams: HashMap<String, String> get() = HashMap()

    /**
     * The login is sent in the POST body under the "login" key; the URL and query stay fixed.
     */
    override val body: Any get() = hashMapOf("login" to login)
}
