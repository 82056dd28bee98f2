/*
 * Shows the logo by returning logoState from the given SdkState, copied with isVisible set to
 * true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle2 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.logoState.copy(isVisible = true)
}
