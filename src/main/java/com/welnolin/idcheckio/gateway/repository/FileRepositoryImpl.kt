/*
 * Implements the file calls of the gateway over ApiExecutor. Each method writes a DEBUG log line
 * with its arguments and builds any request body. It then runs the api call through safeApiCall on
 * the injected dispatcher, which is Dispatchers.IO by default, and returns that result. The
 * methods share only the api and the dispatcher.
 */
package com.welnolin.idcheckio.gateway.repository

import android.os.Build
import android.util.Base64
import com.welnolin.idcheckio.gateway.api.ApiExecutor
import com.welnolin.idcheckio.gateway.model.request.file.AttachmentRequest
import com.welnolin.idcheckio.gateway.model.request.file.FileRequest
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.helper.safeApiCall
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.util.UUID

internal class FileRepositoryImpl(private val api: ApiExecutor, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : FileRepository {

    /**
     * The log call's result only serves as the receiver of run; the block's value, the safeApiCall
     * result, is what the method returns.
     */
    override suspend fun addAttachment(realm: String, folderUid: String, byteArray: ByteArray, fileName: String) = LoggingService.writeLog(
        TAG,
        "createFile(realm = $realm, folderUid = $folderUid, filename = $fileName)",
        EnumLogLevel.DEBUG
    ).run {
        // NO_WRAP keeps the Base64 text on one line; every 3 bytes become 4 characters, so a 300
        // 000-byte JPEG becomes 400 000 characters.
        AttachmentRequest(
            fileName = fileName,
            contentBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        ).let { attachmentRequest ->
            safeApiCall(dispatcher) {
                api.addAttachment(attachmentRequest, realm = realm, uid = folderUid)
            }
        }
    }

    override suspend fun checkFile(realm: String, folderUid: String) = LoggingService.writeLog(
        TAG,
        "checkFile(realm = $realm, folderUid = $folderUid)",
        EnumLogLevel.DEBUG
    ).run {
        safeApiCall(dispatcher) {
            api.checkFile(realm = realm, folderUid = folderUid)
        }
    }

    override suspend fun createFile(realm: String) = LoggingService.writeLog(
        TAG,
        "createFile(realm = $realm)",
        EnumLogLevel.DEBUG
    ).run {
        // A new random UUID is generated for each created file.
        val uuid = UUID.randomUUID().toString()
        // Commas in each value become '-', so a model 'A,B' is sent as 'A-B'; a null Build field
        // is interpolated as the text 'null'.
        val mobileInfoList = arrayListOf(
            "IDCheck.io Mobile SDK",
            "Device : ${Build.DEVICE?.replace(",", "-")}",
            "Model : ${Build.MODEL?.replace(",", "-")}",
            "Api Version : ${Build.VERSION.SDK_INT.toString().replace(",", "-")}",
            "Sdk Version : ${Idcheckio.getSdkVersion().replace(",", "-")}",
            "InstallUid : ${Idcheckio.getInstallUid().replace(",", "-")}"
        )
        val fileRequest = FileRequest(
            mobileInfoList,
            uuid
        )

        safeApiCall(dispatcher) {
            api.createFile(fileRequest, realm)
        }
    }

    override suspend fun linkDocument(realm: String, folderUid: String, documentUid: String) =  LoggingService.writeLog(
        TAG,
        "linkDocument(realm = $realm, folderUid = $folderUid, documentUid = $documentUid)",
        EnumLogLevel.DEBUG
    ).run {
        safeApiCall(dispatcher) {
            // realm is named but sits in its own position, so folderUid and documentUid may follow
            // positionally.
            api.linkDocument(realm = realm, folderUid,documentUid)
        }
    }

    companion object {
        const val TAG = "FileRepositoryImpl"
    }
}
