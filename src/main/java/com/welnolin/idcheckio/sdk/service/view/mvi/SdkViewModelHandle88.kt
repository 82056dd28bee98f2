/*
 * Holds an SdkAction.EnableRotation action and maps an SdkState to an active rotation state that
 * uses the action's device orientation.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SdkViewModelHandle88(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.rotationState.copy(
            isActive = true,
            orientation = (action as SdkAction.EnableRotation).deviceOrientation
        )
}
