package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class FirstLoginSmsRequest(
    private val token: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {

    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String get() = "/_public_/subscription/prospectbankaccountflash/firstloginsms/{resourceId}"

    /**
     * The token fills the {resourceId} placeholder in the URL.
     */
    override val pathParams: HashMap<String, String>
        get() = hashMapOf(
            "resourceId" to token
        )

    override val queryParams: HashMap<String, String> get() = HashMap()
}
