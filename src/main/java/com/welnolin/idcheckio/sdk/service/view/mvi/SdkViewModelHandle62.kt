/*
 * Holds an SdkAction.UpdateDebugText action and maps an SdkState to a visible debug text state
 * that carries the action's text.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

internal class SdkViewModelHandle62(private val action: SdkAction) : (SdkState) -> State {
    override fun invoke(it: SdkState) =
        it.debugTextState.copy(isVisible = true, text = (action as SdkAction.UpdateDebugText).text)
}
