/*
 * Callbacks for video recording lifecycle events and for encoded fragments with their MediaCodec
 * buffer info.
 */
package com.welnolin.idcheckio.sdk.service.camera.view

import android.media.MediaCodec
import java.nio.ByteBuffer

interface  IVideoCallback {

    fun onStart()

    fun onRecordStarted()

    fun onEnd()

    fun sendVideoFragment(index : Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo)

}
