/*
 * Hides the message view by returning messageViewState from the given SdkState, copied with
 * isVisible set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle29 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.messageViewState.copy(isVisible = false)
}
