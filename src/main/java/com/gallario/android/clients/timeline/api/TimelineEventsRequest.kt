/*
 * Describes a GET for one page of timeline events, with the page number and a fixed responseFormat
 * sent as query parameters. Path parameters are empty, and featureId and updateDataState pass
 * unchanged to ApiRequestLegacy.
 */
package com.gallario.android.clients.timeline.api

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiRequestLegacy.HttpMethod
import com.gallario.android.clients.core.api.ApiResult

class TimelineEventsRequest(
    private val page: Long,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) :
    ApiRequestLegacy(
        featureId,
        updateDataState
    ) {

    override fun getUrl(): String {
        return "/_user_/_{userHash}_/customer/timeline/events"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getPathParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getQueryParams(): HashMap<String, String> {
        // The Long page is turned into text, so page 3 yields page=3 alongside responseFormat=1.
        return hashMapOf(
            Pair("page", "$page"),
            Pair("responseFormat", "1")
        )
    }

}
