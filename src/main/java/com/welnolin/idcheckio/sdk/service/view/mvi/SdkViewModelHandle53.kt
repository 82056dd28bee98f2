/*
 * Hides the crop adjustment view; its result is identical to SdkViewModelHandle52.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle53 : (SdkState) -> State by { state ->
        state.adjustCropState.copy(
            isVisible = false
        )
   }
