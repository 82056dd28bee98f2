package com.gallario.android.clients.core.api

class PostRequestCoroutine2(private val request: ApiRequestLegacy) {

    fun run() {
        // Same as the PATCH variant but sends a POST; the callback and the request share one
        // featureId.
        UserAgentApiConfig.getClient().postWithBody(
            url = request.url,
            pathParams = request.pathParams,
            queryParams = request.queryParams,
            body = request.body,
            callback = request.createCallback(request.featureId),
            featureId = request.featureId
        )
    }
}
