/*
 * Takes a PopupView at construction and, when invoked, returns dataViewState copied with isVisible
 * true and popup set to that view.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.PopupView
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
class SdkViewModelHandle22(private val popupView: PopupView): (SdkState) -> State {
    override fun invoke(it: SdkState) = it.dataViewState.copy(isVisible = true,
        popup = popupView)
}
