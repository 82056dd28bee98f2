/*
 * Pass-through ICameraInterceptor: each method hands the event unchanged to the callback it
 * receives, so a chain built through it behaves as if no interceptor stood in between.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.media.Image
import android.media.MediaCodec
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

class CameraInterceptor : ICameraInterceptor {
    override fun sendVideoFragment(
        cameraCallback: ICameraCallback,
        trackIndex : Int,
        byteBuf: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo
    ) {
        // trackIndex becomes the callback's capture ID argument; the buffer and its info are
        // passed as they are.
        cameraCallback.sendVideoFragment(trackIndex, byteBuf, bufferInfo)
    }

    override fun sendCallbackMessage(cameraCallback: ICameraCallback, msg: Any) {
        cameraCallback.sendCallbackMessage(msg)
    }

    /**
     * The same Image object is passed on, not a copy.
     */
    override fun sendNativePreview(cameraCallback: ICameraCallback, image: Image) {
        cameraCallback.sendNativePreview(image)
    }

    override fun sendPreview(
        cameraCallback: ICameraCallback,
        byteArray: ByteArray,
        width: Int, height: Int,
        format: ZmqProtobufResponse.eImageFormat.ImageFormat,
        timestamp: Long
    ) {
        cameraCallback.sendPreview(byteArray, width, height, format, timestamp)
    }
}
