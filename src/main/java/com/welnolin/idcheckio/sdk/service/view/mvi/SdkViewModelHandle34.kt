/*
 * Stops the face pulse by copying the hexagon face state with animatePulse false; visibility is
 * left as it was.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle34 : (SdkState) -> State by { state ->
        state.hexagoneFaceState.copy(
            animatePulse = false
        )
   }
