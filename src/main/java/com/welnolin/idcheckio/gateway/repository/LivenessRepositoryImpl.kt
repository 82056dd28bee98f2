/*
 * Starts a liveness session through the gateway. It logs the arguments at DEBUG level and wraps
 * the consent flag and reference document uid in a StartLivenessRequest. It then sends that
 * request with safeApiCall on the injected dispatcher, which defaults to Dispatchers.IO, and
 * returns the result.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.liveness.StartLivenessRequest
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class LivenessRepositoryImpl(private val api: ApiExecutor, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : LivenessRepository {

    override suspend fun startLiveness(realm: String, folderUid: String?, biometricConsent: Boolean, referenceDocumentUid: String, disableManualAnalysis: Boolean?) = LoggingService.writeLog(
        TAG,
        "createFile(realm = $realm, folderUid = $folderUid, biometricConsent = $biometricConsent, referenceDocumentUid = $referenceDocumentUid,disableManualAnalysis = $disableManualAnalysis)",
        EnumLogLevel.DEBUG
    ).run {
        // Only consent and the reference uid go in the body; realm, the nullable folder uid
        // (passed as fileUid) and the nullable disableManualAnalysis flag are handed to the api
        // call separately and unchanged.
        StartLivenessRequest(
            biometricConsent = biometricConsent,
            referenceDocumentUid = referenceDocumentUid
        ).let { startLivenessRequest ->
            safeApiCall(dispatcher) {
                api.startLiveness(startLivenessRequest, realm = realm, fileUid = folderUid, disableManualAnalysis = disableManualAnalysis)
            }
        }
    }

    companion object {
        const val TAG = "LivenessRepositoryImpl"
    }
}
