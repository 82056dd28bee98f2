/*
 * Sends an ACCEPTED AdjustCropResponse to the backend. When cropQuad is set, its four corners are
 * copied into the response's crop mask; otherwise the verdict goes without a mask. execute(quad)
 * stores the quad first, and it stays stored, so a later plain execute() sends the same mask
 * again.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.service.view.ViewService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

internal class AcceptAdjustCrop(
    /* The Msg sender to backend */
    private var msgHandler: IMsgHandler,
    /* The Sdk module. */
    private val module: String,
    var viewService: ViewService
) : Command {
    /**
     * When null, the response carries no crop mask. When set, each of its four corners must be
     * non-null, or the !! accesses below throw NullPointerException.
     */
    var cropQuad: Quad? = null
    override fun execute() {
        msgHandler.sendMessage(
            module, ZmqProtobuf.AdjustCropResponse.newBuilder()
                .setVerdict(ZmqProtobuf.AdjustCropResponse.Verdict.ACCEPTED).apply {
                    cropQuad?.let {
                        this.cropMask = ZmqProtobufResponse.Mask.newBuilder()
                            .setLeftBottom(
                                ZmqProtobufResponse.Point
                                    .newBuilder().setX(it.leftBottom!!.x).setY(it.leftBottom!!.y)
                            )
                            .setLeftTop(
                                ZmqProtobufResponse.Point
                                    .newBuilder().setX(it.leftTop!!.x).setY(it.leftTop!!.y)
                            )
                            .setRightBottom(
                                ZmqProtobufResponse.Point
                                    .newBuilder().setX(it.rightBottom!!.x).setY(it.rightBottom!!.y)
                            )
                            .setRightTop(
                                ZmqProtobufResponse.Point
                                    .newBuilder().setX(it.rightTop!!.x).setY(it.rightTop!!.y)
                            )
                            .build()
                    }
                }.build()
        )
    }

    /**
     * Overwrites any earlier quad before sending.
     */
    fun execute(quad: Quad) {
        cropQuad = quad
        execute()
    }
}
