/*
 * Maps an SdkState to its tilt-document animation state, copied with isRunning set to true and
 * isEnabled left unchanged.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle85 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.tiltDocumentAnimationState.copy(isRunning = true)
}
