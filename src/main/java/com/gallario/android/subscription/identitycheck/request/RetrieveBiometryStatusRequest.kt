/*
 * Describes a POST call that asks for the biometry status of one resource, with no query params
 * and {resourceId} filled from getPathParams. Results reach updateDataState through
 * ApiRequestLegacy.
 */
package com.gallario.android.subscription.identitycheck.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class RetrieveBiometryStatusRequest(
        featureId: String,
        private val resourceId: String,
        updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod() = HttpMethod.POST

    override fun getUrl() = "/_public_/subscription/welnolin/retrievebiometrystatus/{resourceId}"

    override fun getQueryParams() = HashMap<String, String>()

    override fun getPathParams() = hashMapOf("resourceId" to resourceId)
}
