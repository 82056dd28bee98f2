package com.welnolin.idcheckio.sdk.bean

import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UICustomMessage

/**
 * Describe the custom UI message used in [OnOverlayListener].
 */
data class CustomUiMessage(
        val hAlign: UICustomMessage.HorizontalAlign = UICustomMessage.HorizontalAlign.CENTER,
        val vAlign: UICustomMessage.VerticalAlign = UICustomMessage.VerticalAlign.MIDDLE,
        val id: Int? = null,
        val text: String = "",
        val size: UICustomMessage.Size = UICustomMessage.Size.NORMAL
)
