/*
 * Describes a POST call that logs an SDK event for one resource. The {resourceId} placeholder in
 * the URL is filled from getPathParams. The ApiRequestLegacy base sends the call and reports the
 * result through updateDataState.
 */
package com.gallario.android.subscription.identitycheck.request

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.subscription.identitycheck.data.LogSdkEventRequestParameters

class LogSdkEventRequest(
        featureId: String,
        private val resourceId: String,
        private val parameters: LogSdkEventRequestParameters?,
        updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod() = HttpMethod.POST

    override fun getUrl() = "/_public_/subscription/welnolin/logsdkevent/{resourceId}"

    override fun getQueryParams() = HashMap<String, String>()

    override fun getPathParams() = hashMapOf("resourceId" to resourceId)

    /**
     * With no parameters, an empty map is sent as the body.
     */
    override fun getBody(): Any = parameters ?: HashMap<String, String>()
}
