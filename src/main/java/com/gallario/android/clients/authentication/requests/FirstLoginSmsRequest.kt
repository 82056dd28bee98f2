/*
 * Describes a POST to the public first-login SMS endpoint, where the token fills the {resourceId}
 * placeholder through the path parameters. No body is overridden, and ApiRequestLegacy runs the
 * call and reports through updateDataState.
 */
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

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST

    override fun getUrl(): String = "/_public_/subscription/prospectbankaccountflash/firstloginsms/{resourceId}"

    override fun getPathParams(): HashMap<String, String> =
        hashMapOf(
            "resourceId" to token
        )

    override fun getQueryParams(): HashMap<String, String> = HashMap()
}
