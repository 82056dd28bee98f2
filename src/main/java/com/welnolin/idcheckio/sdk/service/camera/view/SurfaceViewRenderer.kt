package com.welnolin.idcheckio.sdk.service.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.ICameraCallback
import com.welnolin.idcheckio.sdk.service.video.MediaMuxerCaptureWrapper
import com.welnolin.idcheckio.sdk.task.SendVideoTask

/**
 * The camera preview. Once its surface texture exists it is handed to the camera module through [cameraHandler];
 * while recording, the camera's frames ([record]) go to the video encoder, and the finished file is sent on.
 */
@SuppressLint("ViewConstructor")
class SurfaceViewRenderer(
    context: Context,
    private val cameraHandler: CameraHandler,
    private val characteristics: Characteristics,
    private val cameraCallback: ICameraCallback,
    private val isPortrait: Boolean
) : TextureView(context), TextureView.SurfaceTextureListener, SurfaceTexture.OnFrameAvailableListener {
    var mSurfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    private var mediaMuxer: MediaMuxerCaptureWrapper? = null
    private var isRecording = false

    init {
        surfaceTextureListener = this
    }

    fun setMediaMuxer(mediaMuxer: MediaMuxerCaptureWrapper) {
        this.mediaMuxer = mediaMuxer.apply { cameraCallback = this@SurfaceViewRenderer.cameraCallback }
    }

    @Synchronized
    fun startRecording() {
        val size = characteristics.previewSize ?: return
        mediaMuxer?.start(size.width, size.height, if (isPortrait) 90 else 0)
        isRecording = mediaMuxer != null
    }

    /** A camera frame (NV21, preview size), recorded while a recording runs. */
    @Synchronized
    fun record(frame: ByteArray) {
        if (isRecording) mediaMuxer?.encode(frame, System.nanoTime() / 1000)
    }

    /** Sizes the preview buffer to the display again, e.g. after a rotation. */
    fun resetViewSize(height: Int, width: Int) {
        mSurfaceTexture?.setDefaultBufferSize(width, height)
    }

    /** Nothing more to start: frames go to the encoder as they arrive. */
    fun onStart() {}

    @Synchronized
    fun stopRecording() {
        val muxer = mediaMuxer ?: return
        isRecording = false
        mediaMuxer = null
        muxer.stop()
        SendVideoTask(cameraCallback, muxer.videoActionId).execute(muxer.fileName)
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        mSurfaceTexture = surfaceTexture
        surface = Surface(surfaceTexture)
        cameraHandler.sendSurfaceTexture(surfaceTexture)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        mSurfaceTexture = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        invalidate()
    }
}
