/*
 * Describes a GET request for the accounts summary of the current user. No query or path
 * parameters are set, and the ApiResult<String> goes to the callback given to ApiRequestLegacy.
 */
package com.gallario.android.clients.bankidentifier.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class AccountsSummaryRequest(featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String {
        // Contains only the {userHash} placeholder, which this class leaves unfilled.
        return "/_user_/_{userHash}_/bank/accounts/summary"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()
    }

    override fun getPathParams(): HashMap<String, String> {
        return HashMap()
    }
}
