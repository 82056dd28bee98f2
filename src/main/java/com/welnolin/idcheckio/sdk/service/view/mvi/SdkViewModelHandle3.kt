/*
 * Shows the loading view by copying loadingViewState as visible, with its layout and isInfinite
 * flag taken from a ShowLoadingView action.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.service.view.mvi.state.SdkState

/**
 * Implementation of (SdkState) -> State.
 */
class SdkViewModelHandle3(private val action: SdkAction): (SdkState) -> State {
    /**
     * The action must be SdkAction.ShowLoadingView or the cast throws; isInfinite true picks the
     * indeterminate layout, false the determinate one, and the flag is kept as given.
     */
    override fun invoke(it: SdkState) = it.loadingViewState.copy(isVisible = true,
        layoutId = if ((action as SdkAction.ShowLoadingView).isInfinite)
            R.layout.idcheckio_sdk_indeterminate_loading_view
        else
            R.layout.idcheckio_sdk_determinate_loading_view,
        isInfinite = action.isInfinite)
}
