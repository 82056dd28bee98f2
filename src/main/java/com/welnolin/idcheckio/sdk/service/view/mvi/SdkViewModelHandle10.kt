/*
 * Copies debugState as visible, with quadDraw set to the action's quad; the action must be
 * SdkAction.ShowDebugQuad, or the cast throws ClassCastException.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
class SdkViewModelHandle10(private val action: SdkAction): (SdkState) -> State {
    override fun invoke(it: SdkState) = it.debugState.copy(isVisible = true,
        quadDraw = (action as SdkAction.ShowDebugQuad).quad)
}
