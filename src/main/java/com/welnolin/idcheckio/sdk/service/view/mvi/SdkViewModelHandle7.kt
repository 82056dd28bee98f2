/*
 * Holds an SdkAction.UpdateMask action and maps an SdkState to its mask state, copied with that
 * action's quad.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SdkViewModelHandle7(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.maskState.copy(quad = (action as SdkAction.UpdateMask).quad)
}
