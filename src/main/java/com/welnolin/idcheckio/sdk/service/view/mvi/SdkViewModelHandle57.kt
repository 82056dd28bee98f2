/*
 * Maps an SdkState to its action state, copied with isVisible set to true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle57 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.actionState.copy(isVisible = true)
}
