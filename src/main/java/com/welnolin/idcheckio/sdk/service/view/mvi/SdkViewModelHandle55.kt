/*
 * Maps an SdkState to its action state, copied with isLoading set to true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle55 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.actionState.copy(isLoading = true)
}
