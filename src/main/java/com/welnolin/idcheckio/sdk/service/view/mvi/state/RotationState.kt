package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * View state for device rotation
 * @property isRotationActivated whether the rotation is activated or not
 * @property deviceOrientation the orientation of the device, default is 0
 */
data class RotationState(
        val isRotationActivated: Boolean = false,
        val deviceOrientation: Int = 0
) : State
