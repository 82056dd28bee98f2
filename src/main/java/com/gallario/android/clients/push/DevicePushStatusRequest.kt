/*
 * Builds a PUT request that tells the server whether push is active for one device. The body
 * carries udid and active, and the request adds no query or path parameters.
 */
package com.gallario.android.clients.push

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

/**
 * Create a push update of the push status related to the given [udid].
 */
class DevicePushStatusRequest(
    private val udid: String,
    private val active: Boolean,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String = "/_user_/_{userHash}_/alert/usernotifications/devicepushstatus"

    override fun getHttpMethod(): ApiRequestLegacy.HttpMethod = ApiRequestLegacy.HttpMethod.PUT

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    /**
     * The map mixes a String and a Boolean, so the body is typed Any.
     */
    override fun getBody(): Any = hashMapOf("udid" to udid, "active" to active)

    override fun getPathParams(): HashMap<String, String> = hashMapOf()
}
