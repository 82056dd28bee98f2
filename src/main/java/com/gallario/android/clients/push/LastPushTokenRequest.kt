package com.gallario.android.clients.push

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

/**
 * Create a push request allowing to retrieve the last push token
 * published to the server related to the given [udid].
 */
class LastPushTokenRequest(
    private val udid: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String = "/_user_/_{userHash}_/alert/usernotifications/lastpushtoken"

    override fun getHttpMethod(): ApiRequestLegacy.HttpMethod = ApiRequestLegacy.HttpMethod.POST

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    /**
     * The udid goes in a POST body, not the URL.
     */
    override fun getBody(): Any = hashMapOf("udid" to udid)

    override fun getPathParams(): HashMap<String, String> = hashMapOf()
}
