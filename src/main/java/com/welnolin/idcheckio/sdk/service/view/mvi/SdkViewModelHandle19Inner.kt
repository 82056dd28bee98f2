/*
 * Built with one PopupView, it returns dataViewState copied with isVisible set to true and popup
 * set to that stored PopupView.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.bean.PopupView
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
class SdkViewModelHandle19Inner(private val popup: PopupView): (SdkState) -> State {
    override fun invoke(it: SdkState) = it.dataViewState.copy(isVisible = true, popup = popup)
}
