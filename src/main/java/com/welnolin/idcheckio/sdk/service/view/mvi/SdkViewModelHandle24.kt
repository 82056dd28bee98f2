/*
 * Hides the data view by returning dataViewState from the given SdkState, copied with isVisible
 * set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
object SdkViewModelHandle24 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.dataViewState.copy(isVisible = false)
}
