package com.welnolin.idcheckio.gateway.repository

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

/**
 * Allow to manage document onboarding step
 */
interface DocumentRepository {

    /**
     *  Creates a document in the provider, linked to a preset.
     */
    suspend fun createDocument(
        flowToken: String,
        documentId: String?,
        documentRequest: DocumentRequest
    ): ResultWrapper<DocumentResponse>

    /**
     *  Updates a document in the provider.
     */
    suspend fun updateDocument(
        flowToken: String,
        documentId: String,
        updateDocumentRequest: UpdateDocumentRequest
    ): ResultWrapper<Unit>

    /**
     *  Adds an image to a document.
     */
    suspend fun addImage(
        flowToken: String,
        documentId: String,
        addImageRequest: AddImageRequest
    ): ResultWrapper<AddImageResponse>

    /**
     *  Adds a correlation document to a document.
     */
    suspend fun linkDocument(
        flowToken: String,
        documentId: String,
        linkedId: String
    ): ResultWrapper<Unit>

    /**
     *  Triggers a check of the document in the provider.
     */
    suspend fun checkDocument(
        flowToken: String,
        documentId: String,
        fullCheck: Boolean?
    ): ResultWrapper<GatewayResponse>

    /**
     *  To check a zip in the provider.
     */
    suspend fun checkFile(
        flowToken: String,
        documentId: String
    ): ResultWrapper<GatewayResponse>

    /**
     *  Initializes the extraction of a video scan in the provider.
     */
    suspend fun startVideoProof(
        flowToken: String,
        documentId: String,
        request: StartVideoScanRequest,
    ): ResultWrapper<GatewayResponse>

    /**
     *  Fetches the status of the video scan extraction in the provider.
     */
    suspend fun getVideoScanStatus(flowToken: String, documentId: String): ResultWrapper<GetVideoScanStatusResponse>

    /**
     *  Adds an image to a document and check it synchronously.
     */
    suspend fun fastCheck(
        flowToken: String,
        documentId: String,
        fullCheck: Boolean?,
        fastCheckRequest: FastCheckRequest
    ): ResultWrapper<FastCheckResponse>

    /**
     *  Initializes the extraction of eMRTD in the provider.
     */
    suspend fun startEmrtd(
        flowToken: String,
        documentId: String,
        request: StartEmrtdRequest,
    ): ResultWrapper<GatewayResponse>

}
