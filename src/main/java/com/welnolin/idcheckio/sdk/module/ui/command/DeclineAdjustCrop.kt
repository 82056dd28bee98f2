/*
 * Rejects a proposed crop adjustment by sending an AdjustCropResponse with a REJECTED verdict to
 * the module named at construction. The message handler does the sending.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class DeclineAdjustCrop(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        val response = ZmqProtobuf.AdjustCropResponse.newBuilder()
                .setVerdict(ZmqProtobuf.AdjustCropResponse.Verdict.REJECTED)
                .build()
        msgHandler.sendMessage(module, response)
    }
}
