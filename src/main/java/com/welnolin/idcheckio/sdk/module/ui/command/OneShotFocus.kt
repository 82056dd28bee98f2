/*
 * Triggers one autofocus pass on the Camera1 service. If the service or its autofocus helper is
 * null, nothing happens.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.service.camera.camera1.Camera1Service

internal class OneShotFocus(private var mCameraService: Camera1Service?) : Command {

    override fun execute() {
        mCameraService?.camera1AutoFocusService?.oneShotFocus()
    }
}
