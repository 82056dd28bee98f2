package com.gallario.android.clients.core.api

class PatchRequestCoroutine2(private val request: ApiRequestLegacy) {

    fun run() {
        // Sends the request as a PATCH with its body; the callback is built for the same featureId
        // that is passed alongside it.
        UserAgentApiConfig.getClient().patchWithBody(
            url = request.url,
            pathParams = request.pathParams,
            queryParams = request.queryParams,
            body = request.body,
            callback = request.createCallback(request.featureId),
            featureId = request.featureId
        )
    }
}
