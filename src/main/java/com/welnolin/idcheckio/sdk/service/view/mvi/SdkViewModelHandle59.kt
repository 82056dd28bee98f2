/*
 * Holds an action that must be SdkAction.ShowCustomButton, and maps an SdkState to its custom UI
 * message state with an enabled custom button that uses the action's button id and label.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SdkViewModelHandle59(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.customUiMessageState.copy(
            hasCustomButton = true,
            isCustomButtonEnabled = true,
            customButtonId = (action as SdkAction.ShowCustomButton).customButton.id,
            customButtonLabel = (action).customButton.label
        )
}
