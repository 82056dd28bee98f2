/*
 * Callback handing over the camera preview surface, which may be null.
 */
package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer

interface IPreviewReadyListener {
    fun onCameraReady(surfaceView: SurfaceViewRenderer?)
}
