/*
 * Hook between the camera backends' callback and the module's outgoing one: every method gets the
 * event together with the callback that delivers it onward, so an implementation chooses whether
 * and how each event continues.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.media.Image
import android.media.MediaCodec
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

interface ICameraInterceptor {
    fun sendVideoFragment(cameraCallback: ICameraCallback,trackIndex : Int, byteBuf: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)
    fun sendCallbackMessage(cameraCallback: ICameraCallback, msg: Any)
    fun sendNativePreview(cameraCallback: ICameraCallback, image: Image)
    fun sendPreview(cameraCallback: ICameraCallback, byteArray: ByteArray, width: Int, height: Int, format: ZmqProtobufResponse.eImageFormat.ImageFormat, timestamp: Long)
}
