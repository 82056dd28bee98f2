/*
 * Starts the face pulse at a given position and scale, using the plain face drawable and a
 * duration of 40.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * The parameters come in the order translationX, translationY, scale, unlike the scale-first
 * target transform; the translations become the face's marginStart and marginTop.
 */
internal class SdkViewModelHandle36(private val translationX: Float,
                                      private val translationY: Float,
                                      private val scale: Float) : (SdkState) -> State by { state ->
        state.hexagoneFaceState.copy(
            animatePulse = true,
            marginStart = translationX,
            marginTop = translationY,
            scale = scale,
            faceDrawable = R.drawable.idcheckio_sdk_hexagone_face,
            duration = 40L
        )
   }
