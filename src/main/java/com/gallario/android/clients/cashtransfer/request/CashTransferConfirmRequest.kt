/*
 * Describes a POST request that confirms one cash transfer and turns the JSON reply into a
 * CashTransferConfirm. The base request class receives the feature id and the state callback. This
 * class supplies only the method, the endpoint template, the parameters and the parser.
 */
package com.gallario.android.clients.cashtransfer.request

import com.gallario.android.clients.cashtransfers.model.CashTransferConfirm
import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.google.gson.Gson
import okhttp3.Response

/**
 * Endpoint used to confirm cash transfer request
 */
internal class CashTransferConfirmRequest(
    private val dataId: String,
    featureId: String,
    updateDataState: (ApiState<CashTransferConfirm>) -> Unit
) : ApiRequestWithDefaultRequester<CashTransferConfirm>(
    featureId,
    updateDataState
) {

    override fun getMethod(): HttpMethod = HttpMethod.POST

    override fun getEndpoint(): String =
        "/_user_/_{userHash}_/bank/cashtransfer/confirm/{dataId}"

    /**
     * A new Gson is built on each call. A null payload throws NullPointerException at the !!
     * instead of producing a parsed result.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?): CashTransferConfirm =
        Gson()
            .fromJson(
                jsonResult!!.jsonObject.toString(),
                CashTransferConfirm::class.java
            )

    /**
     * The key dataId matches the {dataId} placeholder in the endpoint template.
     */
    override fun getQueryParams(): HashMap<String, String> {
        return hashMapOf("dataId" to dataId)
    }

    /**
     * No body fields are sent, so the POST carries only the identifiers from the path and
     * parameters.
     */
    override fun getBodyParams(): HashMap<String, String> {
        return hashMapOf()
    }

}
