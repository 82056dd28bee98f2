/*
 * Hides the crop adjustment view by copying its state with isVisible set false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle52 : (SdkState) -> State by { state ->
        state.adjustCropState.copy(
            isVisible = false
        )
   }
