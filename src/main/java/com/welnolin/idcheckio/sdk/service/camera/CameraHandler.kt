package com.welnolin.idcheckio.sdk.service.camera

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welnolin.idcheckio.sdk.module.camera.CameraModule
import java.lang.ref.WeakReference

/**
 * Brings the preview's surface texture, once the camera view has one, back to the camera module on the main thread.
 */
class CameraHandler(cameraModule: CameraModule) : Handler(Looper.getMainLooper()) {
    private val cameraModule = WeakReference(cameraModule)

    fun sendSurfaceTexture(surfaceTexture: SurfaceTexture) {
        sendMessage(obtainMessage(MSG_SET_SURFACE_TEXTURE, surfaceTexture))
    }

    override fun handleMessage(msg: Message) {
        if (msg.what == MSG_SET_SURFACE_TEXTURE) cameraModule.get()?.handleSetSurfaceTexture(msg.obj as SurfaceTexture)
    }

    companion object {
        const val MSG_SET_SURFACE_TEXTURE = 0
    }
}
