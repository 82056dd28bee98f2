/*
 * Signals a manual capture by sending a UIEvent of kind MANUAL_BUTTON_ACTIVATED to the module
 * named at construction. The command itself takes no picture.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class TakePicture(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        val response = ZmqProtobuf.UIEvent.newBuilder()
                .setKind(ZmqProtobuf.UIEvent.Kind.MANUAL_BUTTON_ACTIVATED)
                .build()
        msgHandler.sendMessage(module, response)
    }
}
