/*
 * Builds a new action state from the given SdkState by calling copy on actionState with isVisible
 * set to true.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle1 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.actionState.copy(isVisible = true)
}
