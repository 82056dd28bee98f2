/*
 * Exposes document operations to the SDK by forwarding each call to ApiExecutor. Every method does
 * the same two things in order. First it writes a DEBUG log entry through LoggingService with the
 * method name and its identifiers. Then it passes the API call, with the injected dispatcher, to
 * safeApiCall and returns that ResultWrapper unchanged. Besides the api and dispatcher set at
 * construction, the class holds no state, so it adds no rule on the order of calls.
 */
package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.document.AddImageRequest
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest
import com.welnolin.idcheckio.gateway.model.request.document.FastCheckRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartEmrtdRequest
import com.welnolin.idcheckio.gateway.model.request.document.StartVideoScanRequest
import com.welnolin.idcheckio.gateway.model.request.document.UpdateDocumentRequest
import com.welnolin.idcheckio.gateway.model.response.AddImageResponse
import com.welnolin.idcheckio.gateway.model.response.DocumentResponse
import com.welnolin.idcheckio.gateway.model.response.FastCheckResponse
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.model.response.GetVideoScanStatusResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO and is used only as the argument to safeApiCall.
 * Passing another one, such as a test dispatcher, changes where the API calls run. The log calls
 * are not affected, since they happen before safeApiCall in the caller's context.
 */
class DocumentRepositoryImpl(
        private val api: ApiExecutor,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DocumentRepository {

    override suspend fun addImage(realm: String, documentUid: String, request: AddImageRequest): ResultWrapper<AddImageResponse> {
        // Only realm and documentUid are logged; the image request body is never written to the
        // log.
        LoggingService.writeLog(TAG, "addImage(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.addImage(realm, documentUid, request)
        }
    }

    /**
     * disableManualAnalysis may be null and is logged and forwarded unchanged, null included.
     */
    override suspend fun checkDocument(realm: String, documentUid: String, disableManualAnalysis: Boolean?): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG, "checkDocument(realm = $realm, documentUid = $documentUid, disabledManualAnalysis = $disableManualAnalysis)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.checkDocument(realm, documentUid, disableManualAnalysis)
        }
    }

    /**
     * This check is keyed by folderUid, not documentUid.
     */
    override suspend fun checkFile(realm: String, folderUid: String): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG, "checkFile(realm = $realm, folderUid = $folderUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.checkFile(realm, folderUid)
        }
    }

    /**
     * folderUid is nullable here, unlike in checkFile and linkDocument, and is forwarded as is.
     */
    override suspend fun createDocument(realm: String, folderUid: String?, request: DocumentRequest): ResultWrapper<DocumentResponse> {
        LoggingService.writeLog(TAG, "createDocument(realm = $realm, folderUid = $folderUid, " +
                "documentType = ${request.documentType})", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            // ApiExecutor takes the request first and then realm and folderUid, an order that
            // differs from this method's own parameters.
            api.createDocument(request, realm, folderUid)
        }
    }

    override suspend fun fastCheck(realm: String, documentUid: String, disableManualAnalysis: Boolean?, request: FastCheckRequest): ResultWrapper<FastCheckResponse> {
        // Of the FastCheckRequest, nothing is logged; only the identifiers and the flag appear.
        LoggingService.writeLog(TAG, "fastCheck(realm = $realm, documentUid = $documentUid, " +
                "disableManualAnalysis = $disableManualAnalysis)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.fastCheck(realm, documentUid, disableManualAnalysis, request)
        }
    }

    override suspend fun getVideoScanStatus(realm: String, documentUid: String): ResultWrapper<GetVideoScanStatusResponse> {
        LoggingService.writeLog(TAG, "getVideoScanStatus(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.getVideoScanStatus(realm, documentUid)
        }
    }

    /**
     * ResultWrapper<Unit> carries no payload, so callers only learn whether linking the document
     * to the folder succeeded.
     */
    override suspend fun linkDocument(realm: String, folderUid: String, documentUid: String): ResultWrapper<Unit>{
        LoggingService.writeLog(TAG, "linkDocument(realm = $realm, folderUid = $folderUid, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.linkDocument(realm, folderUid, documentUid)
        }
    }

    override suspend fun startEmrtd(realm: String, documentUid: String, request: StartEmrtdRequest): ResultWrapper<GatewayResponse> {
        LoggingService.writeLog(TAG, "startEmrtd(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.startEmrtd(realm, documentUid, request)
        }
    }

    override suspend fun startVideoProof(realm: String, documentUid: String, request: StartVideoScanRequest): ResultWrapper<GatewayResponse> {
        // The log entry is named startVideoIdScan and the call goes to api.startVideoScan, so log
        // searches for startVideoProof find nothing.
        LoggingService.writeLog(TAG, "startVideoIdScan(realm = $realm, documentUid = $documentUid)", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            api.startVideoScan(realm, documentUid, request)
        }
    }

    override suspend fun updateDocument(realm: String, documentUid: String, request: UpdateDocumentRequest): ResultWrapper<Unit> {
        // nfcAuthorized is the only request field copied into the log entry.
        LoggingService.writeLog(TAG, "updateDocument(realm = $realm, documentUid = $documentUid, " +
                "nfcAuthorized = ${request.nfcAuthorized})", EnumLogLevel.DEBUG)
        return safeApiCall(dispatcher) {
            // As in createDocument, the request is passed before realm and documentUid.
            api.updateDocument(request, realm, documentUid)
        }
    }

    companion object {
        /**
         * Used as the log tag for every entry written by this class; it is a fixed string and does
         * not follow a class rename.
         */
        const val TAG = "DocumentRepositoryImpl"
    }

}
