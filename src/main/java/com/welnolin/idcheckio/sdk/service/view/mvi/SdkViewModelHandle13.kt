/*
 * Turns the torch on by returning torchState from the SdkState, copied with isOn true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle13 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.torchState.copy(isOn = true)
}
