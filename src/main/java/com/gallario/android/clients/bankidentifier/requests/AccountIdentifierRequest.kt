/*
 * Describes a GET request that fetches the identifier of one account, identified by accountKey.
 * The raw ApiResult<String> is delivered to the callback passed to ApiRequestLegacy.
 */
package com.gallario.android.clients.bankidentifier.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class AccountIdentifierRequest(private val accountKey: String, featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String {
        // Only {accountKey} is supplied here, through getPathParams. {userHash} is left to
        // ApiRequestLegacy.
        return "/_user_/_{userHash}_/bank/account/accountidentifierfromaccount/{accountKey}"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()

    }

    /**
     * The map key must match the placeholder name in getUrl exactly for substitution.
     */
    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf("accountKey" to accountKey)
    }

}
