/*
 * Hides the manual button by returning manualButtonState from the SdkState, copied with isVisible
 * set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle18 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.manualButtonState.copy(isVisible = false)
}
