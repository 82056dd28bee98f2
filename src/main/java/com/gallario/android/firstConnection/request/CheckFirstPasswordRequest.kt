/*
 * Describes a POST that sends PasswordCreationData as its body to the check-first-password
 * endpoint. The resourceId fills the {resourceId} placeholder and no query parameters are sent.
 * The featureId and the ApiResult<String> callback go to ApiRequestLegacy.
 */
package com.gallario.android.firstConnection.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.firstConnection.model.PasswordCreationData

class CheckFirstPasswordRequest (
    private val resourceId : String,
    private val passwordCreationData : PasswordCreationData,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getBody(): Any {
        return passwordCreationData
    }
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
        // getPathParams supplies only resourceId, with no entry for {userHash}.
        return "/_user_/_{userHash}_/customer/credentials/checkfirstpassword/{resourceId}"
    }
}
