package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class TagCommanderSettingsRequest(
    private val queryJson: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String get() = "/_user_/_{userHash}_/tracking/tagcommander/settings"

    override val pathParams: HashMap<String, String> get() = HashMap()

    /**
     * The JSON string is sent as the app_privacy query parameter, not as a request body.
     */
    override val queryParams: HashMap<String, String> get() = hashMapOf("app_privacy" to queryJson)
}
