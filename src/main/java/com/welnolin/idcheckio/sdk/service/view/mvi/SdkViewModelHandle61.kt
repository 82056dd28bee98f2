/*
 * Maps an SdkState to its debug text state, copied with isVisible set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle61 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.debugTextState.copy(isVisible = false)
}
