/*
 * Skips the liveness tutorial by sending a ShowLivenessTutorialResponse with status OK to the
 * module named at construction. The message handler does the sending.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class SkipTutorial(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        val response = ZmqProtobuf.ShowLivenessTutorialResponse.newBuilder()
                .setStatus(ZmqProtobuf.ShowLivenessTutorialResponse.Status.OK)
                .build()
        msgHandler.sendMessage(module, response)
    }
}
