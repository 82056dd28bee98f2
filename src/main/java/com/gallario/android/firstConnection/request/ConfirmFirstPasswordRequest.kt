/*
 * Describes a POST to the confirm-first-password endpoint, with resourceId as its only path
 * parameter and no query parameters. getBody is not overridden here, so the body is whatever
 * ApiRequestLegacy supplies by default.
 */
package com.gallario.android.firstConnection.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class ConfirmFirstPasswordRequest (
    private val resourceId : String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }
    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf(Pair("resourceId", resourceId))
    }
    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }
    override fun getUrl(): String {
        return "/_user_/_{userHash}_/customer/credentials/confirmfirstpassword/{resourceId}"
    }
}
