/*
 * Rejects the results by sending a ConfirmResponse with a REJECTED verdict to the module named at
 * construction. The message handler passed in does the sending.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class DeclineResults(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        val response = ZmqProtobuf.ConfirmResponse.newBuilder()
                .setVerdict(ZmqProtobuf.ConfirmResponse.Verdict.REJECTED)
                .build()
        msgHandler.sendMessage(module, response)
    }
}
