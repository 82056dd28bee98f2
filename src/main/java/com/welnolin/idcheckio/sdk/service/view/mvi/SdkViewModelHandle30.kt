/*
 * Returns a copy of the hexagon target state with isVisible set true and every other field
 * unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle30 : (SdkState) -> State by { state ->
        state.hexagoneTargetState.copy(isVisible = true)
   }
