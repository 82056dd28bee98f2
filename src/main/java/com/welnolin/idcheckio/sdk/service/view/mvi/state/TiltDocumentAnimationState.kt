/*
 * Immutable State value for the tilting document animation: visibility, fade-out, animation type
 * and optional bitmap.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi.state

import android.graphics.Bitmap
import com.welnolin.idcheckio.sdk.service.view.TiltingDocumentAnimator
import com.welnolin.idcheckio.sdk.service.view.mvi.State

/**
 * Defaults: hidden, not fading, AXIS_X, no bitmap.
 */
data class TiltDocumentAnimationState(
    val isDisplayed: Boolean = false,
    val isFadeout: Boolean = false,
    val animationType: TiltingDocumentAnimator.AnimationType = TiltingDocumentAnimator.AnimationType.AXIS_X,
    val bitmap: Bitmap? = null
) : State
