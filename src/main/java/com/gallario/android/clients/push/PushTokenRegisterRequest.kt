/*
 * Registers the device push token with a POST, sending the DeviceRegistration object itself as the
 * body. The outcome reaches updateDataState as an ApiResult of String, and the request adds no
 * query or path parameters.
 */
package com.gallario.android.clients.push

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.notifications.data.DeviceRegistration

/**
 * Create a push registration request allowing to inform the server
 * of the local device push token.
 */
class PushTokenRegisterRequest (
    private val pushToken: DeviceRegistration,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String =
        "/_user_/_{userHash}_/alert/usernotifications/registerpushtoken"

    override fun getHttpMethod(): ApiRequestLegacy.HttpMethod = ApiRequestLegacy.HttpMethod.POST

    override fun getQueryParams(): HashMap<String, String> = hashMapOf()

    override fun getBody(): Any = pushToken

    override fun getPathParams(): HashMap<String, String> = hashMapOf()
}
