/*
 * Describes a GET request for account widget data. The base class receives the feature id and the
 * state callback. Each response payload becomes an AccountWidgetInfos.
 */
package com.gallario.android.clients.widgets.account

import com.gallario.android.clients.core.api.ApiRequestWithRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.widgets.accountbalance.AccountWidgetInfos

import okhttp3.Response

class AccountRequest(
        featureId: String,
        private val accountNumber: String,
        updateDataState: (dataState: ApiState<AccountWidgetInfos>) -> Unit) :
        ApiRequestWithRequester<AccountWidgetInfos>(featureId, updateDataState) {

    override fun parseResponse(jsonPayload: JsonPayload?, response: Response?): AccountWidgetInfos {
        // The !! throws a NullPointerException if no payload is supplied.
        return AccountWidgetInfos(jsonPayload!!)
    }

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.GET

    /**
     * The path holds {userHash} and {accountNumber} placeholders.
     */
    override fun getEndpoint() = "/_user_/_{userHash}_/unlogged/bank/account/{accountNumber}"

    override fun getQueryParams(): HashMap<String, String> {
        // The key matches the {accountNumber} placeholder in the endpoint path.
        return hashMapOf("accountNumber" to accountNumber)
    }

    override fun getBodyParams(): HashMap<String, String> {
        // A GET sends no body, so the map is empty.
        return HashMap()
    }
}
