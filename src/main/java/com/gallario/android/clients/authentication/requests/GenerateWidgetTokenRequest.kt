/*
 * Requests a widget access token with a parameterless POST to the user-scoped endpoint. It returns
 * the accessToken string from the response, which ApiRequestWithDefaultRequester delivers as an
 * ApiState through updateDataState.
 */
package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

class GenerateWidgetTokenRequest(
    featureId: String,
    updateDataState: (ApiState<String>) -> (Unit)
) : ApiRequestWithDefaultRequester<String>(featureId, updateDataState) {

    override fun getMethod(): BaseApiRequest.HttpMethod = BaseApiRequest.HttpMethod.POST
    override fun getEndpoint(): String = "/_user_/_{userHash}_/session/auth/generatewidgettoken"
    override fun getQueryParams(): HashMap<String, String> = hashMapOf()
    override fun getBodyParams(): HashMap<String, String> = hashMapOf()

    /**
     * The !! throws when no JSON payload was parsed, and getString fails when accessToken is
     * absent.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): String {
        return jsonResult!!.jsonObject.getString("accessToken")
    }
}
