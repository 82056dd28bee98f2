/*
 * Describes a POST to the timeline ackall endpoint with no path or query parameters. The featureId
 * and updateDataState callback are handed unchanged to ApiRequestLegacy.
 */
package com.gallario.android.clients.timeline.api

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiRequestLegacy.HttpMethod
import com.gallario.android.clients.core.api.ApiResult

class TimelineAckAllRequest(
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) :
    ApiRequestLegacy(
        featureId,
        updateDataState
    ) {

    override fun getUrl(): String {
        // The URL keeps its {userHash} segment as written, and this class supplies no path values
        // for it.
        return "/_user_/_{userHash}_/customer/timeline/ackall"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getPathParams(): HashMap<String, String> {
    return HashMap()
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }
}
