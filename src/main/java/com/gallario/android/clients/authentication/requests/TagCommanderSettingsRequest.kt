/*
 * Describes a POST to the user-scoped TagCommander settings endpoint. The queryJson string travels
 * as the app_privacy query parameter rather than in a body.
 */
package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class TagCommanderSettingsRequest(
    private val queryJson: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override fun getHttpMethod(): HttpMethod = HttpMethod.POST

    override fun getUrl(): String = "/_user_/_{userHash}_/tracking/tagcommander/settings"

    override fun getPathParams(): HashMap<String, String> = HashMap()

    override fun getQueryParams(): HashMap<String, String> = hashMapOf("app_privacy" to queryJson)
}
