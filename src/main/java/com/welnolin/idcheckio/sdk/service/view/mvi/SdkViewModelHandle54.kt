/*
 * Maps an SdkState to its adjust-crop state, copied with isVisible set to false so the crop view
 * is hidden.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle54 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.adjustCropState.copy(isVisible = false)
}
