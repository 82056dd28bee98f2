/*
 * Posts a `TalratiaReport`'s root score, infection score and malware name to the risk-assessment
 * logging endpoint. The outcome is delivered through the `updateDataState` callback handled by the
 * base request.
 */
package com.gallario.android.clients.talratia.riskreport

import com.gallario.android.clients.core.api.ApiRequestWithDefaultRequester
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.BaseApiRequest.HttpMethod
import com.gallario.android.clients.core.base.JsonPayload
import com.gallario.android.clients.talratia.TalratiaReport
import okhttp3.Response

class LogRiskAssessmentRequest(
        featureId: String,
        private val talratiaReport: TalratiaReport,
        updateDataState: (ApiState<Boolean>) -> Unit) : ApiRequestWithDefaultRequester<Boolean>(featureId, updateDataState) {

    override fun getMethod(): HttpMethod = HttpMethod.POST
    /**
     * No query or form parameters are sent; all the data travels in the body map.
     */
    override fun getQueryParams() = hashMapOf<String, String>()
    override fun getBodyParams() = hashMapOf<String, String>()

    override fun getBody() = mapOf(
            "root" to talratiaReport.rootScore,
            "malware" to talratiaReport.infectionScore,
            "malwareName" to talratiaReport.malwareName,
            "sendAlertMail" to false
    )

    override fun getEndpoint() = "/_user_/_{userHash}_/security/talratia/logriskassessment"

    /**
     * Reports success for any response, since neither the JSON nor the HTTP response is examined.
     */
    override fun parseResponse(jsonResult: JsonPayload?, response: Response?) = true

}
