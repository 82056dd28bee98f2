package com.welnolin.idcheckio.gateway.network.interceptor

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.File

/**
 * This class provides utility function to write network traffic to a file
 * @param outFile
 */
internal class FileLogger(private val outFile: File) {

    val TAG = "FileLogger"

    /**
     * This function is used to write http request to a log file
     *
     * @param message the message to write in log file
     */
    fun log(message: String) {
        try {
            // Each call appends to the file, so the file grows without limit across requests.
            outFile.appendText("\n\n== New Request ==\n")
            outFile.appendText(message)
            LoggingService.writeLog(TAG, "Request intercepted -> ${outFile.absolutePath}", EnumLogLevel.DEBUG)
        } catch (e: Exception) {
            LoggingService.writeLog(TAG, "Error during request interception", EnumLogLevel.ERROR, e)
        }
    }
}
