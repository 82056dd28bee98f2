/*
 * Maps an SdkState to its action state, copied with isVisible set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle58 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.actionState.copy(isVisible = false)
}
