/*
 * Callback carrying the new rotation after the view's size or orientation changes.
 */
package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal interface IViewSizeChanged {
    fun onViewUpdated(rotation: ZmqProtobuf.eRotation.Rotation)
}
