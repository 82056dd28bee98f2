/*
 * Holds an SdkAction.ShowVideoIdScanQaStep action and maps an SdkState to an active glare
 * acquisition state that holds the action's step.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SdkViewModelHandle86(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.glareAcquisitionState.copy(isActive = true, step = (action as SdkAction.ShowVideoIdScanQaStep).step)
}
