/*
 * Turns the torch off by returning torchState from the SdkState, copied with isOn false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle14 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.torchState.copy(isOn = false)
}
