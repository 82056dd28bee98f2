/*
 * Describes a POST to the user-scoped prepare-first-password endpoint. The constructor's uuid is
 * sent in the body under the key "udid", with no path or query parameters.
 */
package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class PrepareFirstPasswordRequest(
    private val uuid: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST

    override fun getUrl(): String = "/_user_/_{userHash}_/customer/credentials/preparefirstpassword"

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = HashMap()

    override fun getBody(): Any = hashMapOf("udid" to uuid)
}
