/*
 * Writes a debug log entry tagged StartFlash, then asks the camera service to turn the flash on.
 * The service is a public var, so it can be replaced.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.camera.CameraService
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal class StartFlash(var cameraService: CameraService) : Command {

    override fun execute() {
        LoggingService.writeLog("StartFlash", "Starting flash", EnumLogLevel.DEBUG)
        cameraService.startFlash()
    }
}
