/*
 * Maps an SdkState to its eMRTD state, copied with isActive set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle80 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.emrtdState.copy(isActive = false)
}
