package com.welnolin.idcheckio.gateway.repository

import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper

/**
 * Gateway file operations; every call returns a ResultWrapper instead of throwing, so callers must
 * handle the failure case themselves.
 */
interface FileRepository {

    /**
     * Create the file, but you will be able to add more images
     * @param realm To know in which realm the file has to be created
     * @return The GW response of the request
     */
    suspend fun createFile(realm: String) : ResultWrapper<GatewayResponse>

    /**
     * Check the file compliance with helios validation
     * @param realm To know in which realm the file has to be created
     * @param folderUid To know which folder the document has to be added
     * @return The GW response of the request
     */
    suspend fun checkFile(realm: String, folderUid: String) : ResultWrapper<GatewayResponse>

    /**
     * Add a document to a repository
     * @param realm To know in which realm the file has to be added
     * @param folderUid To know which folder the document has to be added
     * @param byteArray The image that you want to add in JPEG format
     * @param fileName The name of your file
     * @return The GW response of the request
     */

    suspend fun addAttachment(realm: String, folderUid: String, byteArray: ByteArray, fileName: String) : ResultWrapper<GatewayResponse>

    /**
     * Link a document to a folder
     */
    suspend fun linkDocument(realm: String, folderUid: String, documentUid: String) : ResultWrapper<Unit>

}
