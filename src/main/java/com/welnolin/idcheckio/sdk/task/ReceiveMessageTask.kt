/*
 * Listens on one named SdkPipe from a worker thread and hands each non-empty message to a
 * MsgHandler on the main thread. doInBackground takes the handler passed to execute and looks up
 * the pipe in its sdkPipeMap. It then loops while the handler reports it is started, wrapping each
 * payload with its send date and publishing it. onProgressUpdate then calls processMessage. The
 * loop ends on cancellation, on a NativeException from receive, or when the handler stops.
 */
package com.welnolin.idcheckio.sdk.task

import android.os.AsyncTask

import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.android.sdkapi.SdkPipe
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.handler.IMsgHandler.MsgWithMetadata
import com.welnolin.idcheckio.sdk.handler.MsgHandler
import com.welnolin.idcheckio.sdk.service.log.LoggingService

/**
 * Receive messages from pipe task.
 * Will execute [MsgHandler.processMessage] on [onProgressUpdate]
 *
 * @param pipeName Pipe to listen to.
 */
class ReceiveMessageTask(pipeName: String?) : AsyncTask<MsgHandler, MsgWithMetadata, Void>() {

    /**
     * A null pipe name falls back to this literal, which is then used as the sdkPipeMap key.
     */
    val name: String = pipeName ?: "javaClass"
    lateinit var msgHandler: MsgHandler
    var sdkPipe: SdkPipe? = null

    override fun onCancelled() {
        super.onCancelled()
        val startTime = System.currentTimeMillis()
        LoggingService.writeLog("Module", "Stopping $name in : ${System.currentTimeMillis() - startTime} ms", EnumLogLevel.DEBUG, null)
    }

    override fun doInBackground(vararg msgHandler: MsgHandler): Void? {
        val oldThreadName = Thread.currentThread().name
        this.msgHandler = msgHandler[0]
        sdkPipe = this.msgHandler.sdkPipeMap[name]

        if (sdkPipe != null) {
            // Renames the worker thread while listening so its log lines can be told apart. The
            // old name is restored before returning.
            Thread.currentThread().name = "$name ReceiveMessageTask"
            LoggingService.writeLog(name, "listen to message.", EnumLogLevel.DEBUG, null)
            while (this.msgHandler.isStarted()) {
                try {
                    // Cancellation is checked only before each receive call.
                    if (isCancelled) break
                    val sdkMsg = sdkPipe!!.receive()
                    val message = sdkMsg.data
                    val metadata = sdkMsg.sendDate
                    if (message != null && message.isNotEmpty()) {
                        LoggingService.writeLog(name, "Received msg with size " + message.size, EnumLogLevel.DEBUG, null)
                        publishProgress(MsgWithMetadata(message, metadata))
                    } else {
                        LoggingService.writeLog(name, "Received empty msg", EnumLogLevel.DEBUG, null)
                    }

                    // Release SDK message
                    sdkMsg.close()
                } catch (e: NativeException) {
                    LoggingService.writeLog(name, "Failed to receive message", EnumLogLevel.INFO, e)
                    break
                }
            }
            LoggingService.writeLog(name, "Stop to receive message.", EnumLogLevel.DEBUG, null)
        } else {
            LoggingService.writeLog(name, "The pipe $name is null", EnumLogLevel.DEBUG, null)
        }

        Thread.currentThread().name = oldThreadName
        return null
    }

    /**
     * Runs on the main thread. It re-checks the payload and forwards only non-empty data to
     * processMessage.
     */
    override fun onProgressUpdate(vararg dataArray: MsgWithMetadata?) {
        val data = dataArray[0]?.data
        if (data != null && data.isNotEmpty()) {
            msgHandler.processMessage(dataArray[0]!!)
        } else {
            LoggingService.writeLog("Module", "$name empty msg", EnumLogLevel.VERBOSE, null)
        }
    }
}
