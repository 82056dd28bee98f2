/*
 * Builds a reducer that marks the hexagon target as animated and applies the scale and
 * translations given at construction.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * The values are fixed per instance, so each new transform needs a new object; other target fields
 * carry over from the input state.
 */
internal class SdkViewModelHandle31(private val scale: Float,
                                      private val translationX: Float,
                                      private val translationY: Float) : (SdkState) -> State by { state ->
        state.hexagoneTargetState.copy(
            isAnimated = true,
            scale = scale,
            translationX = translationX,
            translationY = translationY
        )
   }
