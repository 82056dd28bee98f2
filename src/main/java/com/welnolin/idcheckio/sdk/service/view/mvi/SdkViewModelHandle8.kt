/*
 * Maps an SdkState to its mask state with isVisible, isEnabled and isRunning all set to true in a
 * single copy.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle8 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.maskState.copy(
            isVisible = true,
            isEnabled = true,
            isRunning = true
        )
}
