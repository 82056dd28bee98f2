/*
 * Maps an SdkState to its dialog state, copied with isShowing set to true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle81 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.dialogState.copy(isShowing = true)
}
