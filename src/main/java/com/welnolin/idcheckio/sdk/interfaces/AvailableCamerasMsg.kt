package com.welnolin.idcheckio.sdk.interfaces

import com.welnolin.idcheckio.sdk.interfaces.camera.CameraData

/**
 * Used with [IdcheckioInteraction.UPDATE_CAMERA_LIST]
 * @param cameras The camera list in the SDK
 */
data class AvailableCamerasMsg(val cameras: List<CameraData>) : IdcheckioMsg()
