/*
 * Command that sends the backend a ConfirmResponse with an ACCEPTED verdict, using the module
 * string given at construction.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class AcceptResults(
        /* The Msg sender to backend */
        private var msgHandler: IMsgHandler,
        /* The Sdk module. */
        private val module: String
) : Command {
    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.ConfirmResponse.newBuilder().setVerdict(ZmqProtobuf.ConfirmResponse.Verdict.ACCEPTED).build())
    }
}
