/*
 * Describes a GET request for one account's identifier files. ApiRequestLegacy receives the
 * feature id and the callback that gets the raw ApiResult<String>.
 */
package com.gallario.android.clients.bankidentifier.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class AccountIdentifierFilesRequest(private val accountKey: String, featureId: String, updateDataState: (ApiResult<String>) -> Unit) :
    ApiRequestLegacy(featureId, updateDataState) {

    override fun getUrl(): String {
        // {accountKey} is filled from getPathParams. {userHash} is not in that map, so nothing in
        // this class supplies it.
        return "/_user_/_{userHash}_/bank/accountidentifier/files/{accountKey}"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.GET
    }

    /**
     * Returns an empty map each time, so no query string is added.
     */
    override fun getQueryParams(): HashMap<String, String> {
        return HashMap()

    }

    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf("accountKey" to accountKey)
    }

}
