/*
 * Maps an SdkState to its mask state, copied with isVisible set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle6 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.maskState.copy(isVisible = false)
}
