/*
 * Hides the debug view by returning debugState from the given SdkState, copied with isVisible set
 * to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle11 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.debugState.copy(isVisible = false)
}
