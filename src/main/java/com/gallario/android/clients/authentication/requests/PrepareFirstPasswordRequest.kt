package com.gallario.android.clients.authentication.requests

import com.gallario.android.clients.core.api.ApiRequestLegacy
import com.gallario.android.clients.core.api.ApiResult

class PrepareFirstPasswordRequest(
    private val uuid: String,
    featureId: String,
    updateDataState: (ApiResult<String>) -> Unit
) : ApiRequestLegacy(featureId, updateDataState) {

    override val httpMethod: HttpMethod get() = HttpMethod.POST

    override val url: String get() = "/_user_/_{userHash}_/customer/credentials/preparefirstpassword"

    override val pathParams: HashMap<String, String> get() = HashMap()

    override val queryParams: HashMap<String, String> get() = HashMap()

    /**
     * The value is sent under the key "udid" although the property is named uuid; the server reads
     * that key.
     */
    override val body: Any get() = hashMapOf("udid" to uuid)
}
