/*
 * Immutable state for the hexagonal face overlay, with separate display and visibility flags,
 * offsets, scale, drawable, animation duration and a green-face flag.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.State

data class HexagoneFaceState(
    val isDisplay: Boolean = false,
    val isVisible: Boolean = false,
    val translationX: Float = 0f,
    val translationY: Float = 0f,
    val scale: Float = 1f,
    val imageId: Int = R.drawable.idcheckio_sdk_hexagone_face,
    val animationDuration: Long = 100L,
    val displayGreenFace: Boolean = false,
) : State
