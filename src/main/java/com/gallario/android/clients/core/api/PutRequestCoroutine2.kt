package com.gallario.android.clients.core.api

class PutRequestCoroutine2(private val request: ApiRequestLegacy) {

    fun run() {
        // Same as the PATCH variant but sends a PUT; the callback and the request share one
        // featureId.
        UserAgentApiConfig.getClient().putWithBody(
            url = request.url,
            pathParams = request.pathParams,
            queryParams = request.queryParams,
            body = request.body,
            callback = request.createCallback(request.featureId),
            featureId = request.featureId
        )
    }
}
