/*
 * Marks the torch unavailable by returning torchState from the SdkState, copied with isAvailable
 * set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle15 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.torchState.copy(isAvailable = false)
}
