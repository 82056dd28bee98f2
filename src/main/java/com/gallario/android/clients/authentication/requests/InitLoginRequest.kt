package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class InitLoginRequest(
    private val login: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String get() = "/_public_/session/auth/initlogin"

    override val pathParams: HashMap<String, String> get() = HashMap()

    override val queryParams: HashMap<String, String> get() = HashMap()

    /**
     * The login is sent as the body under "login"; a blank login is sent as it is, with no check
     * here.
     */
    override val body: Any get() = hashMapOf("login" to login)
}
