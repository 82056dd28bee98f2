/*
 * Maps an SdkState to its eMRTD state, copied with isProcessing set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle71 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.emrtdState.copy(isProcessing = false)
}
