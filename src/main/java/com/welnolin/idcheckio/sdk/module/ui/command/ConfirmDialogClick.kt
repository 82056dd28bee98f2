/*
 * Command that answers a backend dialog with a ShowDialogResponse holding OK or KO, an error text
 * and a timestamp. execute(isStatusOK, timestamp, errorMessage) stores the values in the fields
 * and sends them. Plain execute() sends whatever the fields currently hold.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class ConfirmDialogClick(
        /* The Msg sender to backend */
        private var msgHandler: IMsgHandler,
        /* The Sdk module. */
        private val module: String
) : Command {
    /**
     * These fields persist between calls, and a plain execute() sends them unchanged.
     */
    var isStatusOK: Boolean = false
    var timestamp: Long = 0
    var errorMessage: String = ""
    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.ShowDialogResponse.newBuilder()
                .setStatus(if (isStatusOK) ZmqProtobuf.ShowDialogResponse.Status.OK else ZmqProtobuf.ShowDialogResponse.Status.KO)
                .setError(errorMessage)
                .setTs(timestamp)
                .build())
    }

    fun execute(isStatusOK: Boolean, timestamp: Long, errorMessage: String? = null) {
        this.isStatusOK = isStatusOK
        this.timestamp = timestamp
        // A null errorMessage keeps the text stored by an earlier call instead of resetting it.
        errorMessage?.let {
            this.errorMessage = it
        }
        execute()
    }
}
