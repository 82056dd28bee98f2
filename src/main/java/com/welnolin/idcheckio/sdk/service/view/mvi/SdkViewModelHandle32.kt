/*
 * Hides the hexagon target and stops its animation together; scale and translations keep their
 * previous values.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle32 : (SdkState) -> State by { state ->
        state.hexagoneTargetState.copy(
            isVisible = false,
            isAnimated = false
        )
   }
