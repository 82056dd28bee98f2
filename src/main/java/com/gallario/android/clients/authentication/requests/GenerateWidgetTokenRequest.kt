package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.BaseApiRequest
import com.gallario.android.clients.core.base.JsonPayload
import okhttp3.Response

class GenerateWidgetTokenRequest(
    featureId: String,
    updateDataState: (ApiResult<String>) -> (Unit)
) : ApiRequestWithDefaultRequester<String>(featureId, updateDataState) {

    override val method: BaseApiRequest.HttpMethod get() = BaseApiRequest.HttpMethod.POST
    /**
     * This uses the newer requester base class with endpoint and bodyParams, unlike the other
     * requests that use url and body.
     */
    override val endpoint: String get() = "/_user_/_{userHash}_/session/auth/generatewidgettoken"
    override val queryParams: HashMap<String, String> get() = hashMapOf()
    override val bodyParams: HashMap<String, String> get() = hashMapOf()

    override fun parseResponse(jsonResult: JsonPayload, response: Response): String? {
        // getString throws if accessToken is absent, unlike optString, so a reply without it fails
        // instead of giving an empty token.
        return jsonResult.jsonObject.getString("accessToken")
    }
}
