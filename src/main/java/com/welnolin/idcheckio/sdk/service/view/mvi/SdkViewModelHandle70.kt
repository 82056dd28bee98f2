/*
 * Holds an SdkAction.UpdateEmrtdProgress action and maps an SdkState to its eMRTD state, copied
 * with the action's progress.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SdkViewModelHandle70(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.emrtdState.copy(progress = (action as SdkAction.UpdateEmrtdProgress).progress)
}
