/*
 * State for the hexagonal target: display and visibility flags, offsets and scale; the defaults
 * are hidden, unmoved and unscaled.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class HexagoneTargetState(
    val isDisplay: Boolean = false,
    val isVisible: Boolean = false,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val scale: Float = 1f,
) : State
