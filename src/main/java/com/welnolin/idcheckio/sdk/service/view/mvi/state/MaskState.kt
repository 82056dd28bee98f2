/*
 * State for the mask overlay: a display flag, colors, an optional quad, and flags for quad styling
 * and the video-ID scan rectangle.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Color
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class MaskState(
    val isMaskDisplayed: Boolean = false,
    val maskColor: Int = Color.WHITE,
    val quad: Quad? = null,
    val backgroundColorId: Int = R.color.idcheckio_sdk_dark_transparent,
    val isBackgroundQuadRound: Boolean = false,
    val useProgressBarQuad: Boolean = false,
    val shouldDisplayVideoIdScanRect: Boolean = false,
    val shouldAnimateVideoIdScanRect: Boolean = false
) : State
