package com.welnolin.idcheckio.sdk.service.camera

import android.graphics.SurfaceTexture
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer

/**
 * Drives camera capture, preview, video recording, flash and exposure for a session.
 */
interface CameraService {

    /**
     * Start camera
     */
    fun startCamera(characteristics: Characteristics, cameraHandler: CameraHandler)

    /**
     * Takes picture
     */
    fun takePicture(startVideoWhenFrameAvailable: Boolean)

    /**
     * Returns the current horizontal field of view.
     */
    fun currentHFov(): Double

    /**
     * Start preview
     */
    fun startPreview()

    /**
     * Stop preview
     */
    fun stopPreview()

    /**
     * Start video
     * param index index of the video
     */
    fun startVideo(index: Int, writeFullAudio: Boolean, writeFullVideo: Boolean)

    /**
     * Stop video
     * param index index of the video, optional
     */
    fun stopVideo(index: Int? = null)

    /**
     * Start flash
     */
    fun startFlash()

    /**
     * Stop flash
     */
    fun stopFlash()

    /**
     * Reset the session
     */
    fun resetSession()

    /**
     * Indicate SurfaceTexture has been successfully returned
     */
    fun handleSetSurfaceTexture(surfaceTexture: SurfaceTexture)

    /**
     * Enable AutoExposure
     */
    fun changeAutoExposure(enable : Boolean)

    /**
     * Enable WhiteBalance
     */
    fun changeWhiteBalance(enable : Boolean)

    /**
     * Enable sending the next preview frame
     */
    fun enableSendNextPreviewFrame()

    /**
     * Indicate if the camera is started
     */
    fun isStarted(): Boolean

    /**
     * Stop camera
     */
    fun stopCamera()

    /**
     * Open camera
     */
    fun openCamera()

    fun getCameraView(): SurfaceViewRenderer

    /**
     * Codes passed to ICameraException.onCameraError.
     */
    companion object {

        /**
         * Error code used when binding the surface texture fails
         */
        const val BIND_SURFACE_TEXTURE_FAILED = 10001
    }

}
