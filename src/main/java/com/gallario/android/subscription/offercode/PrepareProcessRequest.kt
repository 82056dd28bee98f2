/*
 * Supplies ApiRequestLegacy with a POST to the prepare-process endpoint. resourceId goes in the
 * path and the body is a JSON object whose only key is userKey.
 */
package com.gallario.android.subscription.offercode

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult
import org.json.JSONObject
import java.util.HashMap

class PrepareProcessRequest(
    featureId: String,
    private val resourceId: String,
    private val userKey: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(
    featureId,
    updateDataState
) {
    override fun getUrl(): String {
        return "/_public_/subscription/prospectbankaccountflash/prepareprocess/{resourceId}"
    }

    override fun getHttpMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun getPathParams(): HashMap<String, String> {
        return hashMapOf("resourceId" to resourceId)
    }

    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf()
    }

    override fun getBody(): Any {
        // The value from super.getBody() is not used; the body is always a new JSONObject, for
        // example {"userKey":"k1"} for userKey "k1".
        super.getBody()
        return JSONObject().put("userKey", userKey)
    }
}
