/*
 * Writes a debug log entry tagged StopFlash, then asks the camera service to turn the flash off.
 * The service is a public var, so it can be replaced.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal class StopFlash(var cameraService: CameraService) : Command {

    override fun execute() {
        LoggingService.writeLog("StopFlash", "Stopping flash", EnumLogLevel.DEBUG)
        cameraService.stopFlash()
    }
}
