/*
 * Makes the hexagon face visible by returning a copy of the face state with isVisible set true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle33 : (SdkState) -> State by { state ->
        state.hexagoneFaceState.copy(
            isVisible = true
        )
   }
