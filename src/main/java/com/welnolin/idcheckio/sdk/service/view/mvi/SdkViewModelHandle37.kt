/*
 * Hides the hexagon face and stops its pulse in one copy, so the face is not left pulsing while
 * hidden.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle37 : (SdkState) -> State by { state ->
        state.hexagoneFaceState.copy(
            isVisible = false,
            animatePulse = false
        )
   }
