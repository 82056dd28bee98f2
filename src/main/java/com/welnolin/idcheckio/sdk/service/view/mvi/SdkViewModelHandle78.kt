/*
 * Maps an SdkState to its tutorial state, copied with isAnimationRunning set to false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle78 : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.tutorialState.copy(isAnimationRunning = false)
}
