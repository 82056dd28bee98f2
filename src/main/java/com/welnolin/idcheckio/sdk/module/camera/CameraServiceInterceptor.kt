/*
 * Fixed CameraService that forwards every call to a replaceable inner service, so its owner can
 * keep one reference while swapping backends. Until an inner service is set, calls do nothing,
 * currentHFov returns 0.0 and isStarted returns false.
 */
package com.welnolin.idcheckio.sdk.module.camera

import android.graphics.SurfaceTexture
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.service.camera.CameraHandler
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer

class CameraServiceInterceptor : CameraService {
    /**
     * CameraModule installs its Camera1Service or Camera2Service here in createInModule; null
     * until then.
     */
    var cameraService: CameraService? = null

    override fun openCamera() {
        cameraService?.openCamera()
    }

    override fun takePicture(autoFocus: Boolean) {
        cameraService?.takePicture(autoFocus)
    }

    override fun startCamera(characteristics: Characteristics, handler: CameraHandler) {
        cameraService?.startCamera(characteristics, handler)
    }

    override fun stopCamera() {
        cameraService?.stopCamera()
    }

    override fun currentHFov(): Double {
        return cameraService?.currentHFov() ?: 0.0
    }

    /**
     * Unlike the other methods, this one does not tolerate a missing service: it throws
     * NullPointerException, so call it only after cameraService is set.
     */
    override fun getCameraView(): SurfaceViewRenderer =
        cameraService!!.getCameraView()

    override fun handleSetSurfaceTexture(st: SurfaceTexture) {
        cameraService?.handleSetSurfaceTexture(st)
    }

    override fun startVideo(index: Int, saveToFile: Boolean, withIntermediateResult:Boolean) {
        cameraService?.startVideo(index, saveToFile, withIntermediateResult)
    }

    override fun stopVideo(index: Int?) {
        cameraService?.stopVideo(index)
    }

    override fun startPreview() {
        cameraService?.startPreview()
    }

    override fun stopPreview() {
        cameraService?.stopPreview()
    }

    override fun startFlash() {
        cameraService?.startFlash()
    }

    override fun stopFlash() {
        cameraService?.stopFlash()
    }

    override fun resetSession() {
        cameraService?.resetSession()
    }

    override fun changeAutoExposure(enable: Boolean) {
        cameraService?.changeAutoExposure(enable)
    }

    override fun changeWhiteBalance(enable: Boolean) {
        cameraService?.changeWhiteBalance(enable)
    }

    /**
     * False when no service is set, which makes CameraModule treat the camera as not started.
     */
    override fun isStarted(): Boolean =
        cameraService?.isStarted() ?: false

    override fun enableSendNextPreviewFrame() {
        cameraService?.enableSendNextPreviewFrame()
    }
}
