/*
 * Describes a GET to the timeline unreadcount endpoint with empty path and query parameters,
 * handing featureId and updateDataState unchanged to ApiRequestLegacy.
 */
package com.gallario.android.clients.timeline.api

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiRequestLegacy.HttpMethod
import com.gallario.android.clients.core.api.ApiResult

class TimelineUnreadCountRequest(featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(featureId, updateDataState) {
    override fun getUrl(): String {
        // As with the other timeline requests, the {userHash} segment is returned as written.
        return "/_user_/_{userHash}_/customer/timeline/unreadcount"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getPathParams(): HashMap<String, String> {
return HashMap()
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }

}
