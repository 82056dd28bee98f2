/*
 * Declares the outlets a camera implementation pushes results through: generic messages, raw
 * preview bytes with size, format and rotation, encoded video fragments by id, and native Image
 * frames.
 */
package com.welnolin.idcheckio.sdk.service.camera

import android.media.Image
import android.media.MediaCodec
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.nio.ByteBuffer

interface ICameraCallback {
    fun sendCallbackMessage(message: Any)

    fun sendPreview(data: ByteArray, width: Int, height: Int, imageFormat: ZmqProtobufResponse.eImageFormat.ImageFormat, targetRotation: Long)

    fun sendVideoFragment(id: Int, data: ByteBuffer, bufferInfo: MediaCodec.BufferInfo)

    fun sendNativePreview(image: Image)
}
