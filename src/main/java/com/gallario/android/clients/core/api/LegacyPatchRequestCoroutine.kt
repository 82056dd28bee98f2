/*
 * Passes a legacy request's URL, path and query parameters and body to the shared client's
 * patchWithBody, with a callback and featureId taken from the request.
 */
package com.gallario.android.clients.core.api

class LegacyPatchRequestCoroutine(private val request: ApiRequestLegacy) {

    fun run() {
        UserAgentApiConfig.getClient().patchWithBody(
            request.getUrl(),
            request.getPathParams(),
            request.getQueryParams(),
            request.getBody(),
            ApiRequestLegacy.createCallback(request, request.featureId),
            request.featureId
        )
    }
}
