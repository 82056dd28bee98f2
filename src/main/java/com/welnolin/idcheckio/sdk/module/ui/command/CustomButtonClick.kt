/*
 * Sends a CustomButtonResponse with a button id and timestamp to the named module through the
 * message handler.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class CustomButtonClick(private var msgHandler: IMsgHandler, private val module: String) : Command {

    var id: Int = -1
    var ts: Long = 0

    override fun execute() {
        val response = ZmqProtobuf.CustomButtonResponse.newBuilder()
                .setId(id)
                .setTs(ts)
                .build()
        msgHandler.sendMessage(module, response)
    }

    /**
     * Stores the values before building the response, so a later call to the no-argument execute
     * resends the same id and ts. Before anything is set, id is -1 and ts is 0.
     */
    fun execute(id: Int, ts: Long) {
        this.id = id
        this.ts = ts
        execute()
    }
}
