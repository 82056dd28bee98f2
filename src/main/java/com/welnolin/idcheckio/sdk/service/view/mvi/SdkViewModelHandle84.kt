/*
 * Maps an SdkState to its tilt-document animation state with both isEnabled and isRunning set to
 * false.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal object SdkViewModelHandle84 : (SdkState) -> State {
    override fun invoke(it: SdkState) = it.tiltDocumentAnimationState.copy(
        isEnabled = false,
        isRunning = false
    )
}
