package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State
import com.welnolin.idcheckio.sdk.service.view.mvi.VideoIdScanQaStep

/**
 * Data class used to represent the glare acquisition [State].
 */
data class GlareAcquisitionState(
    val isDisplayed: Boolean = false,
    val step: VideoIdScanQaStep = VideoIdScanQaStep.STEP1_FLASH_ON
) : State
